package com.jalvotia.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.activity.ChatActivity;
import com.chat.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.MessageBody;
import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.message.MessagesFragment;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/** Logs in through the login screen and opens the main screen's messages tab (index 2). */
public abstract class MessageTestBase extends ServerTestBase {
	protected ActivityController<MainActivity> main;
	private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
	/** the chat service is shared by the tests: each chat user starts a test with no conversations */
	private final Set<String> cleared = new HashSet<String>();

	/** Starts a screen; it is closed after the test, so it stops listening to the chat service. */
	protected <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		opened.add(0, controller);
		return controller.get();
	}

	protected MainActivity openMessages(String user, final String chatUser) throws Exception {
		Intent intent = new Intent();
		if (user != null) {
			// a sign-in follows the last one's logout: the groups count as synced once this user's are loaded
			if (EMChatManager.getInstance().isConnected()) {
				MyApplication.getInstance().logout(false, null);
				waitFor(new Callable<Boolean>() {
					public Boolean call() {
						return !EMChatManager.getInstance().isConnected();
					}
				});
			}
			LoginActivity login = launch(LoginActivity.class, new Intent());
			((EditText) login.findViewById(R.id.userName)).setText(user);
			((EditText) login.findViewById(R.id.passWord)).setText("123456");
			login.findViewById(R.id.loginInBtn).performClick();
			intent = waitForStarted();
			waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return chatUser.equals(EMChatManager.getInstance().getCurrentUser())
							&& HXSDKHelper.getInstance().isGroupsSyncedWithServer();
				}
			});
			if (cleared.add(chatUser)) {
				for (String id : new ArrayList<String>(EMChatManager.getInstance().getAllConversations().keySet())) {
					EMChatManager.getInstance().deleteConversation(id, false, true);
				}
			}
		}
		main = Robolectric.buildActivity(MainActivity.class, intent).setup();
		opened.add(main);
		main.get().findViewById(R.id.tab03).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return messages() != null;
			}
		});
		return main.get();
	}

	@After
	public void closeScreens() {
		for (ActivityController<?> controller : opened) {
			controller.pause().stop().destroy();
		}
	}

	protected View messages() {
		for (Fragment fragment : main.get().getSupportFragmentManager().getFragments()) {
			if (fragment instanceof MessagesFragment) {
				return fragment.getView();
			}
		}
		return null;
	}

	protected static void waitForText(final View view, final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(((TextView) view).getText().toString());
			}
		});
	}

	/** A message that comes in for the logged-in user (to a group when groupId is not null). */
	protected static EMMessage receive(EMMessage.Type type, String from, String groupId, MessageBody body) {
		EMMessage message = EMMessage.createReceiveMessage(type);
		message.setFrom(from);
		message.addBody(body);
		if (groupId != null) {
			message.setChatType(EMMessage.ChatType.GroupChat);
			message.setReceipt(groupId);
		}
		EMChatManager.getInstance().saveMessage(message);
		return message;
	}

	/** Types each text into the chat and sends it (a message is sent when its row shows). */
	protected static void send(ChatActivity chat, String... texts) {
		ListView list = (ListView) chat.findViewById(R.id.list);
		for (String text : texts) {
			((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
			chat.findViewById(R.id.btn_send).performClick();
			row(list, list.getAdapter().getCount() - 1);
		}
	}

	/** Rows of a list that sits in a scroll view are read through its adapter. */
	protected static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	protected static void waitForList(final ListView list, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == count;
			}
		});
	}
}
