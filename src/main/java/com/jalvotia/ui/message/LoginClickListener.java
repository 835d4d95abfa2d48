/*
 * Opens the login screen when the bound view is tapped.
 */
package com.jalvotia.ui.message;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.jalvotia.ui.user.LoginActivity;

class LoginClickListener implements OnClickListener {
	final MessagesFragment fragment;

	LoginClickListener(MessagesFragment messagesFragment) {
		this.fragment = messagesFragment;
	}

	@Override
	public void onClick(View v) {
		fragment.startActivity(new Intent(fragment.getActivity(), LoginActivity.class));
	}

}
