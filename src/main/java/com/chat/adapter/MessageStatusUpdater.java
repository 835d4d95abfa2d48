/*
 * A Runnable that refreshes a row after a send. It hides the text view for video messages and
 * shows a toast when the status is FAIL. It always ends by asking the adapter to redraw.
 */
package com.chat.adapter;

import android.view.View;
import android.widget.Toast;

import com.jalvotia.R;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Status;
import com.easemob.chat.EMMessage.Type;

//update message status
class MessageStatusUpdater implements Runnable {
	final MessageAdapter adapter;
	final EMMessage message;
	final ViewHolder holder;
	
	MessageStatusUpdater(MessageAdapter adapter, EMMessage message, ViewHolder holder){
		this.adapter =adapter;
		this.message = message;
		this.holder = holder;
	}

	/**
	 * Must run on the UI thread, since it touches views, shows a toast and calls
	 * notifyDataSetChanged.
	 */
	public void run() {
		if (message.getType() == Type.VIDEO) {

			holder.tv.setVisibility(View.GONE);

		}
		System.out.println("message status : " + message.status);
		// SUCCESS needs no extra step. Statuses other than SUCCESS and FAIL also go straight to
		// the refresh.
		if (message.status == Status.SUCCESS) {

		} else if (message.status == Status.FAIL) {
			Toast.makeText(adapter.activity, adapter.activity.getString(R.string.send_fail) + adapter.activity.getString(R.string.connect_failuer_toast),
					Toast.LENGTH_SHORT).show();
		} 
		adapter.notifyDataSetChanged();
	}
}
