// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone (QQ zone; Mob ShareSDK, not served by Maven Central).
// Shares nothing: see cn.sharesdk.framework.Platform.share.
package cn.sharesdk.tencent.qzone;

import android.content.Context;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
	public static final String NAME = "QZone";

	public QZone(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}

	public static class ShareParams extends Platform.ShareParams {
	}
}
