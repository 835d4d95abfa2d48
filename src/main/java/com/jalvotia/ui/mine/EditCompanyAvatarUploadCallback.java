/*
 * Posts the outcome of the company avatar upload to the activity's handler: 3 for a successful
 * status, 5 for a network failure or non-success status, and 4 if handling the reply throws. The
 * license callback uses 0 to 2 on the same handler.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.os.Message;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class EditCompanyAvatarUploadCallback implements Callback {

    final EditCompanyActivity activity;

    EditCompanyAvatarUploadCallback(EditCompanyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        activity.handler.sendEmptyMessage(5);
    }

    @Override
    public void onResponse(Response response) {
        try {
            // Non-success statuses report a failed request.
            if (response.isSuccessful()) {
                Message msg = activity.handler.obtainMessage();
                msg.what = 3;
                Bundle data = new Bundle();
                data.putString("msg", response.toString());
                msg.setData(data);
                activity.handler.sendMessage(msg);
            } else {
                activity.handler.sendEmptyMessage(5);
            }
        } catch (Exception e) {
            activity.handler.sendEmptyMessage(4);
            e.printStackTrace();
        } finally {
            try {
                // Closed whatever the outcome to free the connection; an exception from closing is
                // ignored.
                response.body().close();
            } catch (IOException ignored) {
            }
        }
    }
}
