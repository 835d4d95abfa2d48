// Stand-in for the WeChat SDK (libammsdk) class com.tencent.mm.sdk.modelmsg.SendAuth (not served by
// Maven Central in this package): the WeChat sign-in request and its answer (the auth code).
package com.tencent.mm.sdk.modelmsg;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public final class SendAuth {
	public static final int COMMAND_SENDAUTH = 1;

	public static class Req extends BaseReq {
		public String scope;
		public String state;

		@Override
		public int getType() {
			return COMMAND_SENDAUTH;
		}
	}

	public static class Resp extends BaseResp {
		public String code;
		public String state;

		@Override
		public int getType() {
			return COMMAND_SENDAUTH;
		}
	}
}
