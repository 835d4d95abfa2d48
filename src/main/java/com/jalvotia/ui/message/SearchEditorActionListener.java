/*
 * Runs a group search when the keyboard's search key is pressed. It hides the keyboard, stores the
 * trimmed text as the activity's search key, and reloads from page 1. Empty text shows a prompt
 * and sends no request.
 */
package com.jalvotia.ui.message;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.jalvotia.util.DialogUtil;

class SearchEditorActionListener implements OnEditorActionListener {
	final RecommendedGroupActivity activity;

	SearchEditorActionListener(RecommendedGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) { // 修改回车键功能
	        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
	        // The keyboard is hidden only while the input method is active.
	        if (imm.isActive()) {
	        	imm.hideSoftInputFromWindow( v.getApplicationWindowToken(), 0);
	        }
	        // Stored before the length check, so an empty entry still replaces the previous key
	        // for later refreshes.
	        activity.searchKey = activity.searchEdit.getText().toString().trim();
	        if(activity.searchKey.length()<1){
	        	DialogUtil.showToast(activity.mActivity, "请输入内容");
	        }else{
		        // onRefresh resets page to 1 before searching, so results replace the list.
		        activity.onRefresh();
	        }
	        // Returning true consumes the search action.
	        return true;
	    }
	    // Other editor actions return false, so the platform's default handling runs.
	    return false;
	}

}
