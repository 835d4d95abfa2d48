/*
 * Handles the ad-list reply for YiduFragment. It logs the raw text and closes the progress dialog.
 * Only when the JSON field "code" reads "200" does it read "adlist" into a List<AdListModel> and
 * pass it, with the fragment's view, to setupBanner. Parse failures are printed and dropped, so
 * the banner is left as it was.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.util.Log;

import com.jalvotia.model.AdListModel;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

class AdListResponseHandler extends ResponseCallback {
    final YiduFragment fragment;
    AdListResponseHandler(YiduFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object object) {
        // The reply object is cast to String outside the try block, so a non-string reply throws
        // here instead of being caught below.
        parseAdList((String)object);
    }
    public void parseAdList(String response) {
        try {
            Log.i("get_advertisement_list",response);
            DialogUtil.dismissProgressDialog();
            JSONObject json = new JSONObject(response);
            String code = json.optString("code");
            if(TextUtils.equals("200",code)) {
                Gson gson = new Gson();
                Type listType = new AdListTypeToken(this).getType();
                List<AdListModel> adList = (List<AdListModel>) gson.fromJson(DialogUtil.unpack(json.getString("adlist")),listType);
                fragment.setupBanner(fragment.getView(),adList);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
