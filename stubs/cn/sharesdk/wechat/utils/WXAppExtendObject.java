// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXAppExtendObject (Mob ShareSDK, not served by
// Maven Central): the app-defined extra information of a WXMediaMessage.
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
	public String extInfo;
	public String filePath;
}
