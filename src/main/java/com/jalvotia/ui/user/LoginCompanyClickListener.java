/*
 * Opens RegisterActivity with the String extra registerType set to "company", then cancels
 * LoginActivity's dialog, which LoginActivity stays open behind.
 */
package com.jalvotia.ui.user;

import android.content.Intent;
import android.view.View;

class LoginCompanyClickListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginCompanyClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtra("registerType", "company");
        activity.startActivity(intent);
        activity.dialog.cancel();
    }
}
