/*
 * Handles a disconnect error code on the UI thread: -1023 shows the account-removed dialog, -1014
 * shows the conflict dialog, and any other code does nothing.
 */
package com.jalvotia.ui;

class DisconnectRunnable implements Runnable {
	final MainConnectionListener listener;
	final int errorCode;

	DisconnectRunnable(MainConnectionListener listener, int errorCode) {
		this.listener = listener;
		this.errorCode = errorCode;
	}

	@Override
	public void run() {
		if (errorCode == -1023) {
			listener.activity.showAccountRemovedDialog();
			return;
		}

		if (errorCode == -1014) {
			listener.activity.showConflictDialog();
			return;
		}
	}
}
