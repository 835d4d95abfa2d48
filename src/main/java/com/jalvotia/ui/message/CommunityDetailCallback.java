/*
 * Parses the community-detail JSON and passes the result to RecommendYiCircleDetailActivity.
 * onResponse casts the raw response to a String and hands it to handleDetailResponse, which
 * dismisses the loading dialog first. On code "200" with a community object, Gson decodes both the
 * member list and the community, and showDetail receives them together. Without a community object
 * the user gets a toast saying the circle may have been deleted.
 */
package com.jalvotia.ui.message;

import android.util.Log;

import com.jalvotia.model.GroupDetail;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CommunityDetailCallback extends ResponseCallback {
    final RecommendYiCircleDetailActivity activity;

    CommunityDetailCallback(RecommendYiCircleDetailActivity activity) {
        this.activity = activity;
    }

    public void handleDetailResponse(String str) {
        DialogUtil.dismissLoading();
        Log.e("蚁圈详情", str);
        try {
            JSONObject jSONObject = new JSONObject(str);
            if ("200".equals(jSONObject.getString("code"))) {
                JSONObject optJSONObject = jSONObject.optJSONObject("community");
                if (optJSONObject != null && !optJSONObject.equals("")) {
                    ArrayList arrayList;
                    JSONArray optJSONArray = optJSONObject.optJSONArray("memberlist");
                    Gson gson = new Gson();
                    // The token subclass keeps the generic ArrayList<Avatar> type at runtime, so
                    // Gson builds Avatar elements rather than untyped maps.
                    Type type = new MemberListTypeToken2(this).getType();
                    arrayList = new ArrayList();
                    // A missing or empty memberlist leaves arrayList empty rather than null, so
                    // showDetail never receives a null list.
                    if (optJSONArray != null && optJSONArray.length() > 0) {
                        arrayList.addAll((List) gson.fromJson(optJSONArray.toString(), type));
                    }
                    activity.showDetail(activity.getApplicationContext(), (GroupDetail) gson.fromJson(optJSONObject.toString(), GroupDetail.class), arrayList);
                } else {
                    activity.Toast("这个蚁圈可能已经被删除了！");
                }
            }
        } catch (JSONException e) {
            // Malformed JSON or a missing "code" key ends here with only a stack trace, after the
            // loading dialog is already gone.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object obj) {
        handleDetailResponse((String) obj);
    }
}
