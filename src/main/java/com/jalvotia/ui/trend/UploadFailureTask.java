/*
 * Runs on the UI thread after a failed upload, closing the loading dialog and showing a retry
 * message.
 */
package com.jalvotia.ui.trend;

import com.jalvotia.util.DialogUtil;

class UploadFailureTask implements Runnable {
    final UploadCallback callback;

    UploadFailureTask(UploadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        DialogUtil.dismissLoading();
        callback.activity.Toast("上传失败，请重试");
    }
}
