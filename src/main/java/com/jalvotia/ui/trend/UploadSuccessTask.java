/*
 * Runs on the UI thread after a successful upload. It closes the loading dialog, shows a success
 * message, returns RESULT_OK and finishes the release screen.
 */
package com.jalvotia.ui.trend;

import android.app.Activity;

import com.jalvotia.util.DialogUtil;

class UploadSuccessTask implements Runnable {
    final UploadCallback callback;

    UploadSuccessTask(UploadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        DialogUtil.dismissLoading();
        callback.activity.Toast("上传成功");
        callback.activity.setResult(Activity.RESULT_OK);
        callback.activity.finish();
    }
}
