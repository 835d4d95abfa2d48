/*
 * Handles the server reply to a group lookup by reading the first entry of userlist. That entry's
 * avatar goes into the image view and its nickname into the text view, and the image view is
 * tagged with an activity or community id. When a local group object exists, the entry's id,
 * nickname, status and amount are copied into it. An empty userlist shows the default group avatar
 * instead.
 */
package com.chat.utils;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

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

final class GroupAvatarAndNickCallback extends ResponseCallback<String> {
    final ImageView imageView;
    final TextView textView;
    final EMGroup group;
    final String username;

    GroupAvatarAndNickCallback(ImageView imageView, TextView textView, EMGroup group,
            String username) {
        this.imageView = imageView;
        this.textView = textView;
        this.group = group;
        this.username = username;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Log.e("get_group_name_and_head",response);
            // Any code other than "200" leaves the views and group untouched; a missing code or
            // userlist key throws and is only printed below.
            if ("200".equals(jsonObject.getString("code"))) {
                JSONArray jsonList = jsonObject.getJSONArray("userlist");//数组
                if (jsonList.length()>=1) {
					JSONObject json = jsonList.getJSONObject(0);
					String id = json.optString("id");
					String str = json.optString("headphoto");
					String nickname = json.optString("nickname");
					String status = json.optString("status");
					String amount = json.optString("amount");
					// Unlike the optString calls above, getInt throws when type is missing or not
					// a number, so such an entry aborts before anything is displayed.
					int type = json.getInt("type");
						Map<String, String> map =new HashMap<String, String>();
						// Type 2 tags the id as activityId and type 1 as communityId; any other
						// type sets an empty map as the tag.
						if (type==2) {
							map.put("activityId", id);
						}else if(type==1){
							map.put("communityId", id);
						}
						
						imageView.setTag(map);
						
					ImageLoader.getInstance().displayImage(str, this.imageView,DisplayOptionsUtil.getStyleOptions(2));
					this.textView.setText(nickname);
					// With a null group only the views change. Status and amount are stored in the
					// description as a two-key JSON object, e.g. status "1" and amount "5" become
					// keys status and amount with those string values.
					if(this.group != null){
						Map<String, String> map_group =new HashMap<String, String>();
						map_group .put("status", status);
						map_group .put("amount", amount);
						Gson gson = new Gson();
						String jsonLoginInfo = gson.toJson(map_group);
						this.group.setDescription(jsonLoginInfo);
						this.group.setNick(nickname);
						this.group.setId(id);
						
					}
				}else{//userlist为空时
					// With no server entry, the group is named after the id that was passed in as
					// username.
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
