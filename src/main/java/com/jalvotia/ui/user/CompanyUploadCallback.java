/*
 * OkHttp callback for the company licence upload. It never touches views itself and only posts a
 * code to activity.handler: 0 for a successful status, 1 for an unsuccessful status or any
 * exception, and 2 from onFailure.
 */
package com.jalvotia.ui.user;

import android.os.Bundle;
import android.os.Message;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class CompanyUploadCallback implements Callback {
    final CompanyRegisterActivity activity;

    CompanyUploadCallback(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        // No response exists in onFailure, so there is no body to close here.
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onResponse(Response response) {
        try {
            // A non-successful HTTP status is reported to the handler as message 1.
            if (response.isSuccessful()) {
                Message msg = activity.handler.obtainMessage();
                msg.what = 0;
                Bundle data = new Bundle();
                // The success message carries response.toString() under the key "msg" in its data
                // Bundle.
                data.putString("msg", response.toString());
                msg.setData(data);
                activity.handler.sendMessage(msg);
            } else {
                activity.handler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            activity.handler.sendEmptyMessage(1);
            e.printStackTrace();
        } finally {
            try {
                // The finally block releases the body on every onResponse path; a close error is
                // ignored.
                response.body().close();
            } catch (IOException ignored) {
            }
        }
    }
}
