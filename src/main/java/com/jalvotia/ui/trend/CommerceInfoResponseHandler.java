/*
 * Loads commerce details for CCDetailFragment. When the reply's code is 200, Gson maps the
 * "commerce" field to a Commerce object, which is stored on the fragment and then shown through
 * showCommerce. Other codes and failed parses are printed or ignored.
 */
package com.jalvotia.ui.trend;

import android.util.Log;

import com.jalvotia.model.Commerce;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

class CommerceInfoResponseHandler extends ResponseCallback {
    final CCDetailFragment fragment;
    CommerceInfoResponseHandler(CCDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object object) {
        parseCommerceInfo((String)object);
    }
    public void parseCommerceInfo(String response) {
        Log.i("get_commerce_info",response);
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            if(200 == code) {
                Gson gson = new Gson();
                // The field is assigned before showCommerce runs, so showCommerce and any reader
                // of fragment.commerce see the same object.
                fragment.commerce = gson.fromJson(json.getString("commerce"),Commerce.class);
                fragment.showCommerce(fragment.commerce);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
