/*
 * Composes and posts a dynamic: text with @mentions kept as colored MyColorSpan spans, a two-page
 * emoji panel, an "opportunity" flag and up to 9 images. onInitViews looks up the views, and
 * onInitData and onInitListeners then attach listeners and build the emoji pages; those two use
 * views found in onInitViews, so they must run after it. Picked or camera images are compressed
 * through PhotoCompressor, selectedImages collects image paths and onHandleMessage appends a list
 * of paths to it and refreshes the grid. uploadImages sends selectedImages to uploadUrl, and
 * submitTrend posts the text together with a JSON map of mention positions. The temp folder is
 * deleted when the activity is destroyed.
 */
package com.jalvotia.ui.trend;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvotia.R;
import com.jalvotia.adapter.ImageGridAdapter2;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.MyColorSpan;
import com.jalvotia.custom.TweetEditText;
import com.jalvotia.ui.primary.ActionBarActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.FileUtils;
import com.jalvotia.util.PhotoCompressor;
import com.jalvotia.widget.MyAddPhotoWindow;
import com.chat.activity.ExpandGridView;
import com.chat.adapter.ExpressionAdapter;
import com.chat.adapter.ExpressionPagerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseTrendActivity extends ActionBarActivity {

	private CheckBox opportunityBox;
	TweetEditText contentEditText;
	private MyAddPhotoWindow photoWindow;
	private GridView imageGrid;
	String uploadUrl;
	/**
	 * Image paths shown in the grid. onClick keeps the total at no more than 9.
	 */
	List<String> selectedImages = new ArrayList<String>();
	boolean pending;
	private ImageView atButton, emojiButton, addPhotoButton;
	View rootView;
	boolean keyboardVisible;
	private LinearLayout expressionPanel;
	private ViewPager expressionPager;

	/**
	 * Hides the soft keyboard using the edit field's window token.
	 */
	private void hideKeyboard2(EditText editText) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
	
	private List<String> expressionNames;

	/**
	 * Page 1 gets names 0-19 (ee_1..ee_20) and page 2 gets the rest (ee_21..ee_35 with 35 names).
	 * Each page ends with a "delete_expression" item, giving 21 and 16 cells. Any other page
	 * number gets only the delete item. subList needs at least 20 names.
	 */
	private View createExpressionPage(int page) {
		View view = View.inflate(this, R.layout.chat_expression_gv,
				null);
		ExpandGridView gv = (ExpandGridView) view
				.findViewById(R.id.gridview);
		List<String> list = new ArrayList<String>();
		if (page == 1) {
			list.addAll(expressionNames.subList(0, 20));
		} else if (page == 2) {
			list.addAll(expressionNames.subList(20, expressionNames.size()));
		}
		list.add("delete_expression");
		final ExpressionAdapter expressionAdapter = new ExpressionAdapter(
				mActivity, 1, list);
		gv.setAdapter(expressionAdapter);
		gv.setOnItemClickListener(new ExpressionItemClickListener(this, expressionAdapter));
		return view;
	}

	final MyColorSpan getSelectedSpan() {
		MyColorSpan span = null;
		MyColorSpan[] spans = contentEditText.getText().getSpans(0,
				contentEditText.length(), MyColorSpan.class);
		for (int i = 0; i < spans.length; i++) {
			if (contentEditText.getText().getSpanEnd(spans[i]) == contentEditText
					.getSelectionStart()) {
				span = spans[i];
				break;
			}
		}
		return span;
	}

	/**
	 * Maps each mention's start offset, as a string key, to its user id. A span at offset 6 for
	 * user "42" yields {"6":"42"}. With no spans the result is the empty string, not "{}".
	 */
	private String buildAtIndexes() {
		String indexes = "";
		JSONObject jsonObject = new JSONObject();
		MyColorSpan[] spans = contentEditText.getText().getSpans(0,
				contentEditText.length(), MyColorSpan.class);
		if (spans.length > 0) {
			for (int i = 0; i < spans.length; i++) {
				MyColorSpan span = spans[i];
				try {
					jsonObject.put(contentEditText.getText().getSpanStart(span)
							+ "", span.getUserid());
				} catch (JSONException e) {
				}
			}
			indexes = jsonObject.toString();
		}
		return indexes;
	}
	
	@Override
	public void onInitViews(){
		setTitleWithRightButton("", 0,"发布",new ReleaseTrendClickListener(this));
		addPhotoButton = (ImageView) findViewByIdAndListen(R.id.btn_add_photo, true);
		atButton = (ImageView) findViewByIdAndListen(R.id.btn_add_at, true);
		emojiButton = (ImageView) findViewByIdAndListen(R.id.btn_add_emoji, true);
		opportunityBox=(CheckBox) findViewById(R.id.cb_opportunity);
		contentEditText = (TweetEditText) findViewById(R.id.contentEditText);
		photoWindow = new MyAddPhotoWindow(this,getWindow().getDecorView());
		imageGrid = (GridView) findViewById(R.id.gl_images);
		rootView = findViewById(R.id.root_view);
		expressionPager = (ViewPager)findViewById(R.id.pager);
		expressionPanel = (LinearLayout)findViewById(R.id.expression_panel);
	}

	/**
	 * Text is trimmed, and the checkbox becomes "1" or "0". The mention offsets are computed on
	 * the untrimmed text.
	 */
	final void submitTrend() {
			Map<String, String> params = new HashMap<String, String>();
			params.put("content", contentEditText.getText().toString().trim());
			params.put("opportunity", opportunityBox.isChecked() ? "1" : "0");
			params.put("userid", MyApplication.getInstance().getHxUsername());
			params.put("indexs", buildAtIndexes());
			params.put("acttype", "adddynamic");
			DialogUtil.showProgress(this, null);
			PublishCallback responseHandler=new PublishCallback(this);
			ApiClient.request(params, responseHandler);
	}

	/**
	 * Copies the list into an array for ApiClient.uploadFiles. uploadUrl must be assigned before
	 * this is called.
	 */
	final void uploadImages() {
		String[] imgs = new String[selectedImages.size()];
		for (int i = 0; i < selectedImages.size(); i++) {
			imgs[i] = selectedImages.get(i);
		}
		DialogUtil.showProgress(this, null);
		UploadCallback responseHandler = new UploadCallback(this);
		ApiClient.uploadFiles(imgs, uploadUrl, responseHandler,"");
	}

	/**
	 * Assumes msg.obj is a List<String> of file paths and ignores what. The paths are appended,
	 * and the grid gets a new adapter over the whole list.
	 */
	@Override
	public void onHandleMessage(int what,Message msg){
		DialogUtil.dismissProgress();
		List<String> filenames = (List<String>)msg.obj;
		selectedImages.addAll(filenames);
		ImageGridAdapter2 adapter = new ImageGridAdapter2(this, selectedImages);
		imageGrid.setAdapter(adapter);
	}

	/**
	 * createNumberList(3) returns ["ee_1", "ee_2", "ee_3"].
	 */
	public List<String> createNumberList(int n) {
		List<String> result = new ArrayList<String>();
		for (int i = 1; i <= n; i++) {
			result.add("ee_"+i);
		}
		return result;
	}
	
	@Override
	public void onClick(View v) {
		if (v == addPhotoButton) {
			hideKeyboard2(contentEditText);
			// With 7 images already chosen, rest is 2, so the photo window is limited to 2 more.
			// At 9 a toast refuses.
			int rest = 9 - selectedImages.size();
			if (rest <= 0) {
				showToast("最多只能选9张!");
				return;
			}
			photoWindow.popup(rest);
		} else if (v == atButton) {
			if (expressionPanel.getVisibility() == View.VISIBLE) {
				expressionPanel.setVisibility(View.GONE);
			}
			// 10012 is the request code onActivityResult matches to insert the picked mention.
			startActivityForResult(new Intent(this, AtActivity.class),
					10012);
		} else if (v == emojiButton) {
			if (expressionPanel.getVisibility() == View.VISIBLE) {
				expressionPanel.setVisibility(View.GONE);
			} else {
				expressionPanel.setVisibility(View.VISIBLE);
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_trend);
		setupUI(findViewById(R.id.parent));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the temp folder under the app root path, along with whatever it holds.
		File file = new File(FileUtils.getRootPath()+"/temp/");
		FileUtils.delete(file);
	}

	@Override
	public void onInitData(){
		contentEditText.setOnTouchListener(new ReleaseTrendTouchListener(this));
		contentEditText.addTextChangedListener(new ContentTextWatcher(this));
		contentEditText.setOnKeyListener(new SpanDeleteKeyListener(this));
	}

	@Override
	public void onInitListeners(){
		// ADJUST_RESIZE makes the window shrink when the keyboard opens, which changes the root
		// view's layout that the listener below observes.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ReleaseTrendLayoutListener(this));
		// Produces ee_1..ee_35, split across the two pages built next.
		expressionNames = createNumberList(35);
        List<View> list = new ArrayList<View>();
        View gridview1 = createExpressionPage(1);
        View gridview2 = createExpressionPage(2);
        list.add(gridview1);
        list.add(gridview2);
        expressionPager.setAdapter(new ExpressionPagerAdapter(list));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
         if (requestCode == 10012) {
			if (data != null) {
				// The trailing space appended next keeps following text outside the mention span.
				String username = data.getStringExtra("result").trim();
				String userid = data.getStringExtra("userid").trim();
				username += " ";
				SpannableString ss = new SpannableString(username);
				MyColorSpan spand = new MyColorSpan(Color.parseColor("#25B1F0"),
						userid);
				// The span runs from "@" to "|". When there is no "|", indexOf returns -1, setSpan
				// throws, and the fallback extends the span to the end, so "@Tom " gets a span
				// over 0-5.
				try {
					ss.setSpan(spand, username.indexOf("@"),
							username.indexOf("|"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} catch (Exception e) {
					ss.setSpan(spand, username.indexOf("@"),
							username.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				// Drops an "@" the user already typed at the end, so the inserted mention does not
				// leave a doubled "@".
				if (contentEditText.getText()
						.toString()
						.endsWith("@")) {
					contentEditText
							.getText()
							.delete(contentEditText.length() - 1,
									contentEditText.length());
				}
				contentEditText.append(ss);
				DialogUtil.showKeyboard(mActivity);
				// Moves the cursor after the inserted mention.
				contentEditText.setSelection(contentEditText.getText().toString().length());
			}			
		}else if(requestCode==1 && resultCode==RESULT_OK){
			String state = Environment.getExternalStorageState();
			if(!state.equals(Environment.MEDIA_MOUNTED)){
				Log.i("TestFile","SD card is not available/writable right now.");
				return;
			}else{
				if(photoWindow.imageFile!=null&&photoWindow.imageFile.exists()){
					ArrayList<String> paths = new ArrayList<String>();
					paths.add(photoWindow.imageFile.getAbsolutePath());
					DialogUtil.showProgress(mActivity, null);
					PhotoCompressor.compressAll(mActivity, paths,new ImagePickListener(this));
				}
			}
		}else if(resultCode==RESULT_OK){
			DialogUtil.showProgress(mActivity, null);
			ArrayList<String> paths = data.getStringArrayListExtra("imagelist");							
			PhotoCompressor.compressAll(mActivity, paths, new ReleaseTrendImageCallback(this));
		}

	}
}
