/*
 * Receives the result of the chat-server login started by LoginResponseHandler; failure is only
 * logged, while success loads the stored conversations and groups.
 */
package com.jalvotia.ui.user;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class LoginChatCallback2 implements EMCallBack {

    final LoginResponseHandler loginHandler;

    LoginChatCallback2(LoginResponseHandler loginHandler) {
        this.loginHandler = loginHandler;
    }

    @Override
    public void onError(int code, String message) {

        Log.d("main", "登陆聊天服务器失败！");

    }

    @Override
    public void onProgress(int progress, String status) {

    }

    @Override
    public void onSuccess() {

        // Any exception while loading is printed and swallowed, so nothing outside this callback
        // learns that loading failed.
        try {
            EMChatManager.getInstance().loadAllConversations();
            EMGroupManager.getInstance().loadAllGroups();

            Log.d("main", "登陆聊天服务器成功！");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
