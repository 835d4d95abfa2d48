/*
 * Fills CommerceSearchActivity's full list from a search reply. With code "200", each entry of
 * "commercelist" becomes a Choose holding its id and name and is appended to allItems, after which
 * showAll refreshes the screen. A JSON error shows a long toast instead.
 */
package com.jalvotia.ui.trend;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.model.Choose;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommerceSearchResponseHandler extends ResponseCallback {
    final CommerceSearchActivity activity;
    CommerceSearchResponseHandler(CommerceSearchActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object object) {
        parseCommerceSearch((String) object);
    }

    public void parseCommerceSearch(String response) {
        // The dialog is closed before parsing, so it also goes away when the reply cannot be read.
        DialogUtil.dismissProgressDialog();
        Log.i("search_commerce", response);
        try {
            JSONObject json = new JSONObject(response);
            String code = json.getString("code");
            if ("200".equals(code)) {
                JSONArray jsonArray = json.getJSONArray("commercelist");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Choose choose = new Choose();
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    choose.setId(jsonObject.getString("id"));
                    choose.setName(jsonObject.getString("name"));
                    // Entries are appended rather than replacing earlier ones, so a second reply
                    // adds to whatever allItems already holds.
                    activity.allItems.add(choose);
                }
                activity.showAll();
            }
        } catch (JSONException e) {
            Toast.makeText(activity.getApplicationContext(), "请求错误，请重试！", Toast.LENGTH_LONG).show();
        }
    }
}
