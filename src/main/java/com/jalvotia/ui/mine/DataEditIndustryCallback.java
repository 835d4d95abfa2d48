/*
 * Parses one server reply holding two lists, industries and posts, into Choose entries for the
 * profile edit screen. It builds a picker over each list with a dismiss listener that writes the
 * picked entry back, filling the activity's industries, posts, industryPicker and postPicker
 * fields.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class DataEditIndustryCallback extends ResponseCallback {

    final DataEditActivity activity;

    DataEditIndustryCallback(DataEditActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parseIndustryAndPostResponse((String)response);
    }

    public void parseIndustryAndPostResponse(String response) {
        Log.i("search_commerce", response);
        try {
            JSONObject result = new JSONObject(response);
            String code = result.getString("code");
            // Only code "200" proceeds; other codes silently leave both pickers unbuilt.
            if ("200".equals(code)) {
                JSONArray industryLists = result.getJSONArray("industrylist");
                for (int i = 0; i < industryLists.length(); i++) {
                    Choose info = new Choose();
                    JSONObject on = industryLists.getJSONObject(i);
                    info.setId(on.getString("id"));
                    info.setName(on.getString("name"));
                    // Appended rather than replaced, so repeated replies accumulate entries.
                    activity.industries.add(info);
                }

                // The industry picker is created before the post list is read. If "epostlist" is
                // missing or malformed, the industry picker already exists, the post picker stays
                // unset and an error toast appears.
                activity.industryPicker = new IndustryPicker(activity, activity.industries);
                activity.industryPicker.setOnDismissListener(new DataEditIndustryDismissListener(this));

                JSONArray epostLists = result.getJSONArray("epostlist");
                for (int i = 0; i < epostLists.length(); i++) {
                    Choose info = new Choose();
                    JSONObject on = epostLists.getJSONObject(i);
                    info.setId(on.getString("id"));
                    info.setName(on.getString("name"));
                    activity.posts.add(info);
                }
                activity.postPicker = new IndustryPicker(activity, activity.posts);
                activity.postPicker.setOnDismissListener(new DataEditPostDismissListener(this));
            }
        } catch (JSONException e) {
            Toast.makeText(activity.getApplicationContext(), "请求错误，请重试！", Toast.LENGTH_LONG).show();
        }
    }
}
