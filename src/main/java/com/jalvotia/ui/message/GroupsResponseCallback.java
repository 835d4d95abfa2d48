/*
 * Fills the groups screen from one server reply. It closes the loading dialog, parses
 * "recommendlist" and "mylist" into the fragment's two lists, toggles the headers that go with
 * them and asks the fragment to redraw. Both arrays must be present, or the JSON error is only
 * logged and the lists stay as they were.
 */
package com.jalvotia.ui.message;

import android.util.Log;
import android.view.View;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.GroupModel;
import com.jalvotia.util.DialogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GroupsResponseCallback extends ResponseCallback {
	final MessagesGroupsFragment fragment;

	GroupsResponseCallback(MessagesGroupsFragment messagesGroupsFragment) {
		this.fragment = messagesGroupsFragment;
	}

	@Override
	public void onResponse(Object response) {
		String data = (String) response;
		Log.e("group",data);
		// Closes the dialog before parsing, so it goes away even when the reply fails to parse.
		DialogUtil.dismissLoading();
		try {
			JSONObject obj = new JSONObject(data);
			// A code other than "200" leaves the lists, headers and views untouched.
			if ("200".equals(obj.getString("code"))) {
				JSONArray recommendArray = obj
						.getJSONArray("recommendlist");
				JSONArray myArray = obj
						.getJSONArray("mylist");
				Gson gson = new Gson();
				Type type = new GroupsFragmentTypeToken(this)
						.getType();
				// A reply replaces the lists, so a load still in flight when a reload starts does
				// not add its groups a second time.
				fragment.recommendedGroups.clear();
				fragment.joinedGroups.clear();
				// The recommended header is shown only when at least one recommended group came
				// back.
				if (recommendArray.length()>0) {
					fragment.topLayout.setVisibility(View.VISIBLE);
					List<GroupModel> recommendedGroups = gson.fromJson(recommendArray.toString(), type);
					fragment.recommendedGroups.addAll(recommendedGroups);
				}else{
					fragment.topLayout.setVisibility(View.GONE);
				}
				// hintView follows the joined list the same way: shown only when "mylist" has
				// entries.
				if (myArray.length()>0) {
					fragment.hintView.setVisibility(View.VISIBLE);
					List<GroupModel> joinedGroups = gson.fromJson(myArray.toString(), type);
					fragment.joinedGroups.addAll(joinedGroups);
				}else{
					fragment.hintView.setVisibility(View.GONE);
				}
				// Passes the fragment's own lists, which were just cleared and refilled.
				fragment.showGroups(fragment.recommendedGroups,fragment.joinedGroups);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
