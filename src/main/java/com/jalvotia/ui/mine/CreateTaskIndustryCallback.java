/*
 * Turns the server's industry list reply into Choose entries for the task creation screen, then
 * builds the picker that shows them. The picker gets a dismiss listener that writes the choice
 * back into the activity, whose commerces list and industryPicker field are filled here.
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

class CreateTaskIndustryCallback extends ResponseCallback {

    final CreateTaskActivity activity;

    CreateTaskIndustryCallback(CreateTaskActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The cast means the base callback must deliver the body as a String; any other type
        // throws ClassCastException here.
        parseIndustryResponse((String)response);
    }

    public void parseIndustryResponse(String response){
        Log.i("search_commerce", response);
        try {
            JSONObject result = new JSONObject(response);
            String code = result.getString("code");
            // The code is compared as a string, and any reply other than "200" leaves the list and
            // picker untouched without a message.
            if ("200".equals(code)) {
                JSONArray industryLists = result.getJSONArray("industrylist");
                for (int i = 0; i < industryLists.length(); i++) {
                    Choose info = new Choose();
                    JSONObject on = industryLists.getJSONObject(i);
                    info.setId(on.getString("id"));
                    info.setName(on.getString("name"));
                    // Entries are appended, so a second successful reply adds the same entries
                    // again.
                    activity.commerces.add(info);
                }
                activity.industryPicker = new IndustryPicker(activity, activity.commerces);
                activity.industryPicker.setOnDismissListener(new CreateTaskIndustryDismissListener(this));
            }
        } catch (JSONException e) {
            Toast.makeText(activity.getApplicationContext(), "请求错误，请重试！", Toast.LENGTH_LONG).show();
        }
    }
}
