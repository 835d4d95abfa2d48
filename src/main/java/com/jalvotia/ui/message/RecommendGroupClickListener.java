/*
 * Opens the detail screen for a tapped recommended group, with request code 1, passing the group's
 * id.
 */
package com.jalvotia.ui.message;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.jalvotia.model.GroupModel;

import java.util.ArrayList;

class RecommendGroupClickListener implements OnItemClickListener {
	final MessagesGroupsFragment fragment;
	final ArrayList recommendedGroups;

	RecommendGroupClickListener(MessagesGroupsFragment messagesGroupsFragment,
			ArrayList recommendedGroups) {
		this.fragment = messagesGroupsFragment;
		this.recommendedGroups = recommendedGroups;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(fragment.getActivity(), RecommendYiCircleDetailActivity.class);
		// The position is used directly as the index into recommendedGroups, with no offset.
		intent.putExtra("id", ((GroupModel)recommendedGroups.get(position)).getId());
		fragment.startActivityForResult(intent, 1);
	}

}
