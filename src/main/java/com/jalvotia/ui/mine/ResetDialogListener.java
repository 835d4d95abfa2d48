/*
 * Runs after a successful password reset. Both buttons do the same thing: they open LoginActivity
 * with the extra "reset" set to "reset", then ask the application to finish every activity except
 * the login screen.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;

import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;
import com.jalvotia.util.ConfirmDialogListener;

class ResetDialogListener implements ConfirmDialogListener {

    final ResetPwdCallback owner;

    ResetDialogListener(ResetPwdCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onCancelClick() {
        // Identical to onOkClick, so dismissing the confirmation with either button leads to the
        // login screen.
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        intent.putExtra("reset", "reset");
        owner.activity.startActivity(intent);
        MyApplication.getInstance().finishActivitiesExceptLogin();
    }

    @Override
    public void onOkClick() {
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        intent.putExtra("reset", "reset");
        owner.activity.startActivity(intent);
        MyApplication.getInstance().finishActivitiesExceptLogin();
    }

}
