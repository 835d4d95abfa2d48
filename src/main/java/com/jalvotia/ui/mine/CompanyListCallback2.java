/*
 * Handles the company-list reply for SelectCompanyActivity. With code 200, a non-empty companylist
 * array is deserialized into Choose items through CompanyListTypeToken2 and passed to
 * showCompanies. An empty array shows a no-data toast, makes emptyView visible and empties the
 * existing list. Other codes and parse failures only log.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalvotia.model.Choose;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CompanyListCallback2 extends ResponseCallback {
    private final SelectCompanyActivity activity;

    CompanyListCallback2(SelectCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleCompanyListResponse((String) response);
    }

    public void handleCompanyListResponse(String response) {
        Log.i("get_company_list", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                JSONArray jsonArray = jsonObject.getJSONArray("companylist");
                // Empty results must also clear old rows; otherwise the companies from the
                // previous choice would stay on screen under the empty view.
                if (jsonArray.length() == 0) {
                    Toast.makeText(activity, "没有数据", Toast.LENGTH_SHORT).show();
                    activity.emptyView.setVisibility(View.VISIBLE);
                    // A null adapter means no list has been shown yet, so there is nothing to
                    // clear.
                    if (activity.companyAdapter != null) {
                        activity.companies.clear();
                        // The adapter is notified after clearing the shared companies list it
                        // reads from, so the ListView redraws empty.
                        activity.companyAdapter.notifyDataSetChanged();
                    }
                } else {
                    Gson gson = new Gson();
                    Type userList = new CompanyListTypeToken2(this).getType();
                    // For example, an array of two objects yields a two-item list in the same
                    // order.
                    ArrayList<Choose> resultList = gson.fromJson(jsonArray.toString(), userList);
                    activity.showCompanies(resultList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
