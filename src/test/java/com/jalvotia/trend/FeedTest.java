/*
 * Walks the trend tab of the main screen. It checks the newest row (a relay showing its remark and
 * the original author) and the banner's four ads, where a clickable ad starts WebActivity with a
 * url on 127.0.0.1. It also checks load-more and refresh, and a rotation with the messages tab
 * open. After the rotation the fragment manager holds exactly the fragments tagged "0" and "2",
 * with the feed visible, and tapping the tab again shows the restored messages fragment without
 * adding a third.
 */
package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.mine.WebActivity;

import org.junit.Test;
import org.taptwo.android.widget.ViewFlow;

import java.util.concurrent.Callable;

public class FeedTest extends TrendTestBase {

	@Test
	public void browsesTheFeedWithItsBannerRefreshesLoadsMoreAndOpensAnAd() throws Exception {
		openFeed();
		// newest first: person1's relay of the chamber's trend
		View relay = row(feedList(), 0);
		assertEquals("值得一看", ((TextView) relay.findViewById(R.id.trend_text)).getText().toString());
		assertEquals("江苏商会", ((TextView) relay.findViewById(R.id.detail_username)).getText().toString());

		ViewFlow banner = (ViewFlow) feed.getView().findViewById(R.id.viewflow);
		Adapter ads = banner.getAdapter();
		assertEquals(4, ads.getCount());
		for (int i = 0; i < ads.getCount(); i++) {
			View ad = ads.getView(i, null, banner);
			// Only ads with a click listener are clicked, since some banner views do nothing on a
			// tap.
			if (ad.hasOnClickListeners()) {
				ad.performClick();
			}
		}
		Intent web = waitForStarted();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1"));

		// Load-more pushes the list past 15 rows, and refresh then brings it back to exactly 15,
		// so both paths are seen to reach the server.
		feed.onLoadMore();
		waitForMore(feedList(), 15);
		feed.onRefresh();
		waitForCount(feedList(), 15);

		// turned on the messages tab: the feed shows again, and the messages tab is the restored one
		main.findViewById(R.id.tab03).performClick();
		// turn recreates the activity, and main is reassigned so that the Callables below read the
		// new instance's fragment manager.
		main = turn(main);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return main.getSupportFragmentManager().getFragments().size() == 2;
			}
		});
		assertTrue(main.getSupportFragmentManager().findFragmentByTag("2").isHidden());
		assertFalse(main.getSupportFragmentManager().findFragmentByTag("0").isHidden());
		main.findViewById(R.id.tab03).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !main.getSupportFragmentManager().findFragmentByTag("2").isHidden();
			}
		});
		assertEquals(2, main.getSupportFragmentManager().getFragments().size());
	}
}
