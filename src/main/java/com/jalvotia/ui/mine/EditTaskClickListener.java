/*
 * Opens CompanyPublishTaskEditActivity for the fragment's current task and then dismisses
 * morePopup.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.view.View;

class EditTaskClickListener implements View.OnClickListener {
	
	final CompanyTaskPublishFragment fragment;
	
	EditTaskClickListener(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.getActivity(), CompanyPublishTaskEditActivity.class);
		intent.putExtra("task", fragment.task);
		// Calling startActivityForResult on the fragment, not on its activity, routes the result
		// back to the fragment with request code 1.
		fragment.startActivityForResult(intent, 1);
		fragment.morePopup.dismiss();
	}

}
