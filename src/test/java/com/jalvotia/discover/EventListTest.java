/*
 * Opens the event list from the home's activity_button and checks paging and then the three
 * filters in turn. Each filter is applied by tapping its header and picking row 1 of the popup's
 * list. The header shows the choice and the list reloads, so the test waits for the new count or
 * first title instead of reading at once. The filters stack: after city and sort, the category
 * leaves two events, and tapping the second opens its detail with id 2104.
 */
package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.model.ActivityList;
import com.jalvotia.ui.discover.ActivityDetailActivityPs;
import com.jalvotia.ui.discover.ActivityListActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

public class EventListTest extends DiscoverTestBase {

	/**
	 * Reads the list inside the popup the app showed last; each header opens its own popup, so
	 * this is called only after that header's tap.
	 */
	private ListView popupList(int id) {
		return (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(id);
	}

	@Test
	public void listsEventsPagedAndFiltersByCitySortAndCategory() throws Exception {
		openHome();
		clickHome(R.id.activity_button);
		ActivityListActivity events = next(ActivityListActivity.class);
		ListView list = (ListView) events.findViewById(R.id.activity_listview);
		waitForCount(list, 10);
		// the second page follows the first: its first row is the eleventh event
		events.onLoadMore();
		// A final copy of list, so the anonymous Callables here and below can read it.
		final ListView events2 = list;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(events2).getCount() > 10;
			}
		});
		assertEquals("品牌营销课堂", ((ActivityList) rows(list).getItem(10)).getTitle());

		events.findViewById(R.id.activity_list_text_region).performClick();
		pick(popupList(R.id.list), 1);
		assertEquals("南京", text(events, R.id.activity_list_text_region));
		waitForCount(list, 4);
		// nearest first

		events.findViewById(R.id.activity_list_layout_sort).performClick();
		pick(popupList(R.id.list), 1);
		assertEquals("距离远近", text(events, R.id.activity_list_text_sort));
		// The sort keeps the four 南京 events but reorders them; the count alone can't show that, so
		// the wait is on the first title.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "青年企业家联谊".equals(((ActivityList) rows(events2).getItem(0)).getTitle());
			}
		});
		events.findViewById(R.id.activity_list_layout_type).performClick();
		pick(popupList(R.id.lv_type), 1);
		assertEquals("商务交流", text(events, R.id.activity_list_text_type));
		waitForCount(list, 2);
		assertEquals("春季商会交流会", ((ActivityList) rows(list).getItem(0)).getTitle());
		assertEquals("金融创新论坛", ((ActivityList) rows(list).getItem(1)).getTitle());

		row(list, 1).performClick();
		// Row 1 after the category filter is 金融创新论坛, whose detail is opened with activityId 2104.
		assertEquals("2104", next(ActivityDetailActivityPs.class).getIntent().getStringExtra("activityId"));
	}
}
