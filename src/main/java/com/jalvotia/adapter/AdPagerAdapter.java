/*
 * Builds one full-size, center-cropped image view per ad for a pager, loading the ad's image with
 * a default drawable placeholder. Only ads whose content contains "http" get a click listener,
 * which opens that content as a web page with the ad's title.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalvotia.R;
import com.jalvotia.adapter.base.BaseListAdapter;
import com.jalvotia.model.AdListModel;
import com.jalvotia.util.DisplayOptionsUtil;

import java.util.List;

public class AdPagerAdapter extends BaseListAdapter<AdListModel> {
	
	Context context;

	public AdPagerAdapter(Context c, List<AdListModel> l) {
		super(c, l);
		this.context =c;
	}

	@Override
	public View getItemView(int position, View convertView,
			ViewGroup parent) {
		// A fresh ImageView is built on every call; convertView is never reused.
		ImageView iv = new ImageView(baseContext);
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		iv.setLayoutParams(lp);
		AdListModel model = (AdListModel) getList().get(position);
		iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		imageLoader.displayImage(model.getImagepath(), iv, DisplayOptionsUtil.getDisplayOptions(R.drawable.ich_img_default));
        String content = model.getContent();
        String title = model.getTitle();
		// Content without "http" leaves the image with no click listener.
		if(content.contains("http")){
			iv.setOnClickListener(new AdClickListener(this, content, title));
		}
		return iv;
	}
}
