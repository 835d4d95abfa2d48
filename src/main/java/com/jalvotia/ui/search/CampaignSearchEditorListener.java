/*
 * Handles the keyboard's search action for CampaignFragment's search box; every other action is
 * left to the default handling. It hides the soft keyboard and takes the trimmed text as the
 * fragment's keyword. Empty input gets a short toast; otherwise the search restarts at pageNumber
 * 1.
 */
package com.jalvotia.ui.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

/**
 * Starts a CampaignFragment search from the keyboard's search action, from the first page.
 */
class CampaignSearchEditorListener implements OnEditorActionListener {
	final CampaignFragment fragment;

	CampaignSearchEditorListener(CampaignFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}

			// Trimming makes input of only spaces count as empty; for example, "  " becomes "" and
			// gets the toast instead of a search.
			this.fragment.keyword = this.fragment.searchInput.getText().toString().trim();
			if (this.fragment.keyword.length() < 1) {
				Toast.makeText(this.fragment.getActivity(), "请输入内容", Toast.LENGTH_SHORT).show();
			} else {
				this.fragment.pageNumber = 1;
				CampaignFragment.search(this.fragment, this.fragment.keyword);
			}
			// The search action is consumed even when the input was empty; returning false for
			// other actions lets the editor handle them itself.
			return true;
		}

		return false;
	}
}
