// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMChatManager (not served by any
// registry). A small in-process chat service instead of the EaseMob servers:
// - login accepts any user name and password: it makes that user the current one, then, on a
//   background thread as the real SDK does, calls onSuccess and tells each connection listener
//   onConnected. logout ends the session (nothing visible until the next login) and calls onSuccess.
// - conversations and messages are kept in memory per chat user; loadAllConversations makes the
//   logged-in user's conversations visible.
// - sendMessage stores the message in the sender's conversation with status SUCCESS, puts an unread
//   copy in the receiver's conversation (each member's, for a group: EMGroupManager learns the
//   sender's groups again first) and calls onSuccess; without a login the message FAILs and onError
//   is called.
// - event listeners are told of a received message saved here (EventNewMessage), of the unread
//   messages found when the conversations load at login (EventOfflineMessage) and of a deleted
//   conversation (EventConversationListChanged).
// - ackMessageRead marks the message read here and acked in the sender's copy.
// Nothing ever disconnects in-process, so onDisconnected is never called.
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class EMChatManager {
	private static final EMChatManager instance = new EMChatManager();

	private final Map<String, Hashtable<String, EMConversation>> conversationsByUser = new HashMap<String, Hashtable<String, EMConversation>>();
	/** The conversations of the logged-in user once loaded; empty before. */
	private Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
	private boolean conversationsLoaded;
	private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
	private final List<EMEventListener> eventListeners = new ArrayList<EMEventListener>();
	private String currentUser;

	public static EMChatManager getInstance() {
		return instance;
	}

	public void login(final String username, String password, final EMCallBack callback) {
		new Thread() {
			@Override
			public void run() {
				if (username == null || username.length() == 0) {
					if (callback != null) {
						callback.onError(-1, "user name is empty");
					}
					return;
				}
				synchronized (EMChatManager.this) {
					if (!username.equals(currentUser)) {
						conversations = new Hashtable<String, EMConversation>();
						conversationsLoaded = false;
						EMGroupManager.getInstance().reset();
					}
					currentUser = username;
				}
				if (callback != null) {
					callback.onSuccess();
				}
				for (EMConnectionListener listener : listeners()) {
					listener.onConnected();
				}
			}
		}.start();
	}

	public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
		new Thread() {
			@Override
			public void run() {
				synchronized (EMChatManager.this) {
					currentUser = null;
					conversations = new Hashtable<String, EMConversation>();
					conversationsLoaded = false;
				}
				EMGroupManager.getInstance().reset();
				if (callback != null) {
					callback.onSuccess();
				}
			}
		}.start();
	}

	public synchronized String getCurrentUser() {
		return currentUser;
	}

	public synchronized boolean isConnected() {
		return currentUser != null;
	}

	private synchronized List<EMConnectionListener> listeners() {
		return new ArrayList<EMConnectionListener>(connectionListeners);
	}

	/** A listener added while connected is told onConnected (on a background thread), as by the real SDK. */
	public void addConnectionListener(final EMConnectionListener listener) {
		if (listener == null) {
			return;
		}
		synchronized (this) {
			if (connectionListeners.contains(listener)) {
				return;
			}
			connectionListeners.add(listener);
		}
		if (isConnected()) {
			new Thread() {
				@Override
				public void run() {
					listener.onConnected();
				}
			}.start();
		}
	}

	public synchronized void removeConnectionListener(EMConnectionListener listener) {
		connectionListeners.remove(listener);
	}

	public synchronized void registerEventListener(EMEventListener listener) {
		if (!eventListeners.contains(listener)) {
			eventListeners.add(listener);
		}
	}

	public synchronized void unregisterEventListener(EMEventListener listener) {
		eventListeners.remove(listener);
	}

	/** Tells the event listeners, outside the lock, on the calling thread. */
	private void notify(EMNotifierEvent.Event event, Object data) {
		List<EMEventListener> listeners;
		synchronized (this) {
			listeners = new ArrayList<EMEventListener>(eventListeners);
		}
		for (EMEventListener listener : listeners) {
			listener.onEvent(new EMNotifierEvent(event, data));
		}
	}

	private Hashtable<String, EMConversation> conversationsOf(String user) {
		Hashtable<String, EMConversation> table = conversationsByUser.get(user);
		if (table == null) {
			table = new Hashtable<String, EMConversation>();
			conversationsByUser.put(user, table);
		}
		return table;
	}

	private static EMConversation conversationIn(Hashtable<String, EMConversation> table, String username, boolean isGroup) {
		EMConversation conversation = table.get(username);
		if (conversation == null) {
			conversation = new EMConversation(username, isGroup);
			table.put(username, conversation);
		}
		return conversation;
	}

	public void loadAllConversations() {
		List<EMMessage> unread = new ArrayList<EMMessage>();
		synchronized (this) {
			if (currentUser != null) {
				conversations = conversationsOf(currentUser);
				conversationsLoaded = true;
				for (EMConversation conversation : conversations.values()) {
					for (EMMessage message : conversation.getAllMessages()) {
						if (message.unread) {
							unread.add(message);
						}
					}
				}
			}
		}
		if (!unread.isEmpty()) {
			notify(EMNotifierEvent.Event.EventOfflineMessage, unread);
		}
	}

	public synchronized Hashtable<String, EMConversation> getAllConversations() {
		return conversations;
	}

	public EMConversation getConversation(String username) {
		return getConversation(username, false);
	}

	public synchronized EMConversation getConversation(String username, boolean isGroup) {
		if (!conversationsLoaded) {
			loadAllConversations();
		}
		return conversationIn(conversations, username, isGroup);
	}

	public synchronized int getUnreadMsgsCount() {
		int count = 0;
		for (EMConversation conversation : conversations.values()) {
			count += conversation.getUnreadMsgCount();
		}
		return count;
	}

	public void sendMessage(EMMessage message, EMCallBack callback) {
		if (message.chatType == EMMessage.ChatType.GroupChat) {
			// the service holds the group's members as they are now (a paid join may have added the sender)
			EMGroupManager.getInstance().loadAllGroups();
		}
		boolean sent;
		synchronized (this) {
			sent = currentUser != null && message.to != null;
			if (sent) {
				message.from = currentUser;
				message.direct = EMMessage.Direct.SEND;
				boolean isGroup = message.chatType == EMMessage.ChatType.GroupChat;
				getConversation(message.to, isGroup).addMessage(message);
				List<String> receivers = new ArrayList<String>();
				if (isGroup) {
					EMGroup group = EMGroupManager.getInstance().getGroup(message.to);
					if (group != null) {
						receivers.addAll(group.getMembers());
					}
				} else {
					receivers.add(message.to);
				}
				for (String receiver : receivers) {
					if (!receiver.equals(currentUser)) {
						String with = isGroup ? message.to : currentUser;
						conversationIn(conversationsOf(receiver), with, isGroup).addMessage(message.receivedCopy());
					}
				}
				message.status = EMMessage.Status.SUCCESS;
				message.isDelivered = true;
			} else {
				message.status = EMMessage.Status.FAIL;
			}
		}
		if (callback != null) {
			if (sent) {
				callback.onSuccess();
			} else {
				callback.onError(-1, "not logged in to the chat service");
			}
		}
	}

	/**
	 * Stores a message the app made itself (for example a received one) in its conversation; a
	 * received one is told to the event listeners as new.
	 */
	public void saveMessage(EMMessage message) {
		synchronized (this) {
			boolean isGroup = message.chatType == EMMessage.ChatType.GroupChat;
			String with = isGroup || message.direct == EMMessage.Direct.SEND ? message.to : message.from;
			getConversation(with, isGroup).addMessage(message);
		}
		if (message.direct == EMMessage.Direct.RECEIVE) {
			notify(EMNotifierEvent.Event.EventNewMessage, message);
		}
	}

	/** The current user has read message msgId from user from: it is read here and acked for its sender. */
	public synchronized void ackMessageRead(String from, String msgId) {
		EMConversation conversation = conversations.get(from);
		EMMessage message = conversation == null ? null : conversation.getMessage(msgId);
		if (message != null) {
			message.unread = false;
			message.isAcked = true;
		}
		Hashtable<String, EMConversation> senderConversations = conversationsByUser.get(from);
		EMConversation senderConversation = senderConversations == null || currentUser == null ? null : senderConversations.get(currentUser);
		EMMessage sent = senderConversation == null ? null : senderConversation.getMessage(msgId);
		if (sent != null) {
			sent.isAcked = true;
		}
	}

	/** Removes the conversation with its messages: the in-memory store keeps no other copy of them. */
	public boolean deleteConversation(String username, boolean isGroup, boolean deleteMessages) {
		EMConversation removed;
		synchronized (this) {
			if (!conversationsLoaded) {
				loadAllConversations();
			}
			removed = conversations.remove(username);
		}
		if (removed != null) {
			notify(EMNotifierEvent.Event.EventConversationListChanged, removed);
		}
		return removed != null;
	}
}
