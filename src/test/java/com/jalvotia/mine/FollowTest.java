/*
 * Exercises MyAttentionActivity through the mine tab's follow entry. Unfollowing the first row of
 * the follows list after its confirm dialog shrinks the list from two rows to one. On the fans
 * tab, two fans load and the second is removed after OK.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.mine.MyAttentionActivity;

import org.junit.Test;

/** My follows and my fans, paged, with unfollow after the confirm. */
public class FollowTest extends MineTestBase {

	@Test
	public void unfollowsAfterTheConfirmAndTheListReloads() throws Exception {
		signIn("3", 3, 1);
		openMine();
		MyAttentionActivity follows = tap(R.id.follow, MyAttentionActivity.class);
		ListView list = (ListView) follows.findViewById(R.id.follow_listview);
		// The rows arrive after the screen opens, so the count is awaited before row 0 is read;
		// after OK the same wait shows the reload.
		waitForCount(list, 2);
		assertEquals("远航贸易有限公司", ((TextView) row(list, 0).findViewById(R.id.tv_username)).getText().toString());
		row(list, 0).findViewById(R.id.bt_cancel).performClick();
		waitForDialog("确定要取消关注吗？");
		press(OK);
		waitForCount(list, 1);
		assertEquals("江苏商会", ((TextView) row(list, 0).findViewById(R.id.tv_username)).getText().toString());
	}

	@Test
	public void fansLoadOnTheirTabAndCanBeRemoved() throws Exception {
		signIn("1", 1, 1);
		openMine();
		MyAttentionActivity follows = tap(R.id.follow, MyAttentionActivity.class);
		((RadioButton) follows.findViewById(R.id.rb_fans)).setChecked(true);
		ListView fans = (ListView) follows.findViewById(R.id.fans_listview);
		waitForCount(fans, 2);
		assertEquals("李明", ((TextView) row(fans, 0).findViewById(R.id.tv_name)).getText().toString());
		row(fans, 1).findViewById(R.id.btn_selected).performClick();
		press(OK);
		waitForCount(fans, 1);
	}
}
