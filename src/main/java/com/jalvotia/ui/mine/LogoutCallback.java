/*
 * Handles the result of the chat-server logout. It reaches the UI through the activity of the
 * LogoutConfirmListener that started it.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.util.Log;

import com.easemob.EMCallBack;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;

/**
 * 退出聊天服务器的回调：成功后回到登录界面，关闭其它界面。
 */
class LogoutCallback implements EMCallBack {
    final LogoutConfirmListener owner;

    LogoutCallback(LogoutConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        // runOnUiThread runs at once when already on the UI thread, and otherwise posts the work
        // there.
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.activity.startActivity(new Intent(owner.activity, LoginActivity.class));
                // Runs after the login screen is started, so that screen stays open.
                MyApplication.getInstance().finishActivitiesExceptLogin();
            }
        });
    }

    @Override
    public void onProgress(int progress, String status) {
    }

    @Override
    public void onError(int code, String message) {
        // A failed logout is only logged, and the user stays on the current screen.
        Log.d("main", "退出聊天服务器失败！");
    }
}
