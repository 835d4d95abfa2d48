/*
 * Turns payment results into user feedback on the thread whose looper this handler was created on.
 * Each message's obj must be a String, since it is cast and parsed into a PayResult before the
 * switch; codes other than 1 and 2 are parsed and ignored.
 */
package com.jalvotia.ui.primary;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.jalvotia.model.PayResult;
import com.jalvotia.util.ToastUtil;

class PayResultHandler extends Handler {
    final BasePayFragment fragment;
    PayResultHandler(BasePayFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        PayResult payResult = new PayResult((String) msg.obj);
        switch (msg.what) {
            case 1:
                fragment.orderId = payResult.getResultStatus();
                // The result status is kept in the fragment's orderId; only "9000" opens the
                // confirm dialog whose OK ends the activity, while "8000" and every other status
                // just toast the memo.
                if (TextUtils.equals(fragment.orderId, "9000")) {
                    ToastUtil.showConfirm(fragment.getActivity(), "支付成功，点击确定返回", new PayDialogCallback(this));
                } else if (TextUtils.equals(fragment.orderId, "8000")) {
                    ToastUtil.show(fragment.getActivity(), payResult.getMemo());
                } else {
                    ToastUtil.show(fragment.getActivity(), payResult.getMemo());
                }
                break;
            case 2:
                ToastUtil.show(this.fragment.getActivity(), new StringBuilder("检查结果为：").append(payResult.getMemo()).toString());
                break;
        }
    }
}
