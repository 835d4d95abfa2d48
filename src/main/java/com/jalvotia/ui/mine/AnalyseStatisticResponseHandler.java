/*
 * Turns the statistics response into chart data for its fragment. On code 200 the statisticlist
 * field is deserialized with Gson into the fragment's units field, which is then passed to
 * showCharts; any other code leaves the charts untouched.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONObject;

//活动营销统计回调
class AnalyseStatisticResponseHandler extends ResponseCallback<String> {
    final AnalyseFragment owner;

    AnalyseStatisticResponseHandler(AnalyseFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleStatisticList(t);
    }

    public void handleStatisticList(String t) {
        Log.i("get_statistic_list", t);
        JSONObject object;
        try {
            object = new JSONObject(t);
            int code = object.getInt("code");
            if (200 == code) {
                // The generic list type comes from UnitListType so Gson can build typed elements
                // instead of plain maps.
                Type type = new UnitListType(this).getType();
                Gson gson = new Gson();
                // units is stored on the fragment before drawing, so the parsed data stays
                // available after this call.
                owner.units = gson.fromJson(object.getString("statisticlist"),
                        type);
                owner.showCharts(owner.units);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
