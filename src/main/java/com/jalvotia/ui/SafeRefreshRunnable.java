/*
 * Performs the badge, messages-fragment and GroupsActivity refresh on the wrapper's activity
 * inside a try block. Any exception, such as a null top-activity name reaching equals, is logged
 * under the MainActivity tag instead of propagating to the caller.
 */
package com.jalvotia.ui;

import com.chat.activity.GroupsActivity;
import com.chat.utils.CommonUtils;
import com.easemob.util.EMLog;

class SafeRefreshRunnable implements Runnable {
	final MainActivityWrapper wrapper;

	SafeRefreshRunnable(MainActivityWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void run() {
		try {
			wrapper.activity.updateUnreadBadge();
			if (wrapper.activity.currentTab == 2 && wrapper.activity.messagesFragment != null) {
				wrapper.activity.messagesFragment.refresh();
			}

			String topActivity = CommonUtils.getTopActivity(wrapper.activity);
			if (topActivity.equals(GroupsActivity.class.getName())) {
				GroupsActivity.instance.onResume();
			}

		} catch (Exception e) {
			EMLog.e("MainActivity", "refresh exception " + e.getMessage());
		}
	}
}
