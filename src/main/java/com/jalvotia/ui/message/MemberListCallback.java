/*
 * Loads the member list of a group. A reply with code "200" has its "contactlist" array parsed by
 * Gson into GroupMemberModel objects and passed to the activity. Any other code is ignored, and
 * parse errors are only logged.
 */
package com.jalvotia.ui.message;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.GroupMemberModel;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MemberListCallback extends ResponseCallback {
	final ManageMemberActivity activity;

	MemberListCallback(ManageMemberActivity activity) {
		this.activity = activity;
	}

	public void onResponse(Object response) {
		try {
			String data = (String) response;
			Log.i("get_member_list", data);
			JSONObject obj = new JSONObject(data);
			// getString throws when "code" is absent, which lands in the catch.
			if ("200".equals(obj.getString("code"))) {
				JSONArray array = obj.getJSONArray("contactlist");
				Gson gson = new Gson();
				Type type = new MemberListTypeToken(this).getType();
				// The type token keeps the element type, so Gson builds GroupMemberModel objects
				// rather than plain maps.
				ArrayList<GroupMemberModel> members = gson.fromJson(array.toString(), type);
				activity.setMembers(members);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
