/*
 * Keeps the welcome screen for at least splashDuration, then posts message 0 to delayHandler. When
 * the chat SDK reports a login, groups and conversations are preloaded first, and that time counts
 * toward the wait.
 */
package com.jalvotia.ui.user;

import com.chat.utils.DemoHXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMGroupManager;

class WelcomeLoadTask implements Runnable {
    final WelcomeActivity activity;

    WelcomeLoadTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (DemoHXSDKHelper.getInstance().isLogined()) {
            // logged in: load all groups and conversations before leaving the welcome screen
            long start = System.currentTimeMillis();
            EMGroupManager.getInstance().loadAllGroups();
            EMChatManager.getInstance().loadAllConversations();

            long costTime = System.currentTimeMillis() - start;
            // wait for the rest of the splash duration
            if (activity.splashDuration - costTime > 0) {
                try {
                    Thread.sleep(activity.splashDuration - costTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            activity.delayHandler.sendEmptyMessage(0);

        } else {
            try {
                Thread.sleep(activity.splashDuration);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            activity.delayHandler.sendEmptyMessage(0);
        }
    }


}
