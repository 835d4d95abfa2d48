/*
 * Opens the full-size image viewer for an image row whose local full-size path and remote path the
 * caller already knows, rather than deriving them from the body. It passes a file URI when that
 * file exists, or else the secret and remote path. It acknowledges an unacked received non-group
 * message as read, then starts the viewer for a result.
 */
package com.chat.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chat.activity.ShowBigImage;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.ImageMessageBody;

import java.io.File;

class LocalImageClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final EMMessage message;
	final int position;
	final String localFullSizePath;
	final String remotePath;
	
	LocalImageClickListener(MessageAdapter adapter, EMMessage message, int position, String localFullSizePath, String remotePath){
		this.adapter = adapter;
		this.message = message;
		this.position = position;
		this.localFullSizePath = localFullSizePath;
		this.remotePath = remotePath;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ShowBigImage.class);
		// The row position is stored on the message so the viewer's result can point back to this
		// row. Request code 20 is also used by ImageClickListener.
		message.setAttribute("position", position);
		intent.putExtra("EMMessage", message);
		// localFullSizePath must be non-null here, since new File(null) throws
		// NullPointerException.
		File file = new File(localFullSizePath);
		if (file.exists()) {
			intent.putExtra("uri", Uri.fromFile(file));
		} else {
			intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
			intent.putExtra("remotepath", remotePath);
		}
		// Read receipts go only to the sender of a received message not yet acked, and group chats
		// are skipped.
		if (message != null && message.direct == EMMessage.Direct.RECEIVE
				&& !message.isAcked && message.getChatType() != ChatType.GroupChat) {
			try {
				EMChatManager.getInstance().ackMessageRead(
						message.getFrom(), message.getMsgId());
				// Marked acked only after the call returns, so a failure leaves it unacked for
				// another attempt.
				message.isAcked = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adapter.activity.startActivityForResult(intent, 20);
		
	}
}
