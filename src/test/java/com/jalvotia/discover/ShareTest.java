/*
 * Shares an event, a news item and an alliance entry, and checks that the event's and the news
 * item's share counts rise by one. The event's share list also grows to two rows. Each share goes
 * through the helper below and waits for its success toast. The news and alliance screens are
 * opened from home rows still loaded by openEvent.
 */
package com.jalvotia.discover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.ui.discover.ActivityDetailActivityPs;
import com.jalvotia.ui.discover.AdsDetailActivity;
import com.jalvotia.ui.discover.NewsDetailActivity;
import com.jalvotia.widget.ShareWindowNew;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShareTest extends DiscoverTestBase {

	/** Shares to WeChat from the window that `button` opens; the stand-in reaches no service, so the
	 * platform's report of a completed share is what a real one would send the window. */
	private void share(Activity screen, int button) throws Exception {
		// Clearing the recorded toasts keeps an earlier share's 分享成功! from satisfying this share's
		// wait.
		ShadowToast.reset();
		screen.findViewById(button).performClick();
		View wechat = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_wechat);
		wechat.performClick();
		((ShareWindowNew) shadowOf(wechat).getOnClickListener()).onComplete(null, 9, null);
		waitForToast("分享成功!");
	}

	@Test
	public void sharesAnEventANewsItemAndAnAllianceEntry() throws Exception {
		signIn("3", 3, 1);
		ActivityDetailActivityPs event = openEvent();
		share(event, R.id.activityShareButton);
		waitForText(event, R.id.activity_tab_share, "分享 2");
		waitForCount((ListView) event.findViewById(R.id.forum_reviewlist), 2);

		// home still holds the discover fragment that openEvent loaded, so its news and alliance
		// rows can be tapped while the event screen is on top.
		homeView(R.id.news_container).getChildAt(0).performClick();
		NewsDetailActivity news = next(NewsDetailActivity.class);
		waitForText(news, R.id.share_tab, "分享0");
		share(news, R.id.share);
		waitForText(news, R.id.share_tab, "分享 1");

		homeView(R.id.ads_container).getChildAt(0).performClick();
		AdsDetailActivity alliance = next(AdsDetailActivity.class);
		waitForText(alliance, R.id.ads_detail_ads_title_view, "远航贸易有限公司");
		share(alliance, R.id.ads_detail_share);
	}
}
