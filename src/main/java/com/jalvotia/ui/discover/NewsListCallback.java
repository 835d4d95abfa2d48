/*
 * Handles the news list reply for NewsInfoActivity. The raw reply is logged and stopListRefresh
 * runs first, for any reply. The "code" field is read with getString. On "200" the "newslist"
 * array is parsed into NewsList items through NewsListTypeToken and passed to onNewsLoaded.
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

class NewsListCallback extends ResponseCallback {
    final NewsInfoActivity activity;

    NewsListCallback(NewsInfoActivity activity) {
        this.activity = activity;
    }

    public void handleNewsListResponse(String response) {
        try {
            Log.i("get_news_list", response);
            this.activity.stopListRefresh();
            JSONObject json = new JSONObject(response);
            // getString throws JSONException when "code" is missing, unlike optString, which would
            // return an empty string.
            if ("200".equals(json.getString("code"))) {
                JSONArray newsArray = json.optJSONArray("newslist");
                Gson gson = new Gson();
                Type type = (new NewsListTypeToken(this)).getType();
                List newsList = (List)gson.fromJson(newsArray.toString(), type);
                this.activity.onNewsLoaded(newsList);
            }
        } catch (JSONException e) {
            // Only JSONException is caught here, for example an unparseable reply or one with no
            // code.
            e.printStackTrace();
        }

    }

    @Override
    public void onResponse(Object response) {
        this.handleNewsListResponse((String) response);
    }
}
