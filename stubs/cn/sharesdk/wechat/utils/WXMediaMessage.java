// Stand-in for ShareSDK's cn.sharesdk.wechat.utils.WXMediaMessage (Mob ShareSDK, not served by Maven
// Central): a message WeChat hands to the app, with its media object.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
	public String title;
	public String description;
	public IMediaObject mediaObject;

	public interface IMediaObject {
	}
}
