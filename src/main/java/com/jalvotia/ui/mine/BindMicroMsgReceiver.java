/*
 * Receives the broadcast that follows WeChat authorization. Without an openid it resets the
 * binding steps on BindMicroMsgActivity; with one it requests the user profile from the WeChat
 * userinfo endpoint and hands the reply to WechatInfoCallback.
 */
package com.jalvotia.ui.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvotia.net.ApiClient;

class BindMicroMsgReceiver extends BroadcastReceiver {

    /**
     * Package-visible, so code holding the receiver, such as the WechatInfoCallback built in
     * onReceive, can reach the activity.
     */
    final BindMicroMsgActivity activity;

    BindMicroMsgReceiver(BindMicroMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String accessToken = intent.getStringExtra("access_token");
        String openId = intent
                .getStringExtra("openid");
        // A missing openid returns the flow to step 2 and resets the step state, so the user can
        // start the authorization again.
        if (openId == null) {
            activity.highlightStep2();
            activity.resetStep();
        } else {
            String reqUrl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + accessToken + "&openid=" + openId;

            // The openId travels with the callback because the profile reply is handled there.
            ApiClient.get(reqUrl, new WechatInfoCallback(this, openId));
        }
    }
}
