/*
 * Drives each search kind through the helpers of SearchTestBase. openSearch signs in, opens the
 * chosen kind and waits for its hot keys. A hot-key tap or a typed key with the search action then
 * runs a query, and the test waits for the result list to reach a row count. Some tests page on
 * through the list's load-more footer. A tap on a row is checked by the screen it opens or by the
 * extras of the intent it starts. The row counts come from the server's seeded data.
 */
package com.jalvotia.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.jalvotia.R;
import com.jalvotia.model.AtContactModel;
import com.jalvotia.ui.discover.ActivityDetailActivityPs;
import com.jalvotia.ui.discover.AdsDetailActivity;
import com.jalvotia.ui.discover.NewsDetailActivity;
import com.jalvotia.ui.mine.DataAnalyzeActivity;
import com.jalvotia.ui.trend.DetailActivity;
import com.jalvotia.ui.trend.TrendDetailActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

public class SearchTest extends SearchTestBase {

	@Test
	public void companiesByHotKeyThenPersonsOpenTheirProfiles() throws Exception {
		openSearch(R.id.search_origin, R.id.ll_hot_field);
		// A key of only spaces is sent first, so the blank-input toast is checked before any real
		// query runs.
		type(R.id.tv_search_keyword, "  ");
		waitForToast("请输入内容");
		tapHotKey(R.id.ll_hot_field, "远航");
		final ListView found = list(R.id.lv_result_list);
		waitForCount(found, 1);
		row(found, 0).performClick();
		waitForText(next(DetailActivity.class), R.id.company_name_text, "远航贸易有限公司");

		// the person kind hides the companies until its own search comes back
		((RadioButton) search.findViewById(R.id.rb_person)).setChecked(true);
		// This assertion runs straight after setChecked with no wait, so the company list must be
		// hidden during the switch itself, before the person search answers.
		assertEquals(View.GONE, found.getVisibility());
		type(R.id.tv_search_keyword, "王芳");
		// The wait is on visibility rather than row count, because the list still holds the one
		// company row and a count of one would pass at once.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return found.getVisibility() == View.VISIBLE;
			}
		});
		row(found, 0).performClick();
		// Only the "userid" extra of the started intent is checked here, not which screen it
		// targets.
		assertEquals("3", waitForStarted().getStringExtra("userid"));
	}

	@Test
	public void businessTrendsOpenATrend() throws Exception {
		openSearch(R.id.search_business, R.id.hot_key_container);
		tapHotKey(R.id.hot_key_container, "外贸");
		ListView found = list(R.id.my_xlistview);
		waitForCount(found, 2);
		// Two trends do not fill a page, so the footer hint is already hidden and loadMore returns
		// false without clicking.
		assertFalse(loadMore(found));
		// The tap goes to the trend_content view inside the row, not to the row itself.
		row(found, 0).findViewById(R.id.trend_content).performClick();
		Intent open = waitForStarted();
		assertEquals(TrendDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("1008", open.getStringExtra("dynamicid"));
		// a key with no trends empties the list
		type(R.id.search_input, "没有这个词");
		waitForCount(found, 0);
	}

	@Test
	public void campaignsPagedToTheirTotalOpenAnEvent() throws Exception {
		openSearch(R.id.search_sign, R.id.hot_key_container);
		tapHotKey(R.id.hot_key_container, "报名");
		ListView found = list(R.id.my_xlistview);
		waitForCount(found, 10);
		// Worked count: the first page gives 10 rows and one load-more adds the last 2, making 12.
		// After that the hint is hidden and the second loadMore returns false.
		assertTrue(loadMore(found));
		waitForCount(found, 12);
		assertFalse(loadMore(found));
		row(found, 0).performClick();
		waitForCount((ListView) next(ActivityDetailActivityPs.class).findViewById(R.id.forum_reviewlist), 1);
	}

	@Test
	public void mediaNewsPagedToTheServersTotalOpenANewsItem() throws Exception {
		openSearch(R.id.search_media, R.id.ll_hot_field);
		tapHotKey(R.id.ll_hot_field, "内容");
		ListView found = list(R.id.lv_result_list);
		waitForCount(found, 10);
		assertTrue(loadMore(found));
		waitForCount(found, 12);
		row(found, 0).performClick();
		// The review tab's label carries the review count, here one.
		waitForText(next(NewsDetailActivity.class), R.id.review_tab, "评论1");
	}

	@Test
	public void allianceEntriesPagedOpenOne() throws Exception {
		openSearch(R.id.search_develop, R.id.ll_hot_field);
		// This kind is searched by typing, although openSearch still waits for its hot keys.
		type(R.id.tv_search_keyword, "联盟");
		ListView found = list(R.id.lv_result_list);
		waitForCount(found, 5);
		// Paging goes from 5 rows to 7, and then the footer turns off.
		assertTrue(loadMore(found));
		waitForCount(found, 7);
		assertFalse(loadMore(found));
		row(found, 0).performClick();
		Intent open = waitForStarted();
		assertEquals(AdsDetailActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("2301", open.getStringExtra("adsId"));
	}

	@Test
	public void aNewKeyReplacesTheContactsAndOneOpensTheAnalysisMenu() throws Exception {
		openSearch(R.id.search_analyze, R.id.hot_key_container);
		type(R.id.search_input, "李");
		final ListView found = list(R.id.my_xlistview);
		waitForCount(found, 1);
		type(R.id.search_input, "王");
		// The count stays at one after the second key, so the wait watches the first row's name to
		// see that the new result has arrived.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "王芳".equals(((AtContactModel) rows(found).getItem(0)).getName());
			}
		});
		// Still one row, so the new result replaced the old contacts instead of being appended to
		// them.
		assertEquals(1, rows(found).getCount());
		row(found, 0).performClick();
		Intent open = waitForStarted();
		assertEquals(DataAnalyzeActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("3", open.getStringExtra("otherid"));
	}
}
