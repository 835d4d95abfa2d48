/*
 * Reveals a burn-after-read message when its cover view is tapped. It hides the cover and shows
 * the content and timeout views, fills the timeout view from the message's "timeout" attribute,
 * marks the message acked, and posts the timeout view to the adapter's handler one second later.
 */
package com.chat.adapter;

import android.os.Message;
import android.view.View;

import com.easemob.chat.EMMessage;

class BurnReadClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final ViewHolder holder;
	final EMMessage message;
	final int position;
	
	BurnReadClickListener(MessageAdapter adapter, ViewHolder holder,
			final EMMessage message, final int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.message = message;
		this.position = position;
	}

	public void onClick(View v) {
		holder.tv_read_burning.setVisibility(View.GONE);
		if (holder.tv != null) {
			holder.tv.setVisibility(View.VISIBLE);
		}
		if (holder.tv_time_out != null) {
			holder.tv_time_out.setVisibility(View.VISIBLE);
			Message msg = new Message();
			// If reading "timeout" throws, the message gets a timeout of 10 and 10 is shown, so
			// the view never stays empty.
			try {
				holder.tv_time_out.setText(message.getIntAttribute(
						"timeout", 0) + "");
			} catch (Exception e) {
				message.setAttribute("timeout", 10);
				holder.tv_time_out.setText(String.valueOf(10));
			}
			// The handler receives what=3 with the timeout view in obj, and reaches the message
			// and its row position through the view's tag.
			message.setAttribute("position", position);
			holder.tv_time_out.setTag(message);
			msg.obj = holder.tv_time_out;
			msg.what = 3;
			message.setAcked(true);
			adapter.handler.sendMessageDelayed(msg, 1000);
		}
	}
}
