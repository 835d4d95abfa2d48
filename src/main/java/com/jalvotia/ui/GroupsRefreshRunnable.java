/*
 * Runs three steps on the wrapper's activity: update the unread badge, refresh messagesFragment
 * when currentTab is 2 and it is non-null, and call GroupsActivity.instance.onResume() if
 * GroupsActivity is the top activity.
 */
package com.jalvotia.ui;

import com.chat.activity.GroupsActivity;
import com.chat.utils.CommonUtils;

class GroupsRefreshRunnable implements Runnable {
	final MainActivityWrapper wrapper;

	GroupsRefreshRunnable(MainActivityWrapper wrapper) {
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
