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

    /**
     * OkHttp calls back off the main thread, so all UI work is posted with runOnUiThread.
     */
    public void onFailure(Request request, IOException arg1) {
        activity.runOnUiThread(new UploadFailureTask(this));
    }

    /**
     * Every response, whatever its HTTP status, goes to the success task.
     */
    public void onResponse(Response arg0) {
        activity.runOnUiThread(new UploadSuccessTask(this));
    }
}
