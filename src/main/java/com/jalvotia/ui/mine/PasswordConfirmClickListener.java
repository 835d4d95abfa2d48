/*
 * Confirm button of the password dialog in ChangePhoneActivity. A password that is not blank is
 * passed to verifyPassword, and the dialog is then closed.
 */
package com.jalvotia.ui.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class PasswordConfirmClickListener implements View.OnClickListener {
    final ChangePhoneActivity activity;
    final EditText input;
    final Dialog dialog;

    PasswordConfirmClickListener(ChangePhoneActivity activity, EditText input, Dialog dialog) {
        super();
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String password = input.getText().toString().trim();
        // Input that is empty after trimming, such as three spaces, only shows a toast and leaves
        // the dialog open for another try.
        if (password.length() < 1) {
            Toast.makeText(activity.getApplicationContext(), "请输入密码！",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        activity.verifyPassword(password);
        dialog.dismiss();
    }
}
