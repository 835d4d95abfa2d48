/*
 * Refreshes main-screen state from the wrapper's activity. It updates the unread badge, and
 * refreshes the messages fragment only when currentTab is 2 and the fragment exists. When
 * GroupsActivity is the top activity, it calls GroupsActivity.instance.onResume().
 */
package com.jalvotia.ui;

import com.chat.activity.GroupsActivity;
import com.chat.utils.CommonUtils;

class ContactsRefreshRunnable implements Runnable {
	final MainActivityWrapper wrapper;

	ContactsRefreshRunnable(MainActivityWrapper wrapper) {
		this.wrapper = wrapper;
	}

	@Override
	public void run() {
		wrapper.activity.updateUnreadBadge();

		if (wrapper.activity.currentTab == 2 && wrapper.activity.messagesFragment != null) {
			wrapper.activity.messagesFragment.refresh();
		}

		String topActivity = CommonUtils.getTopActivity(wrapper.activity);
		if (topActivity.equals(GroupsActivity.class.getName())) {
			GroupsActivity.instance.onResume();
		}
	}
}
