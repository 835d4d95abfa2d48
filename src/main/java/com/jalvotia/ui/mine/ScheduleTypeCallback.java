/*
 * Fills ChooseTypeActivity's type list from the schedule type response. On code 200, the typelist
 * array becomes Choose objects in activity.types, is shown through an ArrayAdapter and is wired to
 * a click listener that returns the tapped entry.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.jalvotia.model.Choose;
import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONObject;

import com.jalvotia.net.ResponseCallback;

class ScheduleTypeCallback extends ResponseCallback {
    final ChooseTypeActivity activity;

    ScheduleTypeCallback(ChooseTypeActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleTypeList(String s) {
        Log.i("get_schedule_type_list", s);
        try {
            JSONObject jsonObject = new JSONObject(s);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                JSONArray jsonArray = jsonObject.getJSONArray("typelist");
                // An empty array, like a code other than 200, leaves types and the list untouched.
                // Only the empty case shows a toast.
                if (jsonArray.length() == 0) {
                    Toast.makeText(activity.getApplicationContext(), "未获取到数据",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Gson gson = new Gson();
                    Type type = new ChooseTypeListToken(this).getType();
                    // The array is turned back into text so Gson can parse it with the captured
                    // ArrayList<Choose> type.
                    activity.types = gson.fromJson(jsonArray.toString(), type);
                    // The adapter wraps activity.types itself, so row positions match the indexes
                    // the click listener reads. Each row shows the element's toString.
                    ArrayAdapter<Choose> adapter = new ArrayAdapter<>(
                            activity, android.R.layout.simple_list_item_1,
                            activity.types);
                    activity.typeList.setAdapter(adapter);
                    activity.typeList.setOnItemClickListener(new ChooseTypeItemClickListener(this));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleTypeList((String) response);
    }
}
