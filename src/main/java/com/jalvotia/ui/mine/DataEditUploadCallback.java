/*
 * Reports the outcome of the profile image upload to the activity's handler as a message code, so
 * the result is shown on the handler's thread rather than the OkHttp callback thread. Code 0 means
 * success, 2 means a network failure or non-success status, and 1 means an exception while
 * handling the reply.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.os.Message;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class DataEditUploadCallback implements Callback {

    final DataEditActivity activity;

    DataEditUploadCallback(DataEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onResponse(Response response) {
        try {
            // Non-success statuses are reported as a failed request.
            if (response.isSuccessful()) {
                Message message = activity.handler.obtainMessage();
                message.what = 0;
                Bundle data = new Bundle();
                // The string form of the response is attached, not its body, and the handler does
                // not read it.
                data.putString("msg", response.toString());
                message.setData(data);
                activity.handler.sendMessage(message);
            } else {
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            activity.handler.sendEmptyMessage(1);
            e.printStackTrace();
        } finally {
            try {
                response.body().close();
            } catch (IOException ignored) {
            }
        }
    }
}
