/*
 * On confirmation resets the application's login state to its logged-out values, then logs out of
 * the EMChatManager chat session with a LogoutCallback for the result.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.ConfirmDialogListener;
import com.easemob.chat.EMChatManager;

class LogoutConfirmListener implements ConfirmDialogListener {
    final SettingsActivity activity;

    LogoutConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOkClick() {
        // Local state is cleared first, so the app already counts as logged out while the
        // asynchronous chat logout runs; role and status use -1.
        MyApplication.getInstance().isInitialized = false;
        MyApplication.getInstance().setHxUsername("");
        MyApplication.getInstance().setLoggedIn(false);
        MyApplication.getInstance().setRole(-1);
        MyApplication.getInstance().setStatus(-1);
        EMChatManager.getInstance().logout(true, new LogoutCallback(this));
    }

    @Override
    public void onCancelClick() {

    }
}
