/*
 * Shows the result of the profile image upload, which the upload callback posts as a code. Code 0
 * means success, 1 means an exception while handling the reply, and 2 means a network failure or a
 * non-success status.
 */
package com.jalvotia.ui.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalvotia.util.DialogUtil;

class DataEditHandler extends Handler {

    final DataEditActivity activity;

    DataEditHandler(DataEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed before the switch, so even an unknown code closes the progress dialog.
        DialogUtil.dismissProgress();
        switch (msg.what) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), "上传成功！", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                com.jalvotia.util.ToastUtil.showToast(activity, "上传失败，请重试！");
                break;
            case 2:
                Toast.makeText(activity.getApplicationContext(), "上传错误，请检查图片大小或网络！", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
