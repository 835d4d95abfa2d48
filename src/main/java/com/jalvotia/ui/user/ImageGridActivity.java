/*
 * Shows the ImageItem list passed in the "imagelist" extra as a grid and returns the paths of the
 * chosen images. onCreate records the instance in a static field, which BucketActivity uses to
 * finish it. It reads isSingle and the PHOTO_IMAGE_COUT limit before initViews, because the
 * adapter takes images, handler2 and maxCount. Grid taps, scrolling and the "完成" right button are
 * handled by helper classes built with this activity. returnSelectedImages puts the values of
 * selectedImages into the result and finishes.
 */
package com.jalvotia.ui.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.widget.GridView;

import com.jalvotia.R;
import com.jalvotia.adapter.ImageItemAdapter;
import com.jalvotia.model.ImageItem;
import com.jalvotia.system.BitmapCache;
import com.jalvotia.system.BitmapCallback;
import com.jalvotia.ui.primary.ActionBarActivity;
import com.jalvotia.util.ImageBucketManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageGridActivity extends ActionBarActivity {

	List<ImageItem> images;

	GridView gridView;
	ImageItemAdapter adapter;
	
	ImageBucketManager imageManager;
	
	/**
	 * Only the values are returned; when the map is null or empty, an empty list is sent.
	 */
	HashMap<String,String> selectedImages;
	boolean isSingle = false;
	/**
	 * Defaults to 9 and is replaced by the PHOTO_IMAGE_COUT extra, which itself falls back to 9
	 * when absent.
	 */
	int maxCount=9;

	private void initViews() {
		
		gridView = (GridView)findViewById(R.id.gridview_ibucket);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		adapter = new ImageItemAdapter(this,images,handler2,maxCount);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new ImageGridItemClickListener(this));
		
		gridView.setOnScrollListener(new ImageGridScrollListener(this));
	}
	
	@Override
	public void onInitViews(){
		String title = "";
		
		setTitleWithRightButton(title, 0, "完成", new ImageGridRightButtonListener(this));
	}

    final void returnSelectedImages(){
    	
    	ArrayList<String> imageList = new ArrayList<String>();
    	
    	if(selectedImages!=null && selectedImages.size()>0){
    		
    		// HashMap iteration order is unspecified, so the returned paths need not match the
    		// order in which images were selected.
    		for(Map.Entry<String, String> entry : selectedImages.entrySet()){
    			
    			imageList.add(entry.getValue());
    		}
    	}
		
		Intent intent = new Intent(this, BucketActivity.class);
		intent.putExtra("imagelist", imageList);
		setResult(RESULT_OK, intent);
		finish();
    }
	
	BitmapCache bitmapCache= new BitmapCache();
	
	/**
	 * Passed to the adapter in initViews, so it is created during field initialization, before
	 * onCreate.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler2 = new ImageGridHandler(this);
	
	BitmapCallback loadCallback = new BitmapLoadListener(this);

	public static ImageGridActivity imageGridInstance;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imagegrid_framelayout);
		
		imageGridInstance = this;
		
		isSingle = this.getIntent().getBooleanExtra("isSingle", false);
		
		imageManager=ImageBucketManager.getInstance();
		imageManager.init(this.getApplicationContext());
		
		// Must be assigned before initViews, which hands this list to the adapter.
		images = (List<ImageItem>)this.getIntent().getSerializableExtra("imagelist");
		
		Intent intent = getIntent();
		if(intent!=null){
			
			maxCount = intent.getIntExtra("PHOTO_IMAGE_COUT", 9);
		}
		
		initViews();
	}
}
