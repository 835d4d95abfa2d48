package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ContextMenu;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.model.CommentModel;
import com.jalvotia.ui.discover.ActivityDetailActivity;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.util.concurrent.Callable;

public class SecondDetailTest extends DiscoverTestBase {

	@Test
	public void showsSharesAndCommentsAndDeletesOwnComment() throws Exception {
		signIn("2", 2, 1);
		openHome();
		// as a row of "my events" (adapter/CampaignClickListener) opens it
		ActivityDetailActivity detail = launch(ActivityDetailActivity.class, new Intent(main, ActivityDetailActivity.class)
				.putExtra("userid", "2").putExtra("activityId", "2101"));
		final ListView list = (ListView) detail.findViewById(R.id.lv_secondary_comment);
		waitForCount(list, 1);
		assertEquals("分享1", text(detail, R.id.btn_share));
		assertEquals("进入活动的小组", text(detail, R.id.btn_sign));

		detail.findViewById(R.id.btn_view).performClick();
		assertEquals("浏览量1", text(detail, R.id.btn_view));
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "期待参加".equals(((CommentModel) rows(list).getItem(0)).getContent());
			}
		});
		// the context menu's "删除" on the first row, as the system hands it over
		detail.onContextItemSelected(new RoboMenuItem(1) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(row(list, 0), 0, 0);
			}
		});
		waitForToast("删除成功");
		assertEquals(0, rows(list).getCount());
		// the footer asks for the next page, which is empty
		detail.findViewById(R.id.tv_load_more).performClick();
		waitForToast("没有更多了");
	}
}
