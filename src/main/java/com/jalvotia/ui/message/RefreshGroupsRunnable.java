/*
 * When run, closes the shared loading dialog through DialogUtil and nothing else.
 */
package com.jalvotia.ui.message;

import com.jalvotia.util.DialogUtil;

class RefreshGroupsRunnable implements Runnable {
	final MessagesGroupsFragment fragment;

	RefreshGroupsRunnable(MessagesGroupsFragment messagesGroupsFragment) {
		this.fragment = messagesGroupsFragment;
	}

	@Override
	public void run() {
		DialogUtil.dismissLoading();
	}

}
