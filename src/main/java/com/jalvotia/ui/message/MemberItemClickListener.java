/*
 * Opens the user detail screen for the tapped member, passing the member's id as "userid".
 */
package com.jalvotia.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jalvotia.model.GroupMemberModel;
import com.jalvotia.ui.trend.DetailActivity;

class MemberItemClickListener implements OnItemClickListener {
	final ManageMemberActivity activity;

	MemberItemClickListener(ManageMemberActivity manageMemberActivity) {
		this.activity = manageMemberActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(activity, DetailActivity.class);
		// The position is looked up in filteredMembers, the list MemberSearchWatcher rebuilds on
		// each search.
		intent.putExtra("userid", ((GroupMemberModel) activity.filteredMembers.get(position)).getId());
		activity.startActivity(intent);
	}

}
