/*
 * Renders EMGroup items one per row, with the name taken from the group and the avatar loaded by
 * UserUtils from the group id. A row is inflated only when no convertView is given to reuse.
 */
package com.chat.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.utils.UserUtils;
import com.easemob.chat.EMGroup;
import com.jalvotia.R;

/**
 * A chat group row: its name, and its avatar as the server gives it.
 */
public class GroupAdapter extends ArrayAdapter<EMGroup> {

	public GroupAdapter(Context context) {
		// The layout passed to ArrayAdapter is the same row layout that getView inflates itself.
		super(context, R.layout.row_group);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.row_group, null);
		}
		EMGroup group = getItem(position);
		((TextView) convertView.findViewById(R.id.name)).setText(group.getGroupName());
		UserUtils.setGroupAvatar(getContext(), group.getGroupId(), (ImageView) convertView.findViewById(R.id.avatar));
		return convertView;
	}
}
