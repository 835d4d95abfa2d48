/*
 * Shows a full-screen bottom popup menu for sharing content through ShareSDK to WeChat chat,
 * WeChat Moments, QQ, QZone or Sina Weibo, with the title also supplied by the caller. The
 * constructor builds the popup once and binds the five platform buttons and cancel to onClick. A
 * caller sets a ShareListener and then calls popup. Each click reads the link, title, text and
 * images from the listener, fills that platform's ShareParams and registers this object for the
 * result. A cancel or error shows a Toast. A completed share posts an "addshare" record whose type
 * depends on news, and a "200" response shows a message and calls onShareSuccess.
 */
package com.jalvotia.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.FileUtils;
import com.jalvotia.util.ImageUtils;
import com.jalvotia.model.Trend;
import com.jalvotia.ui.primary.MyApplication;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 新分享窗口
 */
public class ShareWindowNew implements OnClickListener, PlatformActionListener {
	/**
	 * Covers the whole screen and is created once in initWindow, which each constructor calls
	 * before popup or onClick can use it.
	 */
	private PopupWindow menu; // 分享按钮弹出菜单
	private Button cancel; // 取消按钮
	private View parent; // 菜单的父View
	/**
	 * Makes initWindow build the popup and bind listeners at most once.
	 */
	private boolean isInited = false;
	// 回调
	ShareListener sListener;
	Activity activity;
	/**
	 * Records the SHARE_TO_* code of the last platform clicked.
	 */
	private int method;

	public static final int SHARE_TO_WECHAT = 1;
	public static final int SHARE_TO_FRIENDS = 2;
	public static final int SHARE_TO_QQ = 3;
	public static final int SHARE_TO_QQZONE = 4;
	public static final int SHARE_TO_WEIBO = 5;
	/**
	 * Becomes the "contentid" field on completion; only the two-argument setShareListener sets it.
	 */
	private String contentId;

	/**
	 * This menu has no relay button. Each id must exist in R.layout.popuwindow_share, since its
	 * click listener is set without a null check.
	 */
	private int[] actionIds = new int[] { R.id.share_friends, R.id.share_qq, R.id.share_qzone,
			R.id.share_weibo, R.id.share_wechat };
	private Trend trend;
	/**
	 * Only the three-argument constructor sets this. When it is null or empty the share is
	 * recorded as type "1", otherwise as type "2".
	 */
	private String news;

	public ShareWindowNew(Activity activity, View view) {
		this.activity = activity;
		this.parent = view;
		initWindow();
	}

	public ShareWindowNew(Activity activity, View view, String news) {
		this.activity = activity;
		this.parent = view;
		this.news = news;
		initWindow();
	}

	View view1;

