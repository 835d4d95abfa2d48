/*
 * Starts payment after the server accepts a recharge order. On code 200, the whole result object
 * is passed to sendPayRequest when payType is 0, or only its sign goes to requestPrepayId when
 * payType is 1.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

//提交充值的回调函数
class RechargeResponseHandler extends ResponseCallback<String> {
    final RechargeFragment owner;

    RechargeResponseHandler(RechargeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(String t) {
        handleRechargeResult(t);
    }

    public void handleRechargeResult(String t) {
        Log.i("recharge", t);
        JSONObject object;
        try {
            object = new JSONObject(t);
            int code = object.getInt("code");
            if (200 == code) {
                JSONObject result = object.getJSONObject("result");

                // 用户支付的sign
                String sign = result.getString("sign");

                if (owner.payType == 0) {
                    owner.sendPayRequest(result);
                } else if (owner.payType == 1) {
                    owner.requestPrepayId(sign);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
