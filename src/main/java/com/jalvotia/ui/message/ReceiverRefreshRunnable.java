/*
 * Runs the delayed reload that GroupsRefreshReceiver schedules, asking the fragment to reload its
 * groups.
 */
package com.jalvotia.ui.message;

class ReceiverRefreshRunnable implements Runnable {
	final GroupsRefreshReceiver receiver;

	ReceiverRefreshRunnable(GroupsRefreshReceiver groupsRefreshReceiver) {
		this.receiver = groupsRefreshReceiver;
	}

	@Override
	public void run() {
		receiver.fragment.reloadGroups();
	}

}
