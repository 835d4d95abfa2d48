package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.ui.trend.TrendDetailActivity;
import com.jalvotia.widget.ShareWindow;

import org.junit.Test;

public class ShareTest extends TrendTestBase {

	@Test
	public void sharesATrendThroughTheShareWindowWhichRecordsTheShare() throws Exception {
		signIn("3", 3, 1);
		TrendDetailActivity detail = openDetail(2);
		detail.findViewById(R.id.share_icon).performClick();
		View wechat = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.share_wechat);
		wechat.performClick();
		// the ShareSDK stand-in reaches no service; the platform's report of a completed share is
		// what a real one would send the window
		((ShareWindow) shadowOf(wechat).getOnClickListener()).onComplete(null, 9, null);
		waitForToast("分享成功!");
		assertEquals("分享 2", text(detail, R.id.radio_share_list));
		detail.findViewById(R.id.radio_share_list).performClick();
		waitForCount((ListView) detail.findViewById(R.id.list_comment), 2);
	}
}
