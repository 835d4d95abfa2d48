/*
 * Calls PayTask.pay with the stored payInfo and posts the returned string to the fragment's
 * handler as message what 1, the code PayResultHandler reads as a payment result.
 */
package com.jalvotia.ui.primary;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class PayRunnable implements Runnable {
    final String payInfo;
    final BasePayFragment fragment;

    PayRunnable(BasePayFragment fragment, String payInfo) {
        this.fragment = fragment;
        this.payInfo = payInfo;
    }

    @Override
    public void run() {
        PayTask alipay = new PayTask(fragment.getActivity());
        // Any exception from pay or from posting is caught here, and then no message is sent.
        try {
            // 调用支付接口
            String result = alipay.pay(this.payInfo);
            // 组装消息
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;

            // 发送消息
            this.fragment.handler.sendMessage(msg);
        } catch (Exception e) {
        }
    }
}
