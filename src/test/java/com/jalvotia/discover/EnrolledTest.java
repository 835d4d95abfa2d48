/*
 * Opens the enrolled list from the first event's join_person_count and checks the second row's
 * name and role. Tapping that row opens DetailActivity with that user's id, 2.
 */
package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.ui.discover.ActivityDetailActivityPs;
import com.jalvotia.ui.discover.EnrolledActivity;
import com.jalvotia.ui.trend.DetailActivity;

import org.junit.Test;

public class EnrolledTest extends DiscoverTestBase {

	@Test
	public void listsWhoEnrolledAndOpensAProfile() throws Exception {
		ActivityDetailActivityPs event = openEvent();
		event.findViewById(R.id.join_person_count).performClick();
		EnrolledActivity enrolled = next(EnrolledActivity.class);
		ListView list = (ListView) enrolled.findViewById(R.id.person_list);
		waitForCount(list, 2);
		// Row 1 is the second of the two enrolled users, a company, so its role text reads 企业.
		View company = row(list, 1);
		assertEquals("远航贸易", text(company.findViewById(R.id.item_enroll_name)));
		assertEquals("企业", text(company.findViewById(R.id.item_enroll_role)));
		company.performClick();
		assertEquals("2", next(DetailActivity.class).getIntent().getStringExtra("userid"));
	}
}
