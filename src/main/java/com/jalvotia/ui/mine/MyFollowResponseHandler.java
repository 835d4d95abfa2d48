/*
 * Turns a follow-list response into list updates for one tab of the attention screen. The refresh
 * flag and tab index are fixed for each request. An empty page on a refresh empties that tab's
 * list, and an empty page while loading more shows a no-more toast. A non-empty page is parsed
 * with Gson and passed to appendData.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.model.Attention;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

//我的关注回调
class MyFollowResponseHandler extends ResponseCallback<String> {
    final MyAttentionActivity owner;
    /**
     * 1 marks a request that reloads from the first page; any other value is treated as load-more.
     */
    final int refresh;
    /**
     * 0 selects the follow list and 1 the fans list.
     */
    final int tab;

    MyFollowResponseHandler(MyAttentionActivity owner, int refresh, int tab) {
        this.owner = owner;
        this.refresh = refresh;
        this.tab = tab;
    }

    @Override
    public void onResponse(String t) {
        handleFollowList(t);
    }

    public void handleFollowList(String t) {
        Log.i("get_my_follow", t);
        JSONObject object;
        try {
            // Refreshing stops before parsing so the list indicator also stops when the body is
            // bad.
            owner.stopRefreshing();
            object = new JSONObject(t);
            int code = object.getInt("code");
            if (200 == code) {
                Type type = new FollowListTypeToken(this).getType();
                JSONArray array = object.getJSONArray("followlist");
                if (array.length() == 0) {
                    if (refresh == 1) {
                        if (tab == 0) {
                            // A null adapter means that tab was never filled, so there is nothing
                            // to clear.
                            if (owner.followAdapter != null) {
                                owner.followList.clear();
                                owner.followAdapter.notifyDataSetChanged();
                            }
                        } else if (tab == 1) {
                            if (owner.fansAdapter != null) {
                                owner.fansList.clear();
                                owner.fansAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        owner.Toast("没有更多了");
                    }

                } else {
                    List<Attention> alist = new Gson().fromJson(
                            array.toString(), type);
                    owner.appendData(alist, tab);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
