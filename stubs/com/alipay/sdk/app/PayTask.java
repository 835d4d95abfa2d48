// Stand-in for the Alipay SDK class com.alipay.sdk.app.PayTask (not served by Maven Central). No
// Alipay service is reached, so pay() never pays: it answers at once, in Alipay's result format,
// with resultStatus 6001 (not paid; 9000 would mean paid) and memo "支付未完成" (payment not completed).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo) {
		return "resultStatus={6001};memo={支付未完成};result={}";
	}
}
