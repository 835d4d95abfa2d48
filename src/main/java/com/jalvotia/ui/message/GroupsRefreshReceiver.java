/*
 * On any broadcast it receives, schedules a reload of the fragment's groups one second later on
 * the fragment's handler.
 */
package com.jalvotia.ui.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class GroupsRefreshReceiver extends BroadcastReceiver {
	
	final MessagesGroupsFragment fragment;

	public GroupsRefreshReceiver(MessagesGroupsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The delay runs on the fragment's handler, so the reload happens on that handler's thread
		// after 1000 ms.
		fragment.handler.postDelayed(new ReceiverRefreshRunnable(this), 1000);
	}

}
