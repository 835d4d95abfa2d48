/*
 * Builds the data for ActivityDetailActivityPs from the activity-detail reply. The loading dialog
 * is dismissed before anything is parsed, and the raw reply is logged. On code "200" the
 * "activity" object is read twice: its "enrolllist" array becomes an Avatar list through
 * ActivityEnrolledPsTypeToken, and the whole object becomes an ActivtyModel. bindActivity then
 * receives both.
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

class ActivityDetailPsCallback extends ResponseCallback {
    final ActivityDetailActivityPs ps;

    ActivityDetailPsCallback(ActivityDetailActivityPs ps) {
        this.ps = ps;
    }

    public void handlePsActivityDetailResponse(String response) {
        DialogUtil.dismissLoading();

        try {
            JSONObject json = new JSONObject(response);
            Log.e("response", response);
            String code = json.optString("code");
            if ("200".equals(code)) {
                JSONObject activityJson = json.getJSONObject("activity");
                Log.i("activitydetail", activityJson.toString());
                JSONArray enrollArray = activityJson.getJSONArray("enrolllist");
                Gson gson = new Gson();
                Type type = (new ActivityEnrolledPsTypeToken(this)).getType();
                List enrolled = (List)gson.fromJson(enrollArray.toString(), type);
                // The Gson result is copied into a fresh ArrayList before it is handed over.
                ArrayList enrolledList = new ArrayList();
                enrolledList.addAll(enrolled);
                ActivtyModel model = gson.fromJson(activityJson.toString(), ActivtyModel.class);
                this.ps.bindActivity(model, enrolledList);
            }
        } catch (Exception e) {
            // Any exception, such as a reply missing "activity" or "enrolllist", is printed.
            // bindActivity is then not called.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handlePsActivityDetailResponse((String) response);
    }
}
