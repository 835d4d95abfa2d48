/*
 * Handles the reply to publishing a trend. On code "200" it stores the new dynamic's id. If images
 * were picked it starts their upload; otherwise it shows a toast, returns RESULT_OK and closes the
 * screen.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.app.Activity;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class PublishCallback extends ResponseCallback {
    final ReleaseTrendActivity activity;

    PublishCallback(ReleaseTrendActivity activity) {
        this.activity = activity;
    }

    public void handlePublishResponse(String response) {
        try {
            JSONObject jObject = new JSONObject(response);
            if (TextUtils.equals("200", jObject.optString("code"))) {
                // getJSONObject throws when "dynamic" is missing, so control falls to the catch
                // and the screen stays open.
                activity.uploadUrl = jObject.getJSONObject("dynamic").optString("id");
                // Image uploads run after the id is stored. In that case finishing is left to the
                // upload result instead of happening here.
                if (activity.selectedImages.size() > 0) {
                    activity.uploadImages();
                } else {
                    activity.showToast("发布成功");
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object result) {
        handlePublishResponse((String) result);
    }
}
