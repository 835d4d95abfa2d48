/*
 * Applies a city choice from cityPopup. The PopModel at the tapped position gives regionLabel its
 * name and cityId its id. The adapter then marks that row, onRefresh runs and the popup closes.
 * popItems must be the adapter's own list, so position indexes the same entry.
 */
package com.jalvotia.ui.discover;

import android.view.View;
import android.widget.AdapterView;

import com.jalvotia.adapter.PopAdapter;
import com.jalvotia.adapter.PopViewHolder;
import com.jalvotia.model.PopModel;

import java.util.List;

class PopItemClickListener implements AdapterView.OnItemClickListener {
	final ActivityListActivity activity;
	final List popItems;
	final PopAdapter adapter;

	PopItemClickListener(ActivityListActivity activity, List popItems, PopAdapter adapter) {
		this.activity = activity;
		this.popItems = popItems;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		if (activity.cityPopup != null) {
			PopViewHolder holder = (PopViewHolder) view.getTag();
			activity.regionLabel.setText(((PopModel) popItems.get(position)).getName());
			activity.cityId = ((PopModel) popItems.get(position)).getId();
			adapter.selectItem(position);
			activity.onRefresh();
		}
		activity.cityPopup.dismiss();
	}
}
