/*
 * Reads the current user for DetailActivity and picks which detail fragment to add. On code 200,
 * Gson maps "user" to MyInfo and the role is stored as activity.type. addDetailFragment then gets
 * the commerce id, the company id or the user's own id for roles 1, 2 or 3.
 */
package com.jalvotia.ui.trend;

import android.util.Log;

import com.jalvotia.model.MyInfo;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

class MyInfoResponseHandler extends ResponseCallback {
    final DetailActivity activity;
    MyInfoResponseHandler(DetailActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object object) {
        parseMyInfo((String)object);
    }
    public void parseMyInfo(String response) {
        Log.i("get_my_info",response);
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            if(200 == code) {
                Gson gson = new Gson();
                MyInfo me = gson.fromJson(json.getString("user"),MyInfo.class);
                // The role is stored before the switch, so activity.type is set even when no case
                // matches.
                activity.type = me.getRole();
                // Any role other than 1, 2 or 3 matches no case, so no fragment is added.
                switch(activity.type) {
                    case 1:
                        activity.addDetailFragment(me.getCommerceid());
                        break;
                    case 2:
                        activity.addDetailFragment(me.getCompanyid());
                        break;
                    case 3:
                        activity.addDetailFragment(me.getId());
                        break;
                }
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
