package com.chat.applib.controller;

import android.content.Context;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.chat.EMChatManager;

/**
 * Process-wide chat helper over the chat SDK. The constructor makes the new helper the one
 * getInstance returns (MyApplication creates a DemoHXSDKHelper as a field). The SDK keeps contacts
 * and the blacklist on this device, and the app's chat sign-in callbacks load the groups from the
 * chat service before the connection is told, so each list counts as synced with the server once
 * the chat session is connected, and stops counting at logout.
 */
public abstract class HXSDKHelper {
	private static HXSDKHelper me = null;

	protected Context appContext = null;
	private boolean sdkInited = false;
	private boolean isGroupsSyncedWithServer = false;
	private boolean isContactsSyncedWithServer = false;
	private boolean isBlackListSyncedWithServer = false;

	public HXSDKHelper() {
		me = this;
	}

	public static HXSDKHelper getInstance() {
		return me;
	}

	/**
	 * Keeps the application context and listens to the chat connection. Only the first call does
	 * anything.
	 */
	public synchronized boolean onInit(Context context) {
		if (sdkInited) {
			return true;
		}
		appContext = context;
		EMChatManager.getInstance().addConnectionListener(new EMConnectionListener() {
			@Override
			public void onConnected() {
				setSynced(true);
			}

			@Override
			public void onDisconnected(int error) {
			}
		});
		sdkInited = true;
		return true;
	}

	private synchronized void setSynced(boolean synced) {
		isGroupsSyncedWithServer = synced;
		isContactsSyncedWithServer = synced;
		isBlackListSyncedWithServer = synced;
	}

	/** The chat user name of the current session, or null when logged out. */
	public String getHXId() {
		return EMChatManager.getInstance().getCurrentUser();
	}

	public boolean isLogined() {
		return getHXId() != null;
	}

	public void logout(boolean unbindDeviceToken, EMCallBack callback) {
		setSynced(false);
		EMChatManager.getInstance().logout(unbindDeviceToken, callback);
	}

	public synchronized boolean isGroupsSyncedWithServer() {
		return isGroupsSyncedWithServer;
	}

	public synchronized boolean isContactsSyncedWithServer() {
		return isContactsSyncedWithServer;
	}

	public synchronized boolean isBlackListSyncedWithServer() {
		return isBlackListSyncedWithServer;
	}

	/**
	 * Tells the SDK that the app is ready for chat events. The in-process SDK hands each event on
	 * when it happens and holds none back, so there is nothing to release.
	 */
	public void notifyForRecevingEvents() {
	}
}
