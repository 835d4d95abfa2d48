/*
 * Handles the server reply to a user lookup that UserUtils starts when a username is not in the
 * local contact list. The first userlist entry supplies the nick and avatar; with an empty list,
 * the username and the default avatar are used. The result is shown in whichever views are
 * non-null and passed to UserUtils.saveUserInfo.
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

final class UserNickAvatarFallbackCallback extends ResponseCallback<String> {
    final String username;
    final ImageView imageView;
    final TextView textView;

    UserNickAvatarFallbackCallback(String username, ImageView imageView, TextView textView) {
        this.username = username;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    public void onResponse(String response) {
    	Log.i("group_member_avatar", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A code other than "200" does nothing; any parsing failure, including a missing
            // nickname or headphoto, is caught and only printed.
            if (jsonObject.getString("code").equals("200")) {
                String message = jsonObject.getString("message");
                JSONArray jsonList = jsonObject.getJSONArray("userlist");//数组
                EMUser user = new EMUser();
                if (jsonList.length()>=1) {
                	JSONObject json = jsonList.getJSONObject(0);//只取第一个
                	user.setUsername(username);
    				user.setNick(json.getString("nickname"));
    				user.setAvatar(json.getString("headphoto"));
				}else{
					// The username is not set on this path, and saveUserInfo skips users whose
					// username is null. The views still get the username and the bundled default
					// avatar.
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
