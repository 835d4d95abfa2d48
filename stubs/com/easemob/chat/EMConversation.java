// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMConversation (not served by any
// registry): the messages exchanged with one user or group, kept in memory, with an unread count
// that reading clears.
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
	private final String username;
	private final boolean isGroup;
	private final List<EMMessage> messages = new ArrayList<EMMessage>();

	EMConversation(String username, boolean isGroup) {
		this.username = username;
		this.isGroup = isGroup;
	}

	public String getUserName() {
		return username;
	}

	public boolean isGroup() {
		return isGroup;
	}

	public synchronized List<EMMessage> getAllMessages() {
		return messages;
	}

	public synchronized int getMsgCount() {
		return messages.size();
	}

	/** The message at position; reading it marks it read. */
	public synchronized EMMessage getMessage(int position) {
		EMMessage message = messages.get(position);
		message.unread = false;
		return message;
	}

	public synchronized EMMessage getMessage(String msgId) {
		for (EMMessage message : messages) {
			if (message.msgId.equals(msgId)) {
				return message;
			}
		}
		return null;
	}

	public synchronized EMMessage getLastMessage() {
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public synchronized void addMessage(EMMessage message) {
		if (getMessage(message.msgId) == null) {
			messages.add(message);
		}
	}

	public synchronized void removeMessage(String msgId) {
		EMMessage message = getMessage(msgId);
		if (message != null) {
			messages.remove(message);
		}
	}

	public synchronized int getUnreadMsgCount() {
		int count = 0;
		for (EMMessage message : messages) {
			if (message.unread) {
				count++;
			}
		}
		return count;
	}

	/** Marks every message of the conversation read. */
	public synchronized void resetUnreadMsgCount() {
		for (EMMessage message : messages) {
			message.unread = false;
		}
	}

	public synchronized void clear() {
		messages.clear();
	}
}
