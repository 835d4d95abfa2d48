/*
 * Turns the activity-detail reply into an ActivtyModel plus a list of enrolled users, and passes
 * both to bindActivityInfo on the detail screen. The loading dialog is dismissed before parsing,
 * so it closes even for a bad reply. Only code "200" is processed. The "activity" object supplies
 * both the model and its nested "enrolllist" array.
 */
package com.jalvotia.ui.discover;

import android.util.Log;

import com.jalvotia.model.ActivtyModel;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ActivityDetailCallback extends ResponseCallback {
    final ActivityDetailActivity activity;

    ActivityDetailCallback(ActivityDetailActivity activity) {
        this.activity = activity;
    }

    public void handleActivityDetailResponse(String response) {
        DialogUtil.dismissLoading();

        try {
            JSONObject json = new JSONObject(response);
            String code = json.optString("code");
            if ("200".equals(code)) {
                JSONObject activityJson = json.getJSONObject("activity");
                Log.i("activitydetail", activityJson.toString());
                JSONArray enrollArray = activityJson.getJSONArray("enrolllist");
                Gson gson = new Gson();
                // ActivityEnrolledTypeToken yields ArrayList<Avatar>, so each enrolled entry
                // becomes an Avatar.
                Type type = (new ActivityEnrolledTypeToken(this)).getType();
                List enrolled = (List)gson.fromJson(enrollArray.toString(), type);
                ArrayList enrolledList = new ArrayList();
                enrolledList.addAll(enrolled);
                // The full activity object is parsed as the model. The enrolled list travels
                // separately.
                ActivtyModel model = gson.fromJson(activityJson.toString(), ActivtyModel.class);
                this.activity.bindActivityInfo(model, enrolledList);
            }
        } catch (Exception e) {
            // A missing "activity" or "enrolllist" lands here, and bindActivityInfo is skipped.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleActivityDetailResponse((String) response);
    }
}
