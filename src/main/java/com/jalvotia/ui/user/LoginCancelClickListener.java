/*
 * Cancels LoginActivity's dialog without starting another screen, unlike the other buttons that
 * close the same dialog.
 */
package com.jalvotia.ui.user;

import android.view.View;

class LoginCancelClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCancelClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.cancel();
    }
}
