/*
 * Opens My campaigns as user 2 and checks its single event, that loading more reports nothing
 * further, and that tapping the row opens the event detail by its activityId.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.discover.ActivityDetailActivity;
import com.jalvotia.ui.mine.MyCampaignActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** My campaigns, paged, and opening one (company1 is enrolled in event 2101 of the discover seed). */
public class CampaignTest extends MineTestBase {

	@Test
	public void listsMyCampaignsAndOpensOne() throws Exception {
		signIn("2", 2, 1);
		openMine();
		MyCampaignActivity campaigns = tap(R.id.campaign, MyCampaignActivity.class);
		ListView list = (ListView) campaigns.findViewById(R.id.list);
		waitForCount(list, 1);
		assertEquals("春季商会交流会", ((TextView) row(list, 0).findViewById(R.id.tv_title)).getText().toString());
		// tv_enroll shows the event's enrolment count, 2 here.
		assertEquals("2", ((TextView) row(list, 0).findViewById(R.id.tv_enroll)).getText().toString());
		campaigns.onLoadMore();
		assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
		// The click is on the row view itself, so the row's own listener starts the detail, not
		// the list's item listener.
		row(list, 0).performClick();
		Intent detail = waitForStarted();
		assertEquals(ActivityDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("2101", detail.getStringExtra("activityId"));
	}
}
