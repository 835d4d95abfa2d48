/*
 * Empties the member search box and hides the soft keyboard when the clear button is tapped.
 */
package com.jalvotia.ui.message;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalvotia.util.DialogUtil;

class ClearSearchClickListener implements OnClickListener {
	final ManageMemberActivity activity;

	ClearSearchClickListener(ManageMemberActivity manageMemberActivity) {
		this.activity = manageMemberActivity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.getText().clear();
		DialogUtil.hideKeyboard((Activity) activity);
	}

}
