/*
 * Handles a page of activities for the activity list screen. onListLoadFinished runs before
 * parsing, so the list leaves its loading state even for a bad reply. On code "200", "totalcount"
 * is stored in pendingIndex. The "activitylist" array is parsed into ActivityList items through
 * ActivityListTypeToken and passed to onActivitiesLoaded.
 */
package com.jalvotia.ui.discover;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ActivityListCallback extends ResponseCallback {
    final ActivityListActivity activity;

    ActivityListCallback(ActivityListActivity activity) {
        this.activity = activity;
    }

    public void handleActivityListResponse(String response) {
        Log.i("response", response);

        try {
            this.activity.onListLoadFinished();
            JSONObject json = new JSONObject(response);
            if ("200".equals(json.optString("code"))) {
                // optInt gives 0 when "totalcount" is missing or not numeric.
                this.activity.pendingIndex = json.optInt("totalcount");
                JSONArray activityArray = json.getJSONArray("activitylist");
                Gson gson = new Gson();
                Type type = (new ActivityListTypeToken(this)).getType();
                List activities = (List)gson.fromJson(activityArray.toString(), type);
                this.activity.onActivitiesLoaded(activities);
            }
        } catch (JSONException e) {
            // Only JSONException is caught. A Gson parse error is a runtime exception and leaves
            // this method.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleActivityListResponse((String) response);
    }
}
