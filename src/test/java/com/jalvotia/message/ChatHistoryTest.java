/*
 * Exercises the messages tab against the test server and the chat library's managers. Each test
 * starts from openMessages with an account and a chat id, or with nulls to stay signed out. It
 * then feeds incoming messages through receive and reads the history list, the tab's two pages and
 * the screens started from them. Names in rows are waited on rather than read at once, and the
 * group's details are read back from EMGroupManager.
 */
package com.jalvotia.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.activity.ChatActivity;
import com.chat.activity.GroupsActivity;
import com.chat.applib.controller.HXSDKHelper;
import com.chat.utils.DemoHXSDKHelper;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.jalvotia.R;
import com.jalvotia.ui.message.NoticeActivity;
import com.jalvotia.ui.user.LoginActivity;

import org.json.JSONObject;
import org.junit.Test;

/** The messages tab: its two pages, the chat history, the notice menu and the group list. */
public class ChatHistoryTest extends MessageTestBase {

	@Test
	public void loggedOutShowsTheLoginPromptAndLoggedInSwitchesPages() throws Exception {
		// Signed out, the pager has no adapter and tab_groups is not clickable, so the error row,
		// which starts LoginActivity, is what remains to tap.
		openMessages(null, null);
		assertEquals(View.VISIBLE, messages().findViewById(R.id.login_prompt).getVisibility());
		assertFalse(messages().findViewById(R.id.tab_groups).isClickable());
		assertNull(((ViewPager) messages().findViewById(R.id.vPager)).getAdapter());
		messages().findViewById(R.id.rl_error_item).performClick();
		assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

		// The pager is looked up only after sign-in, since signed out it had no adapter.
		openMessages("person1", "yd3");
		ViewPager pager = (ViewPager) messages().findViewById(R.id.vPager);
		assertEquals(View.GONE, messages().findViewById(R.id.login_prompt).getVisibility());
		// tab_groups moves the pager to page 1, whose my_other_groups_list fills with four rows;
		// tab_chat returns it to page 0.
		messages().findViewById(R.id.tab_groups).performClick();
		assertEquals(1, pager.getCurrentItem());
		waitForList((ListView) messages().findViewById(R.id.my_other_groups_list), 4);
		messages().findViewById(R.id.tab_chat).performClick();
		assertEquals(0, pager.getCurrentItem());
	}

	@Test
	public void historyShowsLastMessageAndUnreadCountAndOpensTheChat() throws Exception {
		openMessages("person1", "yd3");
		// Two texts from yd2 make one history row with the later text and an unread count of 2,
		// and the main screen's badge shows the same 2.
		receive(EMMessage.Type.TXT, "yd2", null, new TextMessageBody("你好"));
		receive(EMMessage.Type.TXT, "yd2", null, new TextMessageBody("明天见"));
		ListView list = (ListView) messages().findViewById(R.id.list);
		waitForList(list, 1);
		View row = row(list, 0);
		// The name is waited on, while the message text and unread count are read at once.
		waitForText(row.findViewById(R.id.name), "李明");
		assertEquals("明天见", ((TextView) row.findViewById(R.id.message)).getText().toString());
		assertEquals("2", ((TextView) row.findViewById(R.id.unread_count)).getText().toString());
		assertEquals("2", ((TextView) main.get().findViewById(R.id.unread_msg_number)).getText().toString());

		// A one-to-one row opens ChatActivity with chatType 1 and the peer's id as userId; the
		// group list below opens chatType 2 with a groupId instead.
		list.performItemClick(row, 0, 0);
		Intent chat = waitForStarted();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(1, chat.getIntExtra("chatType", 0));
		assertEquals("yd2", chat.getStringExtra("userId"));
	}

	@Test
	public void noticeMenuAndGroupListOpenFromTheMessagesTab() throws Exception {
		openMessages("person1", "yd3");
		// tv_notice and tv_groups each start a screen, and open launches the started intent so its
		// views can be checked.
		messages().findViewById(R.id.tv_notice).performClick();
		NoticeActivity notice = open(NoticeActivity.class, waitForStarted());
		assertEquals(View.VISIBLE, notice.findViewById(R.id.ll_follow_notice).getVisibility());

		messages().findViewById(R.id.tv_groups).performClick();
		GroupsActivity groups = open(GroupsActivity.class, waitForStarted());
		ListView list = (ListView) groups.findViewById(R.id.list);
		waitForList(list, 1);
		assertEquals("蚁度创业圈", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
		list.performItemClick(row(list, 0), 0, 0);
		Intent chat = waitForStarted();
		assertEquals(2, chat.getIntExtra("chatType", 0));
		// The chat gets the long group id 1451000000005001, while the group's own getId is 5001,
		// as the next test checks.
		assertEquals("1451000000005001", chat.getStringExtra("groupId"));
	}

	@Test
	public void namesAndAvatarsOfUsersAndGroupsComeFromTheServer() throws Exception {
		openMessages("person1", "yd3");
		// With 1451000000005001 as the third argument, the history row is named after the group,
		// 蚁度创业圈, rather than after yd2.
		receive(EMMessage.Type.TXT, "yd2", "1451000000005001", new TextMessageBody("大家好"));
		ListView history = (ListView) messages().findViewById(R.id.list);
		waitForList(history, 1);
		View row = row(history, 0);
		waitForText(row.findViewById(R.id.name), "蚁度创业圈");
		// Once the row shows the group's name, EMGroupManager returns the group with id 5001 and a
		// JSON description whose status is 1.
		EMGroup group = EMGroupManager.getInstance().getGroup("1451000000005001");
		assertEquals("5001", group.getId());
		assertEquals("1", new JSONObject(group.getDescription()).getString("status"));

		history.performItemClick(row, 0, 0);
		ChatActivity chat = open(ChatActivity.class, waitForStarted());
		waitForText(chat.findViewById(R.id.name), "蚁度创业圈");
		ListView list = (ListView) chat.findViewById(R.id.list);
		// Inside the group chat the message row shows the sender's name, 李明 for yd2, in tv_userid.
		waitForText(row(list, 0).findViewById(R.id.tv_userid), "李明");
		// the user is kept as a contact, so later rows need no request
		assertEquals("李明", ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getContactList().get("yd2").getNick());
	}
}
