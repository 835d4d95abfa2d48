/*
 * Handles a finance-list reply for TreasureActivity. The loading indicator is stopped first, then
 * a 200 code with a non-empty billlist array stores totalcount in the total matching billType,
 * deserializes the array into Bill objects and calls onBillsLoaded with the same billType. Empty
 * arrays show a no-data toast, and any exception shows an error toast.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.model.Bill;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class FinanceListCallback extends ResponseCallback {
    private final TreasureActivity activity;
    /**
     * Selects which total receives totalcount: 0 writes billTotal, 1 writes recordTotal;
     * onBillsLoaded also receives it.
     */
    private final int billType;

    FinanceListCallback(TreasureActivity activity, int billType) {
        this.activity = activity;
        this.billType = billType;
    }

    @Override
    public void onResponse(Object response) {
        handleFinanceListResponse((String) response);
    }

    public void handleFinanceListResponse(String response) {
        Log.i("get_finance_list", response);
        try {
            // Called before parsing, so the indicator stops even when the reply is malformed or
            // its code is not 200.
            activity.finishLoading();
            JSONObject jo = new JSONObject(response);
            int code = jo.getInt("code");
            if (200 == code) {
                JSONArray jsonArray = jo.getJSONArray("billlist");
                // An empty array leaves both totals unchanged.
                if (jsonArray.length() == 0) {
                    Toast.makeText(activity.getApplicationContext(), "没有数据", Toast.LENGTH_SHORT).show();
                } else {
                    // Any billType other than 0 or 1 updates neither total but still hands the
                    // bills on.
                    if (billType == 0) {
                        activity.billTotal = jo.getInt("totalcount");
                    } else if (billType == 1) {
                        activity.recordTotal = jo.getInt("totalcount");
                    }
                    Gson gson = new Gson();
                    Type billsType = new FinanceListTypeToken(this).getType();
                    List<Bill> bills = gson.fromJson(jsonArray.toString(), billsType);
                    activity.onBillsLoaded(bills, billType);
                }
            }
        } catch (Exception e) {
            // Covers bad JSON, missing keys and Gson failures alike.
            Toast.makeText(activity.getApplicationContext(), "获取列表出错！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
