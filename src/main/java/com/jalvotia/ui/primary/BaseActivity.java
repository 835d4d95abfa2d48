/*
 * Base for the app's activities. onCreate caches the screen size, checks connectivity, registers
 * the activity in MyApplication.activityStack and shows a dialog when there is no network. It also
 * makes the status bar translucent, tinted from API 19 on. startActivity(Intent),
 * startActivityForResult and finish play slide animations, while startActivityNoAnim suppresses
 * them. Small helpers cover toasts, hiding the keyboard, null-tolerant text and an image-load
 * listener for subclasses.
 */
package com.jalvotia.ui.primary;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ResourceUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Set to this in onCreate, so inner listeners and dialogs can reach the activity.
	 */
	public BaseActivity mActivity;
	/**
	 * Result of the last checkNet call; it stays false until onCreate runs checkNet.
	 */
	public boolean net_isOK = false;
	public ProgressDialog progressDialog = null;
	public ProgressDialog progressTitleDialog = null;
	public Intent intent = null;
	public SystemBarTintManager mTintManager;
	public  int screenWidth ;
	public  int screenHeight ;
	public ResourceUtil resourceUtil ;
	
	/**
	 * Creates a new short toast on every call instead of reusing one.
	 */
	public void Toast(String msg){
		Toast toast = null;
		toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
		toast.show();
	}

	/**
	 * 检查网络是否连接
	 */
	public boolean checkNet() {
		// Reset first, so an exception or a missing service both report no network.
		net_isOK = false;
		try{
			// 获取手机所有连接管理对象（包括对wi_Fi,net等连接的管理）
			ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			if (connectivity != null) {
				// 获取网络连接管理的对象
				NetworkInfo info = connectivity.getActiveNetworkInfo();
				if (info != null && info.isConnected()) {
					// 判断当前网络是否已经连接
					if (info.getState() == NetworkInfo.State.CONNECTED) {
						net_isOK = true;
					}
				}
			}
		}catch (Exception e) {
			net_isOK = false;
		}
		return net_isOK;
	}
	/**
	 * Clears focus from et, then hides the soft keyboard using et's window token.
	 */
	public void CloseKeyBoard(EditText et){
		et.clearFocus();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
	}
	
	/**
	 * Acts only when the window's soft input mode is not SOFT_INPUT_STATE_HIDDEN and some view has
	 * focus. HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
	 */
	public void hideKeyboard() {
		// hide keyboard
	    if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
	        // keyboard not hidden
	        if (getCurrentFocus() != null) {
	                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	                inputManager.hideSoftInputFromWindow(getCurrentFocus()
	                                .getWindowToken(),
	                                InputMethodManager.HIDE_NOT_ALWAYS);
	        }
	    }
	}
	
	/**
	 * Turns any value into trimmed text. null and the literal text null both give an empty string;
	 * for example, " null " trims to null and is returned as empty.
	 */
	public String getText(Object val) {
		String s = "";
		if (val != null){
			s = String.valueOf(val).trim();
			if (s.equals("null")) {
				s = "";
			}
		}
		return s;
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish, so the slide-out-to-right animation replaces the default exit.
		overridePendingTransition(R.anim.in_from_left,R.anim.out_to_right);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	public static ArrayList<Activity> activities = new ArrayList<Activity>();
	
	/**
	 * From API 21 on, drops the translucent flags and lets the window draw its own bars. The
	 * status bar becomes transparent and content lays out behind it.
	 */
	public void brighten(){
		if (Build.VERSION.SDK_INT >= 21) {
			Window window = getWindow();
			window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
			window.getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(Color.TRANSPARENT);
		}
	}
	@SuppressLint("NewApi") 
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Lifts all thread-policy checks from API 10 on, so disk and network work on the main
		// thread raises no StrictMode violation.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		mActivity = this;
		WindowManager manager = this.getWindowManager();
		DisplayMetrics outMetrics = new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(outMetrics);
		// Pixel size of the default display, read once here for subclasses.
		screenWidth = outMetrics.widthPixels;
		screenHeight = outMetrics.heightPixels;
		checkNet();
		// 加到acitivityStack里面
		MyApplication.getInstance().activityStack.add(mActivity);
		if (!net_isOK) {
			// Uses the result of the checkNet call above.
			DialogUtil.show(mActivity, "网络错误");
		}
		mImageLoader = ImageLoader.getInstance();
		setNotificationBarBackground();
	}
	public ImageLoader mImageLoader;
	public DisplayImageOptions options,circle_options;
	public TextView titleTxt;
	/** imageview图片加载监听事件 */
	public ImageLoadingListener loadListener = new ImageLoadingListener() {
		@Override
		public void onLoadingCancelled(String uri, View view) {

		}
		
		@Override
		public void onLoadingComplete(String uri, View view, Bitmap bitmap) {
			if (bitmap != null) {
				((ImageView) view).setImageBitmap(bitmap);
			}
		}

		@Override
		public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

		}
		@Override
		public void onLoadingStarted(String imageUri, View view) {

		}
	};

	/**
	 * From API 19 on, sets the translucent status flag and tints both system bars with the green
	 * colour resource. Below API 19 it does nothing.
	 */
	private void applyKitKatTranslucency() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			setTranslucentStatus(true);
			mTintManager = new SystemBarTintManager(this);
			mTintManager.setStatusBarTintEnabled(true);
			mTintManager.setNavigationBarTintEnabled(true);
			// 使用颜色资源
			mTintManager.setTintColor(getResources().getColor(R.color.green));
		}
	}

	/**
	 * Calls setTranslucentStatus(true) a second time outside the version check, so the flag is set
	 * at every API level.
	 */
	public void setNotificationBarBackground() {
		applyKitKatTranslucency();
		setTranslucentStatus(true);
	}

	@TargetApi(19)
	public void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}
	
	public void startActivityNoAnim(Intent intent)  {
	    super.startActivity(intent);
	    // Zero resource ids turn off both the enter and exit animations for this transition.
	    overridePendingTransition(0, 0);
	}
	

	
	/**
	 * Overrides the public single-Intent method, so every such call gets the slide-in-from-right
	 * animation.
	 */
	public void startActivity(Intent intent)  {    
	    super.startActivity(intent);   
	    overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
	}
	public void startActivityForResult(Intent intent,int requestCode)  {    
	    super.startActivityForResult(intent,requestCode);  
	    overridePendingTransition(R.anim.in_from_right,R.anim.out_to_left);
	}
	//隐藏键盘，添加到各个Activity中
	public void setupUI(View view) {

	    //Set up touch listener for non-text box views to hide keyboard.
	    if(!(view instanceof EditText)) {
	        // Every view that is not an EditText, containers included, gets an
	        // ActivityHideKeyboardTouchListener bound to this activity.
	        view.setOnTouchListener(new ActivityHideKeyboardTouchListener(this));
	    }

	    //If a layout container, iterate over children and seed recursion.
	    if (view instanceof ViewGroup) {
	        // Recurses depth-first into each child, so views nested at any level are covered. Call
	        // it on the root after the content is set.
	        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

	            View innerView = ((ViewGroup) view).getChildAt(i);

	            setupUI(innerView);
	        }
	    }
	}
}
