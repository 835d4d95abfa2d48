/*
 * Opens NewsDetailActivity for a tapped news item and puts the NewsBean tag of the view stored at
 * construction in the "newsUrl" extra. The tag must be a NewsBean, or the cast throws.
 */
package com.jalvotia.ui.discover;

import android.content.Intent;
import android.view.View;

import com.jalvotia.model.NewsBean;

class NewsItemClickListener implements View.OnClickListener {
	final DiscoverFragment fragment;
	final View view;

	NewsItemClickListener(DiscoverFragment fragment, View view) {
		this.fragment = fragment;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), NewsDetailActivity.class);
		intent.putExtra("newsUrl", (NewsBean) view.getTag());
		fragment.startActivity(intent);
	}
}
