/*
 * Posted to the UI thread by MainConnectionListener after each connect; refreshes messagesFragment
 * if it exists.
 */
package com.jalvotia.ui;

class SyncStatusRunnable implements Runnable {
	final MainConnectionListener listener;

	SyncStatusRunnable(MainConnectionListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		if (listener.activity.messagesFragment != null) {
			listener.activity.messagesFragment.refresh();
		}
	}
}