	private void initWindow() {
		if (!isInited) {
			isInited = true;
			view1 = View.inflate(activity, R.layout.popuwindow_share, null);
			cancel = (Button) view1.findViewById(R.id.pop_cancel);
			menu = new PopupWindow(view1, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

			for (int i = 0, j = actionIds.length; i < j; i++) {
				view1.findViewById(actionIds[i]).setOnClickListener(this);
			}

			cancel.setOnClickListener(this);
			menu.setFocusable(true);
			menu.setOutsideTouchable(true);
			menu.setAnimationStyle(R.style.Animations_GrowFromBottom);
		}

	}

	/**
	 * Set one of the listeners before the menu is used; while sListener is null, every click,
	 * including cancel, returns at once.
	 */
	public void setShareListener(String contentId, ShareListener sListener) {
		this.contentId = contentId;
		this.sListener = sListener;
	}

	public void setShareListener(ShareListener sListener) {
		this.sListener = sListener;
	}

	/**
	 * Anchored to the bottom of the parent's window with no offset, using the grow-from-bottom
	 * animation.
	 */
	public void popup() {
		menu.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

	/**
	 * Everything is read from the listener before the switch. So cancel also does nothing when the
	 * content and the local image path are both empty.
	 */
	@Override
	public void onClick(View v) {
		if (sListener == null) {
			return;
		}
		String url = sListener.getShareUrl();
		if (TextUtils.isEmpty(url)) {
		}
		String content = sListener.getSharedContent();
		// The same caller-supplied title is used for every platform.
		String title = sListener.getSharedTitle();
		File imageFile = null;
		String image = sListener.getShareImageFile();
		if (!TextUtils.isEmpty(image)) {
			imageFile = new File(image);
		}
		String imageUrl = sListener.getShareImageUrl();
		// Removes every literal "null" substring; for example "News null" becomes "News ".
		// getSharedContent must not return null.
		content = content.replaceAll("null", "");
		if (TextUtils.isEmpty(content) && TextUtils.isEmpty(image)) {
			return;
		}
		// Without a local image, the default drawable is cached as share_default.jpg and attached
		// instead.
		if (imageFile == null) {
			// 系统默认图片缓存为
			imageFile = ImageUtils.saveBitmap("share_default.jpg",
					FileUtils.getCacheDir().getAbsolutePath(),
					ImageUtils.loadBitmap(activity, R.drawable.ic_share_default));
		}
		switch (v.getId()) {
		case R.id.pop_cancel:
			if (menu.isShowing()) {
				menu.dismiss();
			}
			break;
		// 分享到微信
		case R.id.share_wechat:
			method = SHARE_TO_WECHAT;
			Platform wechat = ShareSDK.getPlatform(activity, Wechat.NAME);
			Wechat.ShareParams wcs = new Wechat.ShareParams();
			// With a link WeChat gets a webpage share; without one it gets an image share of the
			// local file.
			if (!TextUtils.isEmpty(url)) {
				wcs.setShareType(Wechat.SHARE_WEBPAGE);
			} else {
				if (imageFile != null) {
					wcs.setImagePath(imageFile.getAbsolutePath());
					wcs.setShareType(Wechat.SHARE_IMAGE);
				}
			}
			wcs.setTitle(title);
			wcs.setText(content);
			wcs.setImageUrl(imageUrl);
			wcs.setUrl(url);
			wechat.setPlatformActionListener(this);
			wechat.share(wcs);
			menu.dismiss();
			break;
		// 分享到微信朋友圈
		case R.id.share_friends:
			method = SHARE_TO_FRIENDS;
			Platform pfms = ShareSDK.getPlatform(activity, WechatMoments.NAME);
			WechatMoments.ShareParams ps = new WechatMoments.ShareParams();
			// With a link, a non-null imageUrl beats the local file even when it is empty. Unlike
			// the old window, the content is sent as text.
			if (!TextUtils.isEmpty(url)) {
				ps.setShareType(Wechat.SHARE_WEBPAGE);
				if (imageUrl != null) {
					ps.setImageUrl(imageUrl);
				} else if (imageFile != null) {
					ps.setImagePath(imageFile.getAbsolutePath());
				}
				ps.setUrl(url);
			} else {
				if (imageFile != null) {
					ps.setImagePath(imageFile.getAbsolutePath());
					ps.setShareType(Wechat.SHARE_IMAGE);
				}
			}
			ps.setTitle(title);
			ps.setText(content);
			pfms.setPlatformActionListener(this);
			pfms.share(ps);
			menu.dismiss();
			break;
		// 分享到QQ
		case R.id.share_qq:
			method = SHARE_TO_QQ;
			Platform qq = ShareSDK.getPlatform(activity, QQ.NAME);
			QQ.ShareParams qqs = new QQ.ShareParams();
			// A non-empty remote image URL wins over the local file, and the content is formatted
			// by DialogUtil.formatText.
			if (!TextUtils.isEmpty(imageUrl)) {
				qqs.setImageUrl(imageUrl);
			} else {
				if (imageFile != null) {
					qqs.setImagePath(imageFile.getAbsolutePath());
				}
			}
			qqs.setTitle(title);
			qqs.setText(DialogUtil.formatText(content));
			qqs.setTitleUrl(url);
			qqs.setSiteUrl(url);
			qqs.setUrl(url);
			qq.setPlatformActionListener(this);
			qq.share(qqs);
			menu.dismiss();
			break;
		// 分享到QQ空间
		case R.id.share_qzone:
			method = SHARE_TO_QQZONE;
			Platform pfms1 = ShareSDK.getPlatform(activity, QZone.NAME);
			QZone.ShareParams ps1 = new QZone.ShareParams();
			if (!TextUtils.isEmpty(imageUrl)) {
				ps1.setImageUrl(imageUrl);
			} else {
				if (imageFile != null) {
					ps1.setImagePath(imageFile.getAbsolutePath());
				}
			}
			ps1.setTitle(title);
			ps1.setText(DialogUtil.formatText(content));
			// The URLs are fetched from the listener again, and the site name is the content.
			ps1.setTitleUrl(sListener.getShareUrl());
			ps1.setSite(content);
			ps1.setSiteUrl(sListener.getShareUrl());
			pfms1.setPlatformActionListener(this);
			pfms1.share(ps1);
			menu.dismiss();
			break;
		// 分享到新浪微博
		case R.id.share_weibo:
			method = SHARE_TO_WEIBO;
			Platform wb = ShareSDK.getPlatform(activity, SinaWeibo.NAME);
			SinaWeibo.ShareParams wbs = new SinaWeibo.ShareParams();
			// Weibo always gets the local image. Here the body is the content and the title is the
			// caller's title, not the link.
			if (imageFile != null) {
				wbs.setImagePath(imageFile.getAbsolutePath());
			}
			if (!TextUtils.isEmpty(url)) {
				wbs.setShareType(SinaWeibo.SHARE_WEBPAGE);
			}
			wbs.setText(content);
			wbs.setTitle(title);
			wbs.setImageUrl(imageUrl);
			wbs.setUrl(url);
			wb.setPlatformActionListener(this);
			wb.share(wbs);
			menu.dismiss();
			break;
		}
		// Closes the menu after whichever case ran.
		menu.dismiss();
	}

	/**
	 * Platform callbacks give the user feedback; only onComplete goes on to record the share.
	 */
	@Override
	public void onCancel(Platform platform, int arg1) {
		Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onComplete(Platform platform, int arg1, HashMap<String, Object> arg2) {

		doAddShareSucess();
	}

	@Override
	public void onError(Platform platform, int arg1, Throwable arg2) {
		Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Builds contentid, type, userid (the Hx username) and acttype "addshare", then posts them
	 * through ApiClient to ShareNewSuccessCallback.
	 */
	private void doAddShareSucess() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("contentid", contentId);
		if (TextUtils.isEmpty(news)) {
			m.put("type", "1");
		} else {
			m.put("type", "2");
		}
		m.put("userid", MyApplication.getInstance().getHxUsername());
		m.put("acttype", "addshare");
		ApiClient.post(m, new ShareNewSuccessCallback(this));
	}

	/**
	 * Adds getSharedTitle to the old window's contract; the click handler reads all of these on
	 * every click.
	 */
	public interface ShareListener {
		String getShareUrl();
		String getSharedTitle();
		String getShareImageUrl();
		String getShareImageFile();
		String getSharedContent();

		void onShareSuccess();
	}

	/**
	 * Reads the window's sListener when the reply comes, so whichever listener is set at that
	 * moment gets onShareSuccess.
	 */
	private static final class ShareNewSuccessCallback extends ResponseCallback<String> {
		final ShareWindowNew shareWindowNew;

		ShareNewSuccessCallback(ShareWindowNew shareWindowNew) {
			this.shareWindowNew = shareWindowNew;
		}

		@Override
		public void onResponse(String response) {
			// Logs the raw reply at error level before any parsing.
			Log.e("share===", response);
			JSONObject json;
			try {
				json = new JSONObject(response);
				// A missing "code" reads as "", so only an exact "200" counts as success; JSON
				// errors are printed and ignored.
				if (!TextUtils.equals("200", json.optString("code"))) {
					return;
				}
				DialogUtil.showMessage(shareWindowNew.activity, "分享成功!");
				shareWindowNew.sListener.onShareSuccess();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
}
