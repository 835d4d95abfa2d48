/*
 * Fetches the user's profile photo link for inviting. On code 200 the user's headphoto is stored
 * as the owner's shareUrl, and a share listener that supplies it is installed. A non-200 code or
 * any exception shows the same warning toast instead, and this handler installs no listener.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

//获取个人信息（头像）结果回调函数
class InviteInfoResponseHandler extends ResponseCallback<String> {
    final InviteActivity owner;

    InviteInfoResponseHandler(InviteActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleMyInfoResult(t);
    }

    public void handleMyInfoResult(String t) {
        Log.i("get_my_info", t);
        JSONObject object;
        try {
            object = new JSONObject(t);
            int code = object.getInt("code");
            if (200 == code) {
                JSONObject result = object.getJSONObject("user");
                String imgUrl = result.getString("headphoto");
                owner.shareUrl = imgUrl;
                owner.shareWindow.setShareListener(new InviteShareContentListener(this));
            } else {
                owner.Toast("未获取到头像，将不能邀请别人");
            }
        } catch (Exception e) {
            owner.Toast("未获取到头像，将不能邀请别人");
            e.printStackTrace();
        }
    }
}
