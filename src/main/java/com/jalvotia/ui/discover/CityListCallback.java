/*
 * Parses the city list reply for the activity city popup. When the JSON code is "200", Gson maps
 * the citylist array into PopModel items, a leading "全部" entry with a null id is inserted, and the
 * list goes to ActivityListActivity.showCityPopup. onResponse casts the raw response to String and
 * delegates here.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.PopModel;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动城市弹出框里面的城市集合
 */
class CityListCallback extends ResponseCallback {

    final ActivityListActivity activity;
    CityListCallback(ActivityListActivity activity){
        this.activity = activity;
    }

    public void handleResponse(String response) {
        try {
            JSONObject responseObject = new JSONObject(response);
            // Any other code, or a missing one, shows no popup.
            if ("200".equals(responseObject.optString("code"))) {
                JSONArray cityArray = responseObject.getJSONArray("citylist");
                Gson gson = new Gson();
                Type type = new PopModelListToken(this).getType();
                List<PopModel> cityList = gson.fromJson(cityArray.toString(),type);
                ArrayList<PopModel> cityData = new ArrayList<>();
                // The result is copied into an ArrayList so index 0 can take the extra entry,
                // whatever list type Gson returned.
                cityData.addAll(cityList);
                // 第一个地址显示 全部
                PopModel popModel = new PopModel();
                popModel.setId(null);
                popModel.setName("全部");
                cityData.add(0, popModel);
                activity.showCityPopup(activity.getApplicationContext(), cityData);
            }
        }catch (JSONException e){
            // JSON parse failures are only printed, and no popup is shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

}
