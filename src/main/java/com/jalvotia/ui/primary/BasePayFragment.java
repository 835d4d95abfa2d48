/*
 * Sends a payment request to the payment SDK from server data. sendPayRequest copies the appid,
 * partnerid, prepayid, timestamp, package, noncestr and sign fields of the JSON into a PayReq,
 * registers the app id and sends the request. requestPrepayId runs a PayRunnable on a new thread,
 * and a PayResultHandler bound to this fragment is kept in handler. onCreate builds wxApi, so
 * sendPayRequest needs onCreate to have run first.
 */
package com.jalvotia.ui.primary;

import android.os.Bundle;
import android.os.Handler;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public abstract class BasePayFragment extends BaseSoftFragment {
    public String orderId = null;
    /**
     * Declares its own handler, which hides BaseFragment.handler in code that sees this class.
     */
    Handler handler = new PayResultHandler(this);

    public void requestPrepayId(String prepay) {
        PayRunnable payRunnable = new PayRunnable(this, prepay);
        // A plain thread that is not tied to the fragment lifecycle. PayRunnable receives this
        // fragment and the prepay string.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void sendPayRequest(JSONObject dataJson) {

        // optString returns an empty string for a missing key instead of throwing, so absent
        // fields go into the request as empty values.
        String appId = dataJson.optString("appid");
        String partnerId = dataJson.optString("partnerid");
        String prepayId = dataJson.optString("prepayid");
        String timeStamp = dataJson.optString("timestamp");
        String packageValue = dataJson.optString("package");
        String nonceStr = dataJson.optString("noncestr");
        String orderSign = dataJson.optString("sign");

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;

        req.packageValue = packageValue;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;

        req.sign = orderSign;

        // The app id comes from the server data and is registered on each call, just before the
        // request is sent.
        wxApi.registerApp(appId);
        wxApi.sendReq(req);
    }

    private IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
        orderId = null;
    }
}
