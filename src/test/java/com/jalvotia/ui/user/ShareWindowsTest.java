package com.jalvotia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.widget.ShareWindowNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

/** The news share window shares through ShareSDK and records a completed share. */
public class ShareWindowsTest extends ServerTestBase {

	@Test
	public void newsShareIsCancelledByTheStandInAndACompletedOneIsRecorded() throws Exception {
		MyApplication.getInstance().setLoggedIn(true);
		MyApplication.getInstance().setHxUsername("3");
		Activity host = Robolectric.setupActivity(Activity.class);
		ShareWindowNew window = new ShareWindowNew(host, host.getWindow().getDecorView(), "news");
		// A one-element array, since the anonymous listener can only change state through a final
		// reference; onShareSuccess sets it and the final wait polls it.
		final boolean[] shared = new boolean[1];
		window.setShareListener("2001", new ShareWindowNew.ShareListener() {
			public String getShareUrl() {
				return "http://app.share.example/news/2001";
			}

			public String getSharedTitle() {
				return "新闻";
			}

			public String getShareImageUrl() {
				return "";
			}

			public String getShareImageFile() {
				return "";
			}

			public String getSharedContent() {
				return "商会新闻";
			}

			public void onShareSuccess() {
				shared[0] = true;
			}
		});
		window.popup();
		// The window shows its choices as a popup, taken here from the application's shadow.
		PopupWindow menu = shadowOf(app).getLatestPopupWindow();
		menu.getContentView().findViewById(R.id.share_wechat).performClick();
		// The stub posts onCancel to the main looper, so the looper is idled before the toast and
		// the popup are checked.
		ShadowLooper.idleMainLooper();
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
		assertFalse(menu.isShowing());
		// what a platform that completes tells the window: the share is recorded on the server
		window.onComplete(ShareSDK.getPlatform(host, Wechat.NAME), Platform.ACTION_SHARE, null);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return shared[0];
			}
		});
		assertEquals("分享成功!", ShadowToast.getTextOfLatestToast());
	}
}
