/*
 * Reads the WeChat user-info response and binds the account. The nickname from the JSON, together
 * with the openId captured at construction, is passed to the owner's activity through bindWeixin.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import org.json.JSONObject;

import com.jalvotia.net.ResponseCallback;

class WechatInfoCallback extends ResponseCallback {
    final BindMicroMsgReceiver owner;
    final String openId;

    WechatInfoCallback(BindMicroMsgReceiver owner, String openId) {
        super();
        this.owner = owner;
        this.openId = openId;
    }

    public void parseNickname(String s) {
        Log.i("get_wechat_info", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // No code field is checked here. A missing nickname throws, is caught, and no binding
            // happens.
            String nickname = jsonObject.getString("nickname");
            owner.activity.bindWeixin(nickname, openId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        parseNickname((String) response);
    }
}
