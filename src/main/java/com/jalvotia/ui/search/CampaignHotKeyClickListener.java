/*
 * Handles a tap on one of CampaignFragment's hot keyword rows. It puts the keyword into the search
 * box and the fragment's keyword field, resets pageNumber to 1 and runs the fragment's search.
 */
package com.jalvotia.ui.search;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Searches the tapped hot keyword from the first page.
 */
class CampaignHotKeyClickListener implements OnClickListener {
	final CampaignFragment fragment;
	final String keyword;

	CampaignHotKeyClickListener(CampaignFragment fragment, String keyword) {
		this.fragment = fragment;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View v) {
		this.fragment.searchInput.setText(this.keyword);
		this.fragment.keyword = this.keyword;
		this.fragment.pageNumber = 1;
		CampaignFragment.search(this.fragment, this.fragment.keyword);
	}
}
