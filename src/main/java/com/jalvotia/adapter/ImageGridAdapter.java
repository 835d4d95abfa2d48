/*
 * Shows a post's images in a grid, loading each URL with the application's image loader and
 * opening a full-screen image switcher at the tapped index. A grid holding exactly one image sizes
 * that image as a fixed square instead of using the layout's size.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvotia.R;
import com.jalvotia.model.ImageModel;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DensityUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class ImageGridAdapter extends BaseAdapter {
	
	private ImageLoader imageLoader;
	private LayoutInflater inflater;
	
	Context context;
	
	List<ImageModel> images;

	public ImageGridAdapter(Context ctx, List<ImageModel> img) {
		this.inflater = LayoutInflater.from(ctx);
		this.context = ctx;
		this.images = img;
		this.imageLoader = MyApplication.getInstance().imageLoader;
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ImageGridHolder holder = null;
		if(convertView == null){
			holder = new ImageGridHolder(this);
			convertView = inflater.inflate(R.layout.item_user_message_img, parent, false);
			convertView.setTag(holder);
		}else{
			holder = (ImageGridHolder) convertView.getTag();
		}
		
		// Looked up again on every call, even for reused rows, because the holder is created
		// without it.
		holder.imageView = (ImageView) convertView.findViewById(R.id.item_grid_message_image);
		// Example: with one image both sides become dpToPx(170); with two or more the layout's own
		// size is kept.
		if(getCount() == 1){
			holder.imageView.setLayoutParams(new RelativeLayout.LayoutParams(DensityUtil.dpToPx(170.0F), DensityUtil.dpToPx(170.0F)));
		}
		// A new listener per bind captures the position the cell shows now.
		holder.imageView.setOnClickListener(new ImageGridClickListener(this, position));
		imageLoader.displayImage(images.get(position).getImageurl(), holder.imageView);
		
		return convertView;
	}
}
