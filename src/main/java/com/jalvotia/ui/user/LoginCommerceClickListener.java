/*
 * Opens RegisterActivity with the String extra registerType set to "commerce", then cancels
 * LoginActivity's dialog, which LoginActivity stays open behind.
 */
package com.jalvotia.ui.user;

import android.content.Intent;
import android.view.View;

class LoginCommerceClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCommerceClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("registerType", "commerce");
        activity.startActivity(intent);
        activity.dialog.cancel();
    }
}
