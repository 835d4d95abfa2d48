/*
 * Handles a tap on one of MediaFragment's hot keyword rows. It puts the keyword into the search
 * box and the fragment's keyword field, resets currentPage to 1 and calls requestSearch.
 */
package com.jalvotia.ui.search;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Searches the tapped hot keyword from the first page.
 */
class MediaHotKeyClickListener implements OnClickListener {
	final MediaFragment fragment;
	final String keyword;

	MediaHotKeyClickListener(MediaFragment fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View v) {
		this.fragment.searchInput.setText(this.keyword);
		this.fragment.keyword = this.keyword;
		this.fragment.currentPage = 1;
		this.fragment.requestSearch(this.fragment.keyword);
	}
}
