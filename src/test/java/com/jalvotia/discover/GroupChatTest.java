/*
 * A user signed in with id 1 and role 1 sees 进入活动的小组 on the first event, and tapping it starts
 * ChatActivity as a group chat (chatType 2) with groupId act2101 and the event title as groupName.
 * That intent is then launched to check that the chat screen shows the title.
 */
package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.chat.activity.ChatActivity;
import com.jalvotia.R;
import com.jalvotia.ui.discover.ActivityDetailActivityPs;

import org.junit.Test;

public class GroupChatTest extends DiscoverTestBase {

	@Test
	public void anEnrolledUserEntersTheEventsGroupChat() throws Exception {
		signIn("1", 1, 1);
		ActivityDetailActivityPs event = openEvent();
		waitForText(event, R.id.leaveRequest, "进入活动的小组");
		event.findViewById(R.id.leaveRequest).performClick();
		Intent chat = waitForStarted();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("act2101", chat.getStringExtra("groupId"));
		assertEquals("春季商会交流会", chat.getStringExtra("groupName"));
		assertEquals(2, chat.getIntExtra("chatType", 0));
		assertEquals("春季商会交流会", text(launch(ChatActivity.class, chat), R.id.name));
	}
}
