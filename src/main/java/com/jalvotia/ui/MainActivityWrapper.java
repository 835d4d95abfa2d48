package com.jalvotia.ui;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMConversation;

/**
 * Passes the chat service's events to the main screen's UI thread: a new message, the messages that
 * came while logged out, and a conversation that went away (a person's or a group's).
 */
class MainActivityWrapper implements EMEventListener {
	final MainActivity activity;

	MainActivityWrapper(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage:
			activity.runOnUiThread(new RefreshRunnable(this));
			break;
		case EventOfflineMessage:
			activity.runOnUiThread(new SafeRefreshRunnable(this));
			break;
		case EventConversationListChanged:
			if (((EMConversation) event.getData()).isGroup()) {
				activity.runOnUiThread(new GroupsRefreshRunnable(this));
			} else {
				activity.runOnUiThread(new ContactsRefreshRunnable(this));
			}
			break;
		default:
			break;
		}
	}
}
