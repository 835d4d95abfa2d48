/*
 * Handles a tap on one of BusinessFragment's hot keyword rows. It puts the keyword into the search
 * box and the fragment's keyword field, resets page to 1 and runs the fragment's search.
 */
package com.jalvotia.ui.search;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Searches the tapped hot keyword from the first page.
 */
class BusinessHotKeyClickListener implements OnClickListener {
	final BusinessFragment fragment;
	final String keyword;

	BusinessHotKeyClickListener(BusinessFragment fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View v) {
		this.fragment.searchInput.setText(this.keyword);
		this.fragment.keyword = this.keyword;
		this.fragment.page = 1;
		BusinessFragment.search(this.fragment, this.fragment.keyword);
	}
}
