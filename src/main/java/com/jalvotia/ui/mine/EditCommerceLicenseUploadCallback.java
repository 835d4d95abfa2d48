/*
 * Posts the outcome of the commerce license upload to the activity's handler: 0 for a successful
 * status, 2 for a network failure or non-success status, and 1 if handling the reply throws.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.os.Message;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class EditCommerceLicenseUploadCallback implements Callback {

    final EditCommerceActivity activity;

    EditCommerceLicenseUploadCallback(EditCommerceActivity activity){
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
                Message msg = activity.handler.obtainMessage();
                msg.what = 0;
                Bundle data = new Bundle();
                // Only the response's string form travels in the bundle under "msg"; the handler
                // shows a fixed toast instead.
                data.putString("msg", response.toString());
                msg.setData(data);
                activity.handler.sendMessage(msg);
            } else {
                activity.handler.sendEmptyMessage(2);
            }
        } catch (Exception e) {
            activity.handler.sendEmptyMessage(1);
            e.printStackTrace();
        } finally {
            try {
                // Closed in every path to release the connection; a failure while closing is
                // dropped.
                response.body().close();
            } catch (IOException ignored) {
            }
        }
    }
}
