/*
 * Opens ShowVideoActivity for a video message, passing its local path, secret and remote URL. It
 * first sends a read receipt for a received one-to-one message that is not yet acked.
 */
package com.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.chat.activity.ShowVideoActivity;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.VideoMessageBody;

class VideoClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final EMMessage message;
	
	VideoClickListener(MessageAdapter adapter, EMMessage message){
		this.adapter = adapter;
		this.message = message;
	}

	public void onClick(View v) {
		VideoMessageBody videoBody = (VideoMessageBody) message.getBody();
		System.err.println("video view is on click");
		Intent intent = new Intent(adapter.activity, ShowVideoActivity.class);
		intent.putExtra("localpath", videoBody.getLocalUrl());
		intent.putExtra("secret", videoBody.getSecret());
		intent.putExtra("remotepath", videoBody.getRemoteUrl());
		if (message != null && message.direct == EMMessage.Direct.RECEIVE
				&& !message.isAcked && message.getChatType() != ChatType.GroupChat) {
			// Unlike the image listeners, isAcked is set before the ack call, so a failed ack is
			// not retried on later taps.
			message.isAcked = true;
			try {
				EMChatManager.getInstance().ackMessageRead(
						message.getFrom(), message.getMsgId());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adapter.activity.startActivity(intent);
	}
}
