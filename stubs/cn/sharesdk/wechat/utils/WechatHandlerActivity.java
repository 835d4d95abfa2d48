// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WechatHandlerActivity (Mob ShareSDK, not served by
// Maven Central): the base of the activity WeChat starts. Without WeChat no message arrives, so the
// two hooks are never called by the stand-in; subclasses override them.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
	public void onGetMessageFromWXReq(WXMediaMessage msg) {
	}

	public void onShowMessageFromWXReq(WXMediaMessage msg) {
	}
}
