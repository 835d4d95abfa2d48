/*
 * Applies a sort choice. The tapped row's "text" from buildSortData labels sortLabel, the position
 * becomes sortOrder as a string (row 2 gives "2"), and onRefresh runs before sortPopup is
 * dismissed.
 */
package com.jalvotia.ui.discover;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityListActivity activity;

	FilterItemClickListener(ActivityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
		if (activity.sortPopup != null) {
			activity.sortLabel.setText((CharSequence) ((Map) activity.buildSortData().get(position)).get("text"));
			activity.sortOrder = String.valueOf(position);
			activity.onRefresh();
		}
		activity.sortPopup.dismiss();
	}
}
