/*
 * Calls HXSDKHelper.notifyForRecevingEvents() off the UI thread; MainConnectionListener starts it
 * on connect when groups and contacts are both synced.
 */
package com.jalvotia.ui;

import com.chat.applib.controller.HXSDKHelper;

class EventNotifyThread extends Thread {
	final MainConnectionListener listener;

	EventNotifyThread(MainConnectionListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public void run() {
		HXSDKHelper.getInstance().notifyForRecevingEvents();
	}
}
