/*
 * Filters the member list as the search text changes. Each change rebuilds filteredMembers, using
 * the full list for empty text or the activity's search results otherwise, and refreshes the
 * adapter.
 */
package com.jalvotia.ui.message;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jalvotia.model.GroupMemberModel;

import java.util.List;

class MemberSearchWatcher implements TextWatcher {
	final ManageMemberActivity activity;

	MemberSearchWatcher(ManageMemberActivity manageMemberActivity) {
		this.activity = manageMemberActivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Cleared first so each change replaces the previous results instead of adding to them.
		activity.filteredMembers.clear();
		// The clear button is shown only while there is text.
		if (s.length() > 0) {
			activity.clearButton.setVisibility(View.VISIBLE);
		} else {
			activity.clearButton.setVisibility(View.INVISIBLE);
		}
		// Empty text restores every member from allMembers.
		if (s.length() == 0) {
			activity.filteredMembers.addAll(activity.allMembers);
		} else {
			List<GroupMemberModel> filtereds = activity.search(s.toString());
			activity.filteredMembers.addAll(filtereds);
		}

		// The adapter may not exist yet if typing starts before the members have loaded.
		if (activity.memberAdapter != null) {
			activity.memberAdapter.notifyDataSetChanged();
		}
	}

}
