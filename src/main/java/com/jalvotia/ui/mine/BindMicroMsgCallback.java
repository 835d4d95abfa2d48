/*
 * Handles the server reply to a WeChat binding request for BindMicroMsgActivity. A 200 code is
 * followed by a status: 0 means the WeChat account is already bound elsewhere and a message asks
 * for another one, while 1 means success, which returns RESULT_OK to the caller and closes the
 * screen.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.ToastUtil;

import org.json.JSONObject;

class BindMicroMsgCallback extends ResponseCallback {
    private final BindMicroMsgActivity activity;

    BindMicroMsgCallback(BindMicroMsgActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleBindResponse((String) response);
    }

    public void handleBindResponse(String response) {
        Log.i("bind_micro_msg", response);
        try {
            JSONObject jo = new JSONObject(response);
            int code = jo.getInt("code");
            if (200 == code) {
                // Status values other than 0 and 1 fall through with no message and leave the
                // screen open.
                int status = jo.getInt("status");
                if (status == 0) {
                    ToastUtil.show(activity, "该微信号已经绑定过云帆账号，请更换微信号重试！");
                } else if (status == 1) {
                    Toast.makeText(activity.getApplicationContext(), "绑定微信成功！", Toast.LENGTH_SHORT).show();
                    // The result is set before finish() so the calling screen receives RESULT_OK;
                    // a failed parse only prints the stack trace.
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
