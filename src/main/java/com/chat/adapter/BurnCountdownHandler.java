package com.chat.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.easemob.chat.EMMessage;

/**
 * what 3 (from BurnReadClickListener): one second of a burn-after-reading message's countdown has
 * passed. obj is the countdown view, tagged with the message. At 0 the message is deleted.
 */
class BurnCountdownHandler extends Handler {
	final MessageAdapter adapter;

	BurnCountdownHandler(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what != 3) {
			return;
		}
		TextView timeOut = (TextView) msg.obj;
		EMMessage message = (EMMessage) timeOut.getTag();
		int left = message.getIntAttribute("timeout", 0) - 1;
		message.setAttribute("timeout", left);
		if (left > 0) {
			timeOut.setText(String.valueOf(left));
			sendMessageDelayed(obtainMessage(3, timeOut), 1000);
		} else {
			adapter.conversation.removeMessage(message.getMsgId());
			adapter.refresh();
		}
	}
}
