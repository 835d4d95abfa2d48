/*
 * Applies image-grid messages on the handler's thread. What 0 warns that maxCount images is the
 * limit, and what 1 replaces the activity's selection map.
 */
package com.jalvotia.ui.user;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import java.util.HashMap;

class ImageGridHandler extends Handler {
    final ImageGridActivity activity;

    ImageGridHandler(ImageGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(activity, "最多选择" + activity.maxCount + "张图片", Toast.LENGTH_SHORT)
                        .show();
                break;
            case 1:
                if (null != msg.obj) {
                    // msg.obj must be a HashMap, or this cast throws ClassCastException; a null
                    // obj leaves the previous selection untouched.
                    activity.selectedImages = (HashMap<String, String>) msg.obj;
                    // Single mode hands the selection back at once; multi mode only updates the
                    // title, which reads "已选择3张" for three entries.
                    if (activity.isSingle) {
                        activity.returnSelectedImages();
                    } else {
                        activity.setTitle("已选择" + activity.selectedImages.size() + "张");
                    }
                }
                break;
            default:
                break;
        }
    }
}
