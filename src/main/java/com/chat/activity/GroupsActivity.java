/*
 * Shows the chat groups held by the group manager and opens a group chat for a tapped row, passing
 * chatType 2, the group id and the group name. The list is reloaded from the group manager on
 * every onResume. The static instance lets other code reach the live screen, and it is cleared on
 * destroy only if it still points at this activity.
 */
package com.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chat.adapter.GroupAdapter;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

/**
 * The chat groups the user is in; a row opens the group chat. onResume is public because the main
 * screen reloads this list through it when groups change.
 */
public class GroupsActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	public static GroupsActivity instance;
	private GroupAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_group_list);
		instance = this;
		adapter = new GroupAdapter(this);
		ListView listView = (ListView) findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.left_btn).setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Clearing first keeps repeated resumes from adding the same groups twice.
		adapter.clear();
		adapter.addAll(EMGroupManager.getInstance().getAllGroups());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (instance == this) {
			instance = null;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMGroup group = adapter.getItem(position);
		startActivity(new Intent(this, ChatActivity.class).putExtra("chatType", 2)
				.putExtra("groupId", group.getGroupId()).putExtra("groupName", group.getGroupName()));
	}

	@Override
	public void onClick(View v) {
		// The back button is the only view this listener is set on.
		finish();
	}
}
