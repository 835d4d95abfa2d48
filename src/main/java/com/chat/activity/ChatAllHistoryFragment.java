/*
 * Lists every chat conversation that has at least one message, with the newest last message first,
 * and opens ChatActivity for a tapped row with the extras that screen reads. The list is rebuilt
 * on each resume into the public conversations field. ChatAllHistoryAdapter reads that field
 * directly for its count and rows, so the list and the adapter notification must change together.
 */
package com.chat.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.chat.adapter.ChatAllHistoryAdapter;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.jalvotia.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The chat history page of the messages tab: every conversation with messages, latest first. A row
 * opens its chat; the groups row opens the group list.
 */
public class ChatAllHistoryFragment extends Fragment implements AdapterView.OnItemClickListener,
		View.OnClickListener {
	/**
	 * Shared with the adapter. refresh clears and refills this list in place, so the adapter's
	 * reference stays valid.
	 */
	public final List<EMConversation> conversations = new ArrayList<EMConversation>();
	private final ChatAllHistoryAdapter adapter = new ChatAllHistoryAdapter(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_conversation_history, container, false);
		ListView listView = (ListView) view.findViewById(R.id.list);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		view.findViewById(R.id.tv_groups).setOnClickListener(this);
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		refresh();
	}

	public void refresh() {
		conversations.clear();
		for (EMConversation conversation : EMChatManager.getInstance().getAllConversations().values()) {
			// Only conversations with messages are kept, so the comparator and the rows have a
			// last message to read.
			if (conversation.getMsgCount() > 0) {
				conversations.add(conversation);
			}
		}
		Collections.sort(conversations, new Comparator<EMConversation>() {
			public int compare(EMConversation a, EMConversation b) {
				long aTime = a.getLastMessage().getMsgTime();
				long bTime = b.getLastMessage().getMsgTime();
				// Sorts descending by last message time: for times 200 and 100, compare(200, 100)
				// gives -1, so 200 comes first. Comparing the values instead of subtracting them
				// keeps the long difference from overflowing an int.
				return aTime == bTime ? 0 : aTime > bTime ? -1 : 1;
			}
		});
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EMConversation conversation = conversations.get(position);
		Intent intent = new Intent(getActivity(), ChatActivity.class);
		if (conversation.isGroup()) {
			// Group rows open with chatType 2 and groupId, other rows with chatType 1 and userId.
			// No name extra is passed, so ChatActivity looks the name up itself.
			intent.putExtra("chatType", 2).putExtra("groupId", conversation.getUserName());
		} else {
			intent.putExtra("chatType", 1).putExtra("userId", conversation.getUserName());
		}
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		// The groups label is the only view this listener is set on.
		startActivity(new Intent(getActivity(), GroupsActivity.class));
	}
}
