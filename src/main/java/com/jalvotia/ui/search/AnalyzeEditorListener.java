/*
 * Handles the search key on the analysis screen's input. It hides the soft keyboard and stores the
 * trimmed text as the fragment's keyword. If the keyword is empty it shows a short prompt;
 * otherwise it resets paging to page 1 and starts the search through the fragment's static search
 * method.
 */
package com.jalvotia.ui.search;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

class AnalyzeEditorListener implements OnEditorActionListener {
	final AnalyzeFragment fragment;

	AnalyzeEditorListener(AnalyzeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}

			this.fragment.keyword = this.fragment.searchInput.getText().toString().trim();
			if (this.fragment.keyword.length() < 1) {
				Toast.makeText(this.fragment.getActivity(), "请输入内容", Toast.LENGTH_SHORT).show();
			} else {
				this.fragment.page = 1;
				AnalyzeFragment.search(this.fragment, this.fragment.keyword);
			}
			// Returning true marks the search action as consumed; every other action returns false
			// so the default handling still runs.
			return true;
		}

		return false;
	}
}
