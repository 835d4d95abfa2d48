/*
 * Reacts to the server's reply about whether the user may enter a group chat. A reply with code
 * "200" and status "0" opens the recharge screen with request code 2. Status "1" opens the group
 * chat with request code 1. Any other code or status does nothing, and a body that fails to parse
 * is only logged.
 */
package com.jalvotia.ui.message;

import android.content.Intent;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.GroupModel;
import com.jalvotia.ui.mine.RechargeActivity;
import com.chat.activity.ChatActivity;

import org.json.JSONException;
import org.json.JSONObject;

class ChargeCheckCallback extends ResponseCallback {
	final MessagesGroupsFragment fragment;
	final GroupModel model;

	ChargeCheckCallback(MessagesGroupsFragment messagesGroupsFragment,
			GroupModel model) {
		this.fragment = messagesGroupsFragment;
		this.model = model;
	}

	@Override
	public void onResponse(Object response) {
		String data = (String) response;
		try {
			JSONObject json = new JSONObject(data);
			// optString gives "" for a missing key, so a reply without "code" or "status" matches
			// no branch and is dropped.
			if ("200".equals(json.optString("code"))) {
				String status = json.optString("status");
				json.optString("message");
				if ("0".equals(status)) {
					fragment.startActivityForResult(new Intent(fragment.getActivity(), RechargeActivity.class), 2);
				} else if ("1".equals(status)) {
					Intent intent= (new Intent(fragment.getActivity(), ChatActivity.class))
							.putExtra("chatType",
									2).putExtra(
									"groupId", fragment.groupId).putExtra("id",fragment.communityId).
									putExtra("groupName",model.getName());
					fragment.startActivityForResult(intent, 1);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
