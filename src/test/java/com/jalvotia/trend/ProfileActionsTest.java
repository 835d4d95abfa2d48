/*
 * Signed in as account 1091, taps each action on the commerce profile from feed row 2. These are
 * chat, its trends, its companies, follow, and then view schedule, and each must start the
 * expected screen with the expected extras. It then signs in as account 3, opens that user's own
 * profile from feed row 0, and checks that the edit button is shown and starts DataEditActivity
 * with the user's data.
 */
package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.chat.activity.ChatActivity;
import com.jalvotia.R;
import com.jalvotia.model.Choose;
import com.jalvotia.model.User;
import com.jalvotia.ui.mine.CompanyListActivity;
import com.jalvotia.ui.mine.DataEditActivity;
import com.jalvotia.ui.mine.DynamicListActivity;
import com.jalvotia.ui.mine.ScheduleManageActivity;
import com.jalvotia.ui.trend.DetailActivity;

import org.junit.Test;

public class ProfileActionsTest extends TrendTestBase {

	/**
	 * Waits for the next started intent and asserts its target class, so each action is tied to
	 * the screen it must open before its extras are read.
	 */
	private Intent started(Class<?> type) throws Exception {
		Intent intent = waitForStarted();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	@Test
	public void opensTheOwnersScheduleChatTrendsAndCompaniesAndEditsOwnProfile() throws Exception {
		signIn("1091", 3, 1);
		openFeed();
		DetailActivity commerce = openProfile(2);
		waitForText(commerce, R.id.president_text, "赵强");
		commerce.findViewById(R.id.top_bar).performClick();
		Intent chat = started(ChatActivity.class);
		// The chat intent carries the commerce's chat id and nickname, not its numeric user id.
		assertEquals("yd1", chat.getStringExtra("userId"));
		assertEquals("江苏商会", chat.getStringExtra("nickname"));
		commerce.findViewById(R.id.dynamic_wrapper).performClick();
		assertEquals("1", started(DynamicListActivity.class).getStringExtra("userid"));
		commerce.findViewById(R.id.company_layout).performClick();
		assertEquals("11", started(CompanyListActivity.class).getStringExtra("userid"));
		// The first tap follows, and the button then reads "查看日程". The second tap on the same
		// button starts ScheduleManageActivity with a Choose whose id is the commerce owner's,
		// "1".
		commerce.findViewById(R.id.button).performClick();
		waitForText(commerce, R.id.button, "查看日程");
		commerce.findViewById(R.id.button).performClick();
		Choose owner = started(ScheduleManageActivity.class).getParcelableExtra("contact");
		assertEquals("1", owner.getId());

		// The feed opened earlier stays in place, so row 0 is taken from that list after the new
		// sign-in.
		signIn("3", 3, 1);
		DetailActivity self = openProfile(0);
		waitForText(self, R.id.tv_name, "王芳");
		assertEquals(View.VISIBLE, self.findViewById(R.id.btn_edit).getVisibility());
		self.findViewById(R.id.btn_edit).performClick();
		Intent edit = started(DataEditActivity.class);
		assertEquals("person", edit.getStringExtra("from"));
		assertEquals("王芳", ((User) edit.getParcelableExtra("user")).getName());
	}
}
