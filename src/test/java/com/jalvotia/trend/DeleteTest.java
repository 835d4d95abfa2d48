package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.model.Trend;
import com.jalvotia.ui.trend.TrendDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

public class DeleteTest extends TrendTestBase {

	@Test
	public void deletesOwnCommentByLongPressAndOwnTrendFromTheFeed() throws Exception {
		signIn("3", 3, 1);
		TrendDetailActivity detail = openDetail(2);
		ListView list = (ListView) detail.findViewById(R.id.list_comment);
		// rows 0 and 1 are the list's pull header and the trend; row 2 is person1's own review
		list.getOnItemLongClickListener().onItemLongClick(list, row(list, 0), 2, 2);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		waitForToast("删除成功");
		waitForCount(list, 1);
		assertEquals("评论 1", text(detail, R.id.radio_comment_list));

		// a trend already deleted elsewhere is refused by the server and keeps its row
		Trend gone = (Trend) rows(feedList()).getItem(0);
		assertEquals("3", gone.getUserid());
		server("acttype=deletedynamic&userid=3&dynamicid=" + gone.getId());
		row(feedList(), 0).findViewById(R.id.entity_praise).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !ShadowDialog.getLatestDialog().isShowing();
			}
		});
		assertEquals(15, rows(feedList()).getCount());

		// person1's own trend is second in the feed
		row(feedList(), 1).findViewById(R.id.entity_praise).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForCount(feedList(), 14);
	}
}
