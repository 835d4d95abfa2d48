/*
 * Handles a tap on one of OriginFragment's hot keyword rows. It puts the keyword into the search
 * box and the fragment's keyword field and calls requestSearch; unlike the other fragments' rows,
 * it sets no page field.
 */
package com.jalvotia.ui.search;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Searches the tapped hot keyword.
 */
class OriginHotKeyClickListener implements OnClickListener {
	final OriginFragment fragment;
	final String keyword;

	OriginHotKeyClickListener(OriginFragment fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View v) {
		this.fragment.searchInput.setText(this.keyword);
		this.fragment.keyword = this.keyword;
		this.fragment.requestSearch(this.fragment.keyword);
	}
}
