/*
 * Loads the reminder choices for the reminder screen. On code 200 the alertlist field is
 * deserialized with Gson into a list of Choose and passed to showReminders. Other codes show
 * nothing new, and parse errors are logged.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.model.Choose;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

//获取提醒列表回调
class RemindListResponseHandler extends ResponseCallback<String> {
    final RemindActivity owner;

    RemindListResponseHandler(RemindActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleRemindList(t);
    }

    public void handleRemindList(String t) {
        Log.i("get_alert_list", t);
        JSONObject object;
        try {
            object = new JSONObject(t);
            int code = object.getInt("code");
            if (200 == code) {
                Gson gson = new Gson();
                // A TypeToken subclass supplies the element type, so Gson returns Choose objects
                // rather than untyped maps.
                Type type = new RemindListTypeToken(this)
                        .getType();
                ArrayList<Choose> list = gson.fromJson(
                        object.getString("alertlist"), type);

                owner.showReminders(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
