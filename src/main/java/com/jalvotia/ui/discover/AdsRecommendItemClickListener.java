/*
 * Shows a tapped recommendation in place on AdsDetailActivity without starting a new screen. The
 * entry at the tapped position fills titleView and headerTitleView with its title and contentView
 * with its content. Its image url is loaded into bannerImage through imageLoader. recommendList is
 * raw and each item is cast to RecommendlistEntity, so position must index the same list the
 * adapter shows.
 */
package com.jalvotia.ui.discover;

import android.view.View;
import android.widget.AdapterView;

import com.jalvotia.model.AdsDetailModel;

import java.util.ArrayList;

class AdsRecommendItemClickListener implements AdapterView.OnItemClickListener {
	final AdsDetailActivity activity;
	final ArrayList recommendList;

	AdsRecommendItemClickListener(AdsDetailActivity activity, ArrayList recommendList) {
		this.activity = activity;
		this.recommendList = recommendList;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		activity.titleView.setText(((AdsDetailModel.RecommendlistEntity) recommendList.get(position)).getTitle());
		activity.headerTitleView.setText(((AdsDetailModel.RecommendlistEntity) recommendList.get(position)).getTitle());
		activity.contentView.setText(((AdsDetailModel.RecommendlistEntity) recommendList.get(position)).getContent());
		activity.imageLoader.displayImage(((AdsDetailModel.RecommendlistEntity) recommendList.get(position)).getImageurl(),
				activity.bannerImage);
	}
}
