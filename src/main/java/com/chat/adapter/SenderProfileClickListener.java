/*
 * Opens DetailActivity for the sender of the given message.
 */
package com.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.ui.trend.DetailActivity;
import com.easemob.chat.EMMessage;

class SenderProfileClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final EMMessage message;
	
	SenderProfileClickListener(MessageAdapter adapter, EMMessage message){
		this.adapter = adapter;
		this.message = message;
	}

	@Override
	public void onClick(View arg0) {

		Intent intent = new Intent(adapter.activity, DetailActivity.class);
		// The user id is the sender name with every "yd" removed, e.g. "yd42" gives "42".
		intent.putExtra("userid", message.getFrom().replace("yd", ""));
		adapter.activity.startActivity(intent);
	}
}
