/*
 * Chat-server login callback for LoginActivity. On success it loads the locally stored groups and
 * conversations; on error it only logs, and progress updates are ignored.
 */
package com.jalvotia.ui.user;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class LoginChatCallback implements EMCallBack {
    final LoginActivity activity;

    LoginChatCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // 加载所有本地群和会话
        try {
            // Wrapped in try so that a failure while loading is only printed and does not escape
            // the SDK callback.
            EMChatManager.getInstance().loadAllConversations();
            EMGroupManager.getInstance().loadAllGroups();
            Log.d("main", "登陆聊天服务器成功！");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(int code, String message) {
        Log.d("main", "登陆聊天服务器失败！");
    }
}
