/*
 * Opens the home's first event and checks its detail screen: title, status and organizer, then the
 * enrollment line with 2 enrolled and 1 place left, the sign-up button, the share count, the
 * joined users' list and the user of the first share row.
 */
package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.model.CommentModel;
import com.jalvotia.ui.discover.ActivityDetailActivityPs;

import org.junit.Test;

public class EventDetailTest extends DiscoverTestBase {

	@Test
	public void showsTheEventWithItsEnrolledAndItsShareList() throws Exception {
		ActivityDetailActivityPs event = openEvent();
		assertEquals("春季商会交流会", text(event, R.id.activtyTitle));
		assertEquals("报名中", text(event, R.id.activityStatus));
		assertEquals("江苏商会", text(event, R.id.activityResponsibleUser));
		assertEquals("(报名信息:2人已报名,剩余名额1人)", text(event, R.id.activityEnrollInfo));
		assertEquals("我要报名", text(event, R.id.leaveRequest));
		assertEquals("分享1", text(event, R.id.activity_tab_share));
		// The join list holds one entry per enrolled user, matching the 2 in the enrollment line.
		assertEquals(2, ((RecyclerView) event.findViewById(R.id.JoinpersonList)).getAdapter().getItemCount());
		ListView shares = (ListView) event.findViewById(R.id.forum_reviewlist);
		assertEquals("江苏商会", ((CommentModel) rows(shares).getItem(0)).getUsername());
	}
}
