/*
 * Turns the industry-list reply into Choose objects for SelectCompanyActivity. A 200 code with a
 * non-empty industrylist array is deserialized with Gson and passed to showIndustries; an empty
 * array shows a no-data toast and leaves the spinner unchanged. Other codes and parse failures
 * produce no visible feedback.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.model.Choose;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CommerceListCallback extends ResponseCallback {
    private final SelectCompanyActivity activity;

    CommerceListCallback(SelectCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCommerceListResponse((String) response);
    }

    public void handleCommerceListResponse(String response) {
        Log.i("get_commerce_list", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                JSONArray jsonArray = jsonObject.getJSONArray("industrylist");
                // An empty array never reaches showIndustries, so earlier entries stay in place.
                if (jsonArray.length() == 0) {
                    Toast.makeText(activity, "没有数据", Toast.LENGTH_SHORT).show();
                } else {
                    Gson gson = new Gson();
                    // The TypeToken subclass carries the generic ArrayList<Choose> type, which
                    // erasure would otherwise lose, so Gson builds Choose elements.
                    Type userList = new CommerceListTypeToken(this).getType();
                    // The array is written back to a string because Gson reads text, not org.json
                    // objects.
                    ArrayList<Choose> resultList = gson.fromJson(jsonArray.toString(), userList);
                    activity.showIndustries(resultList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
