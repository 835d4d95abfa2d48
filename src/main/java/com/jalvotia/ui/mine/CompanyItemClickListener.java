/*
 * Returns the tapped row's company as the result and closes the picker. The position indexes
 * activity.companies directly, so that list must be in the same order as the adapter's rows.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class CompanyItemClickListener implements AdapterView.OnItemClickListener {
	final SelectCompanyActivity activity;

	CompanyItemClickListener(SelectCompanyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The picked company goes back under "company", read by CommerceTaskActivity for request 1.
		Intent intent = new Intent();
		// The list element is put in as the extra, so its type must be one that Intent extras
		// accept.
		intent.putExtra("company", activity.companies.get(position));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
