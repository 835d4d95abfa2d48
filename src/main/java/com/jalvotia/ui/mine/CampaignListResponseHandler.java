/*
 * Fills the campaign list screen from the server response. The owner's loading indicator is
 * stopped first. Then, on code 200, an empty activitylist array is reported with a toast, while a
 * non-empty one is parsed with Gson and handed to showCampaigns after totalCount is updated.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.model.Campaign;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.ToastUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CampaignListResponseHandler extends ResponseCallback<String> {
    final MyCampaignActivity owner;

    CampaignListResponseHandler(MyCampaignActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleCampaignList(t);
    }

    public void handleCampaignList(String t) {
        Log.i("get_my_activity_list", t);
        JSONObject object;
        try {
            // Stopping the loader before parsing means it also stops when the body is not valid
            // JSON.
            owner.stopListLoading();
            object = new JSONObject(t);
            int code = object.getInt("code");
            if (200 == code) {
                JSONArray array = object.getJSONArray("activitylist");
                // On an empty page totalCount is left unchanged and nothing new is shown.
                if (array.length() == 0) {
                    ToastUtil.show(owner, "没有数据");
                } else {
                    owner.totalCount = object.getInt("totalcount");
                    Type type = new CampaignListTypeToken(this).getType();
                    // The array is turned back into text because Gson parses it here from a string
                    // together with the captured list type.
                    ArrayList<Campaign> clist = new Gson().fromJson(
                            array.toString(), type);
                    owner.showCampaigns(clist);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
