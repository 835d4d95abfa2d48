// Stand-in for the WeChat SDK (libammsdk) class com.tencent.mm.sdk.modelbase.BaseReq (not served by
// Maven Central in this package): a request the app sends to WeChat.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
	public String openId;

	public abstract int getType();
}
