/*
 * Parses the balance reply as JSON and, only when its code is 200, stores the balance on
 * TreasureActivity and shows it in balanceText with two decimals.
 */
package com.jalvotia.ui.mine;

import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class BalanceCallback extends ResponseCallback {
    private final TreasureActivity activity;

    BalanceCallback(TreasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        handleBalanceResponse((String) response);
    }

    public void handleBalanceResponse(String response) {
        try {
            JSONObject jo = new JSONObject(response);
            int code = jo.getInt("code");
            if (200 == code) {
                activity.balance = jo.getDouble("balance");
                // Two-decimal formatting rounds half up, so 12.5 shows as 12.50 and 3.456 as 3.46.
                activity.balanceText.setText(String.format("%.2f", activity.balance));
            }
        } catch (Exception e) {
            // Malformed JSON or a missing code or balance key lands here and shows the error
            // toast; a non-200 code shows nothing at all.
            Toast.makeText(activity.getApplicationContext(), "获取帐户余额出错！", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
}
