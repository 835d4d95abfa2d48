/*
 * Parses the industry search reply into three pick lists on CompanyRegisterActivity and builds one
 * IndustryPicker for each. industrylist fills industryItems and industryPicker, epostlist fills
 * provinceItems and businessPicker, and cpostlist fills cityItems and positionPicker. Each picker
 * gets a dismiss listener that writes the chosen name and id back to the activity.
 */
package com.jalvotia.ui.user;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.Choose;
import com.jalvotia.widget.IndustryPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IndustrySearchResponseHandler extends ResponseCallback {
    final CompanyRegisterActivity activity;

    IndustrySearchResponseHandler(CompanyRegisterActivity activity) {
        this.activity = activity;
    }

    public void handleIndustrySearchResponse(String response) {
        Log.i("search_commerce", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A code other than "200" does nothing: no picker is built and no message is shown.
            if ("200".equals(jsonObject.getString("code"))) {
                JSONArray ja = jsonObject.getJSONArray("industrylist");
                for (int i = 0; i < ja.length(); i++) {
                    Choose item = new Choose();
                    JSONObject obj = ja.getJSONObject(i);
                    item.setId(obj.getString("id"));
                    item.setName(obj.getString("name"));
                    // Items are appended and the list is never cleared, so a second successful
                    // reply adds every entry again.
                    activity.industryItems.add(item);
                }

                // Each array entry needs string "id" and "name" keys; a missing key raises
                // JSONException and stops parsing at that point.
                activity.industryPicker = new IndustryPicker(activity, activity.industryItems);
                activity.industryPicker.setOnDismissListener(new CommerceIndustryListener(this));

                ja = jsonObject.getJSONArray("epostlist");
                for (int i = 0; i < ja.length(); i++) {
                    Choose item = new Choose();
                    JSONObject obj = ja.getJSONObject(i);
                    item.setId(obj.getString("id"));
                    item.setName(obj.getString("name"));
                    activity.provinceItems.add(item);
                }

                activity.businessPicker = new IndustryPicker(activity, activity.provinceItems);
                activity.businessPicker.setOnDismissListener(new EpostIndustryListener(this));

                ja = jsonObject.getJSONArray("cpostlist");
                for (int i = 0; i < ja.length(); i++) {
                    Choose item = new Choose();
                    JSONObject obj = ja.getJSONObject(i);
                    item.setId(obj.getString("id"));
                    item.setName(obj.getString("name"));
                    activity.cityItems.add(item);
                }

                activity.positionPicker = new IndustryPicker(activity, activity.cityItems);
                activity.positionPicker.setOnDismissListener(new CpostIndustryListener(this));
            }
        } catch (JSONException e) {
            Toast.makeText(activity.getApplicationContext(), "请求错误，请重试！", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleIndustrySearchResponse((String) response);
    }
}
