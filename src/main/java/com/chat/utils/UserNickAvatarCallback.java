/*
 * Handles the server reply to a user lookup that UserUtils starts for a contact already in the
 * local list whose nick contains "yd10". It builds an EMUser from the first userlist entry, or
 * from the username and the default avatar when the list is empty. It then shows that user's
 * avatar and nick in whichever views are non-null, and hands the user to UserUtils.saveUserInfo.
 */
package com.chat.utils;

import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DisplayOptionsUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

final class UserNickAvatarCallback extends ResponseCallback<String> {
    final String username;
    final ImageView imageView;
    final TextView textView;

    UserNickAvatarCallback(String username, ImageView imageView,
            TextView textView) {
        this.username = username;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onResponse(String response) {
    	Log.i("group_member_avatar", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("code").equals("200")) {
                String message = jsonObject.getString("message");
                JSONArray jsonList = jsonObject.getJSONArray("userlist");//数组
                EMUser user = new EMUser();
                // The nickname and headphoto are read with getString, so an entry missing either
                // key throws, is caught below, and nothing is shown or saved.
                if (jsonList.length()>=1) {
                	JSONObject json = jsonList.getJSONObject(0);
                	user.setUsername(username);
                	user.setNick(json.getString("nickname"));
                	user.setAvatar(json.getString("headphoto"));
				}else{
					user.setNick(username);
					user.setAvatar("drawable://" + R.mipmap.default_avatar);
				}
                if (imageView != null) {
					ImageLoader.getInstance().displayImage(user.getAvatar(), imageView,DisplayOptionsUtil.getPlaceholderOptions(R.mipmap.default_avatar));
				}
                if (textView != null) {
					textView.setText(user.getNick());
				}
                UserUtils.saveUserInfo(user);
                	
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
