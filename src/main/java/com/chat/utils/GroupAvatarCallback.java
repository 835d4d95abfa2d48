/*
 * Handles the server reply to a group-avatar lookup. The headphoto of the first userlist entry is
 * loaded into the image view. When a local group object exists, its id and nickname are set from
 * that entry, and its description becomes a JSON object holding status and amount. An empty
 * userlist shows the default group avatar and names the group after the id passed in.
 */
package com.chat.utils;

import android.util.Log;
import android.widget.ImageView;

import com.jalvotia.R;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DisplayOptionsUtil;
import com.easemob.chat.EMGroup;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class GroupAvatarCallback extends ResponseCallback<String> {
    final ImageView imageView;
    final EMGroup group;
    final String username;

    GroupAvatarCallback(ImageView imageView, EMGroup group, String username) {
        this.imageView = imageView;
        this.group = group;
        this.username = username;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Log.e("group_avatar",response);
            // Replies without code "200" are ignored; malformed JSON or a missing code or userlist
            // key is caught below and only printed.
            if ("200".equals(jsonObject.getString("code"))) {
                JSONArray jsonList = jsonObject.getJSONArray("userlist");//数组
                if (jsonList.length()>=1) {
					// Only the first entry is read, and the optString calls give empty strings for
					// absent keys instead of throwing.
					JSONObject json = jsonList.getJSONObject(0);
					String id = json.optString("id");
					String str = json.optString("headphoto");
					String nickname = json.optString("nickname");
					String status = json.optString("status");
					String amount = json.optString("amount");
					
					ImageLoader.getInstance().displayImage(str, this.imageView,DisplayOptionsUtil.getStyleOptions(2));
					// A null group means only the image view is updated.
					if(this.group != null){
						Map<String, String> map =new HashMap<String, String>();
						map .put("status", status);
						map .put("amount", amount);
						Gson gson = new Gson();
						String jsonLoginInfo = gson.toJson(map);
						this.group.setDescription(jsonLoginInfo);
						this.group.setId(id);
						this.group.setNick(nickname);
						this.group.setId(id);
					}
				}else{//userlist为空时
					// Here the view keeps no server image; it shows the bundled default group
					// avatar.
					this.imageView.setImageResource(R.mipmap.default_group_avatar);
					if (this.group != null)
						this.group.setGroupName(this.username);
				}
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
