package com.jalvotia.ui.message;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Opens the notice menu from the messages tab's title bar.
 */
class NoticeClickListener implements OnClickListener {
	final MessagesFragment fragment;

	NoticeClickListener(MessagesFragment messagesFragment) {
		this.fragment = messagesFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), NoticeActivity.class));
	}

}
