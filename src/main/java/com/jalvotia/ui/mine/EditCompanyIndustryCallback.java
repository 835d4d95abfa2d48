/*
 * Parses one server reply with three lists, "industrylist", "epostlist" and "cpostlist", into
 * Choose entries for the company edit screen, and builds a picker with its own dismiss listener
 * over each. Entries of "industrylist" go into commerceList and nativePlacePicker, those of
 * "epostlist" into postList and commercePicker, and those of "cpostlist" into industryList and
 * postPicker.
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

class EditCompanyIndustryCallback extends ResponseCallback {

    final EditCompanyActivity activity;

    EditCompanyIndustryCallback(EditCompanyActivity activity){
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
            // Only code "200" proceeds; other codes build nothing and show no message.
            if ("200".equals(code)) {
                JSONArray industries = result.getJSONArray("industrylist");
                for (int i = 0; i < industries.length(); i++) {
                    Choose info = new Choose();
                    JSONObject on = industries.getJSONObject(i);
                    info.setId(on.getString("id"));
                    info.setName(on.getString("name"));
                    // Appended, so another successful reply adds the same entries again.
                    activity.commerceList.add(info);
                }
                // This picker's dismiss listener writes to industryView and industryId.
                activity.nativePlacePicker = new IndustryPicker(activity, activity.commerceList);
                activity.nativePlacePicker.setOnDismissListener(new EditCompanyIndustryDismissListener(this));

                JSONArray epostList = result.getJSONArray("epostlist");
                for (int i = 0; i < epostList.length(); i++) {
                    Choose info = new Choose();
                    JSONObject on = epostList.getJSONObject(i);
                    info.setId(on.getString("id"));
                    info.setName(on.getString("name"));
                    activity.postList.add(info);
                }
                activity.commercePicker = new IndustryPicker(activity, activity.postList);
                // Each picker is built right after its list is read. A missing or malformed later
                // array therefore leaves the earlier pickers in place and the later ones unset,
                // and shows the error toast.
                activity.commercePicker.setOnDismissListener(new FirstIndustryDismissListener(this));

                JSONArray cpostList = result.getJSONArray("cpostlist");
                for (int i = 0; i < cpostList.length(); i++) {
                    Choose info = new Choose();
                    JSONObject on = cpostList.getJSONObject(i);
                    info.setId(on.getString("id"));
                    info.setName(on.getString("name"));
                    activity.industryList.add(info);
                }
                activity.postPicker = new IndustryPicker(activity, activity.industryList);
                activity.postPicker.setOnDismissListener(new SecondIndustryDismissListener(this));
            }
        } catch (JSONException e) {
            Toast.makeText(activity.getApplicationContext(), "请求错误，请重试！", Toast.LENGTH_LONG).show();
        }
    }
}
