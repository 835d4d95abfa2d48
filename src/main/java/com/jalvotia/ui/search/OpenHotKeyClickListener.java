/*
 * Starts a search for a tapped hot keyword. It puts the word in the input, makes it the fragment's
 * keyword, and resets to page 1 so the results replace the list before requesting.
 */
package com.jalvotia.ui.search;

import android.view.View;
import android.view.View.OnClickListener;

class OpenHotKeyClickListener implements OnClickListener {
	final OpenFragment fragment;
	final String keyword;

	OpenHotKeyClickListener(OpenFragment fragment, String keyword) {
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
