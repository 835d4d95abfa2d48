/*
 * Lists the image buckets returned by ImageBucketManager.getImageBuckets(false) and passes a
 * chosen image-path list back to its caller. onCreate stores the instance in a static field, reads
 * the isSingle flag and initializes the shared manager, then builds the list, whose item taps go
 * to BucketItemClickListener. When a child activity returns RESULT_OK, its "imagelist" extra
 * becomes this activity's result and the activity finishes. ok() instead finishes the grid and
 * preview screens through their static instances and returns AlbumResult.getResult().
 */
package com.jalvotia.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.adapter.ImageBucketAdapter;
import com.jalvotia.model.AlbumResult;
import com.jalvotia.model.ImageBucket;
import com.jalvotia.ui.primary.ActionBarActivity;
import com.jalvotia.util.ImageBucketManager;

import java.util.ArrayList;
import java.util.List;

public class BucketActivity extends ActionBarActivity {
	
	private ListView bucketListView;
	private ImageBucketManager imageManager;
	private ImageBucketAdapter adapter;
	List<ImageBucket> buckets;

	private void initViews() {
		
		String title = "";
		
		setTitleWithLeftButton(title);
		
		// Must run before the adapter is built below, which takes this list, and after onCreate
		// has called init on the manager.
		buckets =imageManager.getImageBuckets(false);
		
		// Stored in a public static field, so code outside this class can read it without holding
		// this activity.
		placeholderBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.img_placeholder);
		
		bucketListView = (ListView)findViewById(R.id.listview_bucket);
		adapter = new ImageBucketAdapter(this, buckets);
		bucketListView.setAdapter(adapter);
		bucketListView.setOnItemClickListener(new BucketItemClickListener(this));
	}
	
	boolean isSingle = false;

	/**
	 * Each null check skips a screen whose static instance was never set.
	 */
	private void closeImagePickers(){
		if(ImageGridActivity.imageGridInstance!=null){
			ImageGridActivity.imageGridInstance.finish();
		}
		
		if(MyPreActivity.instance!=null){
			MyPreActivity.instance.finish();
		}
	}
	
	public void ok() {
		
		closeImagePickers();
		
		// Uses the same "imagelist" key that onActivityResult reads and
		// ImageGridActivity.returnSelectedImages writes.
		setResult(RESULT_OK, new Intent().putExtra("imagelist", AlbumResult.getResult()));
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any other result code leaves this list open so the user can pick another bucket.
		if(resultCode==RESULT_OK){
			
			@SuppressWarnings("unchecked")
			ArrayList<String> list = (ArrayList<String>)data.getExtras().get("imagelist");
			
			Intent intent = new Intent(this,BucketActivity.class);
			intent.putExtra("imagelist", list);
			this.setResult(RESULT_OK, intent);
			
			finish();
		}
	}
	
	public static Bitmap placeholderBitmap;
	public static BucketActivity bucketInstance;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bucket_framelayout);
		
		bucketInstance=this;
		
		isSingle = this.getIntent().getBooleanExtra("isSingle", false);
		
		imageManager=ImageBucketManager.getInstance();
		// Needs to come before initViews, which asks the manager for buckets.
		imageManager.init(this.getApplicationContext());
		
		initViews();
	}
}
