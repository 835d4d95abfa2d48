/*
 * Parses the category reply from the server and hands the categories to the activity list screen's
 * type popup. onResponse casts the raw reply to a String and delegates. When "code" is "200", the
 * "categorylist" array is converted by Gson into the element type from CityListTypeToken, copied
 * into a new ArrayList and passed to showTypePopup.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ActivityCategoryCallback extends ResponseCallback {
    final ActivityListActivity activity;

    ActivityCategoryCallback(ActivityListActivity activity) {
        this.activity = activity;
    }

    public void handleCategoryResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            String code = json.optString("code");
            if ("200".equals(code)) {
                JSONArray categoryArray = json.getJSONArray("categorylist");
                Gson gson = new Gson();
                // CityListTypeToken supplies the generic list type, so Gson builds typed elements
                // instead of raw maps.
                Type type = (new CityListTypeToken(this)).getType();
                List categories = (List)gson.fromJson(categoryArray.toString(), type);
                ArrayList categoryList = new ArrayList();
                categoryList.addAll(categories);
                this.activity.showTypePopup(this.activity.getApplicationContext(), categoryList);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, for example when "categorylist" is missing. The
            // popup is then not shown.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleCategoryResponse((String) response);
    }
}
