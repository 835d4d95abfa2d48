/*
 * Chat-server login callback used after registration: on success it loads local groups and
 * conversations, and on error it only logs. Unlike LoginChatCallback, no try block guards the
 * loads, so their exceptions propagate out of onSuccess.
 */
package com.jalvotia.ui.user;

import android.util.Log;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class RegisterChatCallback implements EMCallBack {
    final RegisterResponseHandler2 owner;

    RegisterChatCallback(RegisterResponseHandler2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // 加载所有本地群和会话
        EMChatManager.getInstance().loadAllConversations();
        EMGroupManager.getInstance().loadAllGroups();
        Log.d("main", "登陆聊天服务器成功！");
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(int code, String message) {
        Log.d("main", "登陆聊天服务器失败！");
    }
}
