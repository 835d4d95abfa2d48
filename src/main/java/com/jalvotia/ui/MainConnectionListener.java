/*
 * Reacts to chat connection changes for MainActivity. On connect, if groups and contacts are both
 * synced, it starts EventNotifyThread. Otherwise it loads whichever of groups and contacts is
 * unsynced, and checks the blacklist only in that branch. Either way it then posts
 * SyncStatusRunnable to the UI thread to refresh the messages list. On disconnect it hands the
 * error code to DisconnectRunnable on the UI thread.
 */
package com.jalvotia.ui;

import com.jalvotia.R;
import com.chat.applib.controller.HXSDKHelper;
import com.easemob.EMConnectionListener;

public class MainConnectionListener implements EMConnectionListener {
	final MainActivity activity;

	public MainConnectionListener(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public void onConnected() {
		boolean groupSynced = HXSDKHelper.getInstance().isGroupsSyncedWithServer();
		boolean contactSynced = HXSDKHelper.getInstance().isContactsSyncedWithServer();
		if (groupSynced && contactSynced) {
			new EventNotifyThread(this).start();
		} else {
			if (!groupSynced) {
				MainActivity.loadGroups();
			}
			if (!contactSynced) {
				MainActivity.loadContacts();
			}
			if (!HXSDKHelper.getInstance().isBlackListSyncedWithServer()) {
				MainActivity.loadBlackList();
			}
		}

		activity.runOnUiThread(new SyncStatusRunnable(this));
	}

	@Override
	public void onDisconnected(final int error) {
		final String LOGIN_CONFLICT = activity.getResources().getString(R.string.connect_conflict);
		final String ACCOUNT_REMOVED = activity.getResources().getString(R.string.em_user_remove);
		activity.runOnUiThread(new DisconnectRunnable(this, error));
	}
}
