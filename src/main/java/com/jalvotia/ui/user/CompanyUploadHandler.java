/*
 * Runs on the handler's looper and maps CompanyUploadCallback's codes to feedback. Code 0 shows a
 * confirm dialog with CompanyUploadDialogListener, 1 an error dialog asking to retry, and 2 a
 * toast about image size or network.
 */
package com.jalvotia.ui.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ToastUtil;

class CompanyUploadHandler extends Handler {
    final CompanyRegisterActivity activity;

    CompanyUploadHandler(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Done before the switch so the loading indicator goes away whatever the outcome, even for
        // unknown codes.
        DialogUtil.dismissLoading();
        switch (msg.what) {
            case 0:
                ToastUtil.showConfirmDialog(activity, "上传成功！", new CompanyUploadDialogListener(this));
                break;
            case 1:
                ToastUtil.showDialog(activity,
                        "上传失败，请重试！");
                break;
            case 2:
                Toast.makeText(
                        activity.getApplicationContext(),
                        "上传错误，请检查图片大小或网络！", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
