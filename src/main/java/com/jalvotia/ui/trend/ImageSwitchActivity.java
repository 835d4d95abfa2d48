/*
 * Shows a full-screen pager over image URLs passed in the intent, with optional position dots and
 * a save-or-cancel dialog. onCreate reads the URLs and the start page, then builds the dots, the
 * dialog and the pager. updateIndicators moves the focused dot. onSaveInstanceState stores the
 * page so a rebuilt screen returns to it. requestRefresh posts message 1 to a SaveResultHandler.
 */
package com.jalvotia.ui.trend;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.custom.HackyViewPager;
import com.jalvotia.model.TimeAlbum;
import com.jalvotia.ui.primary.BaseActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/**
 * 用于显示一个大图查看界面,可选择保存或关闭图片
 */
public class ImageSwitchActivity extends BaseActivity {
	private DisplayImageOptions displayOptions;
	private HackyViewPager viewPager;
	Dialog optionsDialog;

    private String[] imageUrls;
    private TimeAlbum album;

    private int currentPosition = 0;
    private ImageView[] indicatorViews;

	String savePath;
    String downloadPath = "mnt/sdcard/DCIM/Camera/renrentong/download";
    
	/**
	 * Created while the activity is constructed on the main thread, so its messages are handled
	 * there.
	 */
	Handler handler=new SaveResultHandler(this);
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_detail_pager);
        if(mTintManager != null){
            mTintManager.setStatusBarTintResource(R.color.black);
        }

        album = new TimeAlbum();
        album.setAlbumId(getIntent().getStringExtra("bundleAlbumId"));
        album.setUserId(getIntent().getStringExtra("bundleUserId"));
        album.setUserType(getIntent().getStringExtra("bundleUserType"));

		Bundle bundle = getIntent().getExtras();
		// The intent must carry extras, because getImageUrls and the position lookup both read
		// them.
		assert bundle != null;
        imageUrls = getImageUrls();
        // The start page comes from "extra_postion" with a default of 0; after re-creation the
        // saved page overrides it.
        currentPosition = bundle.getInt("extra_postion", 0);
		if (savedInstanceState != null) {
			currentPosition = savedInstanceState.getInt(STATE_POSITION);
		}
		// The dots need currentPosition to mark the focused one, so they are built after it is
		// final.
		initIndicators();
		initOptionsDialog();

		// RGB_565 uses 2 bytes per pixel instead of 4; images are cached on disk, scaled exactly,
		// rotated by EXIF and faded in over 300 ms.
		displayOptions = new DisplayImageOptions.Builder().resetViewBeforeLoading(true).cacheOnDisc(true)
				.imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
				.considerExifParams(true).displayer(new FadeInBitmapDisplayer(300)).build();

		viewPager = (HackyViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(new ImagePagerAdapter(this,imageUrls));
		viewPager.setCurrentItem(currentPosition);
		viewPager.setOnPageChangeListener(new PageChangeListener(this));
	}
	
	public void initOptionsDialog() {
		View view = LayoutInflater.from(this).inflate(R.layout.layout_save_option_dialog, null);
		TextView cancelTextView = (TextView) view.findViewById(R.id.cancel_textview);
		TextView saveTextView = (TextView) view.findViewById(R.id.save_textview);
		cancelTextView.setOnClickListener(new DismissClickListener(this));
		saveTextView.setOnClickListener(new SaveClickListener(this));
		optionsDialog = new AlertDialog.Builder(this).setView(view).create();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
	}
	
    private void initIndicators() {
    	//只有一个照片的时候不显示下标
		if (imageUrls.length == 1){
			return;
		}

        LinearLayout indicator = (LinearLayout) findViewById(R.id.layout_bottom);

        indicatorViews = new ImageView[imageUrls.length];
        for (int i = 0; i < imageUrls.length; i++) {
            ImageView imageView = new ImageView(this);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Each dot gets 10 px on the left and right; with 3 images and position 1, the middle
            // dot starts focused.
            layoutParams.setMargins(10, 0, 10, 0);
            imageView.setLayoutParams(layoutParams);
            indicatorViews[i] = imageView;
            if (i == currentPosition) {
                indicatorViews[i].setBackgroundResource(R.drawable.indicator_focus);
            } else {
                indicatorViews[i].setBackgroundResource(R.drawable.indicator_unfocus);
            }
            indicator.addView(indicatorViews[i]);
        }

        // The "extra_indic_show" extra defaults to true; false hides the row, although the dots
        // are still built.
        if (!getIntent().getBooleanExtra("extra_indic_show", true)) {
            indicator.setVisibility(View.GONE);
        }
    }
    
    void updateIndicators(int index) {
    	//只有一个照片的时候不显示下标
		if (imageUrls.length == 1)
			return;
		
        // The dot at index gets the focus image and every other dot the unfocused one, so index
        // must be a valid page number.
        for (int i = 0; i < indicatorViews.length; i++) {
            indicatorViews[index].setBackgroundResource(R.drawable.indicator_focus);
            if (index != i) {
                indicatorViews[i].setBackgroundResource(R.drawable.indicator_unfocus);
            }
        }
    }

	void requestRefresh(String photoPath) {
		Message msg = handler.obtainMessage();
		msg.what = 1;
		handler.sendMessage(msg);
	}
	
    private String[] getImageUrls() {
        Bundle bundle = getIntent().getExtras();
        String[] imageUrls = bundle.getStringArray("extra_image_url");
        // A missing array becomes an empty one, so the length checks never see null.
        if (imageUrls == null) return new String[]{};
        return imageUrls;
    }

	private static final String STATE_POSITION = "STATE_POSITION";

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Read back in onCreate under the same key, where it overrides the intent's start page.
		outState.putInt(STATE_POSITION, viewPager.getCurrentItem());
	}

}
