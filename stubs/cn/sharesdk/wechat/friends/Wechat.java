// Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat (WeChat friends; Mob ShareSDK, not served by Maven Central).
// Shares nothing: see cn.sharesdk.framework.Platform.share.
package cn.sharesdk.wechat.friends;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
	public static final String NAME = "Wechat";

	public Wechat(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}

	public static class ShareParams extends Platform.ShareParams {
	}
}
