/*
 * Actions for the company upload-success dialog, reaching the activity through
 * CompanyUploadHandler. Cancel sets RESULT_OK and closes the screen; OK goes to MainActivity and
 * closes it.
 */
package com.jalvotia.ui.user;

import android.app.Activity;
import android.content.Intent;

import com.jalvotia.ui.MainActivity;
import com.jalvotia.util.ConfirmDialogListener;

class CompanyUploadDialogListener implements ConfirmDialogListener {
    final CompanyUploadHandler handler;

    CompanyUploadDialogListener(CompanyUploadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onCancelClick() {
        // The result is set before finish so that it is delivered to the starting activity.
        handler.activity.setResult(Activity.RESULT_OK);
        handler.activity.finish();
    }

    @Override
    public void onOkClick() {
        Intent intent = new Intent(handler.activity, MainActivity.class);
        handler.activity.startActivity(intent);
        handler.activity.finish();
    }
}
