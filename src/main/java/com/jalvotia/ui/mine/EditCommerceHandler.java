/*
 * Turns upload result codes from the commerce screen's license and avatar callbacks into toasts,
 * closing the progress dialog first. Codes 0 to 2 mean license success, exception and network or
 * status failure; codes 3 to 5 mean the same for the avatar.
 */
package com.jalvotia.ui.mine;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.jalvotia.util.DialogUtil;

class EditCommerceHandler extends Handler {

    final EditCommerceActivity activity;

    EditCommerceHandler(EditCommerceActivity activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismissed before the switch, so any message closes the dialog, and an unlisted code
        // shows nothing else.
        DialogUtil.dismissProgress();
        switch (msg.what) {
            case 0:
                Toast.makeText(activity, "执照上传成功！", Toast.LENGTH_SHORT).show();
                break;
            case 1:
                Toast.makeText(activity, "执照上传失败，请重新拍摄或选取！", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity.getApplicationContext(), "执照上传错误，请检查图片大小或网络！", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                Toast.makeText(activity, "头像上传成功！", Toast.LENGTH_SHORT).show();
                break;
            case 4:
                Toast.makeText(activity, "头像上传失败，请重新拍摄或选取！", Toast.LENGTH_SHORT).show();
                break;
            case 5:
                Toast.makeText(activity.getApplicationContext(), "头像上传错误，请检查图片大小或网络！", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
