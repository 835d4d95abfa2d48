/*
 * Receives the result of the image upload request. It moves to the UI thread and runs either a
 * success task or a failure task.
 */
package com.jalvotia.ui.trend;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class UploadCallback implements Callback {
    final ReleaseTrendActivity activity;

    UploadCallback(ReleaseTrendActivity activity) {
        this.activity = activity;
    }

    public void onFailure(Request request, IOException arg1) {
        // OkHttp calls back off the main thread, so the UI work is posted through runOnUiThread.
        activity.runOnUiThread(new UploadFailureTask(this));
    }

    /**
     * Successful responses go to the success task; error statuses go to the failure task.
     */
    public void onResponse(Response arg0) {
        try {
            // The body is closed at once because only the status code is used. A close error is
            // ignored.
            arg0.body().close();
        } catch (IOException ignored) {
        }
        if (arg0.isSuccessful()) {
            activity.runOnUiThread(new UploadSuccessTask(this));
        } else {
            activity.runOnUiThread(new UploadFailureTask(this));
        }
    }
}
