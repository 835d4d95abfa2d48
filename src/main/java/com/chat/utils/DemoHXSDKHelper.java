package com.chat.utils;

import com.chat.applib.controller.HXSDKHelper;
import com.easemob.EMCallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's chat helper: adds the contacts (chat users whose nick and avatar the app has learned)
 * and the current user's profile. Both belong to the chat session and are dropped at logout. Built
 * while the Application is constructed, so it touches no Context here.
 */
public class DemoHXSDKHelper extends HXSDKHelper {
	private Map<String, EMUser> contactList;
	private UserProfileManager userProManager;

	public DemoHXSDKHelper() {
		super();
	}

	/** The contacts by chat user name; null while no chat user is logged in. */
	public synchronized Map<String, EMUser> getContactList() {
		if (getHXId() != null && contactList == null) {
			contactList = new HashMap<String, EMUser>();
		}
		return contactList;
	}

	public synchronized void saveContact(EMUser user) {
		Map<String, EMUser> contacts = getContactList();
		if (contacts != null) {
			contacts.put(user.getUsername(), user);
		}
	}

	public synchronized UserProfileManager getUserProfileManager() {
		if (userProManager == null) {
			userProManager = new UserProfileManager();
		}
		return userProManager;
	}

	@Override
	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		synchronized (this) {
			contactList = null;
			userProManager = null;
		}
		super.logout(unbindDeviceToken, callback);
	}

	/**
	 * The logged-in chat user's own profile: the contact entry for that user when the app has one,
	 * otherwise a user named (and nicked) by the chat user name.
	 */
	public class UserProfileManager {
		private EMUser currentUser;

		public synchronized EMUser getCurrentUserInfo() {
			String hxId = getHXId();
			Map<String, EMUser> contacts = getContactList();
			if (contacts != null && contacts.get(hxId) != null) {
				return contacts.get(hxId);
			}
			if (currentUser == null || currentUser.getUsername() == null || !currentUser.getUsername().equals(hxId)) {
				currentUser = new EMUser(hxId);
				currentUser.setNick(hxId);
			}
			return currentUser;
		}
	}
}
