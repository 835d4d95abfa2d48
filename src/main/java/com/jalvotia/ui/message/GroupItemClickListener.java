/*
 * Opens the detail screen for the tapped group in the recommended-group list, passing the group's
 * id.
 */
package com.jalvotia.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

class GroupItemClickListener implements OnItemClickListener {
	final RecommendedGroupActivity activity;

	GroupItemClickListener(RecommendedGroupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, RecommendYiCircleDetailActivity.class);
		// The position is shifted down by one before indexing groups, so the row at position 1
		// opens groups[0].
		intent.putExtra("id", activity.groups.get(position-1).getId());
		// Request code 1. RESULT_OK coming back reloads the list in onActivityResult.
		activity.startActivityForResult(intent, 1);
	}

}
