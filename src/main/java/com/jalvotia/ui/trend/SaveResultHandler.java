/*
 * Reports a save result to the user. A message with what 1 shows a success toast when arg1 is 1
 * and a failure toast otherwise, then closes the progress dialog. Other messages are ignored.
 */
package com.jalvotia.ui.trend;

import android.os.Handler;
import android.os.Message;

import com.jalvotia.util.DialogUtil;

class SaveResultHandler extends Handler {
    final ImageSwitchActivity activity;
    SaveResultHandler(ImageSwitchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            String label = msg.arg1 == 1 ? "保存成功" : "保存失败";
            DialogUtil.showToast(activity, label);
            DialogUtil.dismissProgressDialog();
        }
    }
}
