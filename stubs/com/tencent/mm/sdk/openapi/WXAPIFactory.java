// Stand-in for the WeChat SDK (libammsdk) class com.tencent.mm.sdk.openapi.WXAPIFactory (not served by
// Maven Central in this package). The IWXAPI it makes behaves as when no WeChat client is installed:
// registerApp and sendReq return false and send nothing, so no sign-in code and no payment ever
// comes back (a payment stays unpaid); handleIntent finds no WeChat data in an intent, returns false
// and calls no handler.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return createWXAPI(context, appId, false);
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new NoClientWXAPI();
	}

	static class NoClientWXAPI implements IWXAPI {
		@Override
		public boolean registerApp(String appId) {
			return false;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			return false;
		}

		@Override
		public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
			return false;
		}
	}
}
