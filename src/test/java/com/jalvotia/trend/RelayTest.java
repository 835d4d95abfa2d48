/*
 * Signed in as account 2, relays the chamber's trend from its detail screen. The flow goes through
 * the share popup to the relay screen, which shows the original author as "@江苏商会", then adds a
 * remark and ticks the checkbox before submitting. The share count on the detail screen goes from
 * 1 to 2. After a feed refresh, the newest row shows the remark, the relaying user and the
 * original author.
 */
package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.trend.TrendDetailActivity;
import com.jalvotia.ui.trend.TrendRelayActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

public class RelayTest extends TrendTestBase {

	@Test
	public void relaysATrendWithARemarkAndTheFeedShowsTheRelay() throws Exception {
		signIn("2", 2, 1);
		TrendDetailActivity detail = openDetail(2);
		detail.findViewById(R.id.share_icon).performClick();
		// The share icon opens a popup window, and its relay entry starts TrendRelayActivity.
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_relayto).performClick();
		final TrendRelayActivity relay = next(TrendRelayActivity.class);
		assertEquals("@江苏商会", text(relay, R.id.tv_zhuanfaname));
		((EditText) relay.findViewById(R.id.comment_input)).setText("推荐给大家");
		((CheckBox) relay.findViewById(R.id.check_forwording)).setChecked(true);
		// The title bar's button submits, and the relay screen finishing is the sign that the
		// submit completed.
		clickTitleButton(relay);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return relay.isFinishing();
			}
		});
		// The relay's result is handed back to the detail screen, which updates its share count
		// from "分享 1" to "分享 2".
		returnResult(detail, relay);
		assertEquals("分享 2", text(detail, R.id.radio_share_list));

		// The refresh is asynchronous, so the wait is for the remark to reach row 0 before its
		// names are read.
		feed.onRefresh();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "推荐给大家".equals(((TextView) row(feedList(), 0).findViewById(R.id.trend_text)).getText().toString());
			}
		});
		assertEquals("李明", ((TextView) row(feedList(), 0).findViewById(R.id.trend_user_name)).getText().toString());
		assertEquals("江苏商会", ((TextView) row(feedList(), 0).findViewById(R.id.detail_username)).getText().toString());
	}
}
