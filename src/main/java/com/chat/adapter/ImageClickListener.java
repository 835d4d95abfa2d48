/*
 * Opens the full-size image viewer for an image message row. The file path comes from the body's
 * local URL, or else from a path derived from the remote URL. The viewer gets a file URI if that
 * file exists, or else the secret and remote path. An unacked received one-to-one message is first
 * acknowledged as read, and the viewer is started with request code 20.
 */
package com.chat.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.chat.activity.ShowBigImage;
import com.chat.utils.ImageUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.ImageMessageBody;

import java.io.File;

class ImageClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final EMMessage message;
	final int position;
	
	ImageClickListener(MessageAdapter adapter, EMMessage message, int position){
		this.adapter = adapter;
		this.message = message;
		this.position = position;
	}

	public void onClick(View v) {
		ImageMessageBody imgBody = (ImageMessageBody) message.getBody();
		String remotePath = imgBody.getRemoteUrl();
		String filePath = imgBody.getLocalUrl() != null ? imgBody
				.getLocalUrl() : remotePath != null ? ImageUtils
				.getImagePath(remotePath) : null;
		Intent intent = new Intent(adapter.activity, ShowBigImage.class);
		message.setAttribute("position", position);
		intent.putExtra("EMMessage", message);
		File file = new File(filePath);
		// An existing file is shown directly; otherwise the viewer gets the body's secret and the
		// remote path instead.
		if (file.exists()) {
			intent.putExtra("uri", Uri.fromFile(file));
		} else {
			intent.putExtra("secret", ((ImageMessageBody) message.getBody()).getSecret());
			intent.putExtra("remotepath", remotePath);
		}
		if (message != null && message.direct == EMMessage.Direct.RECEIVE
				&& !message.isAcked && message.getChatType() != ChatType.GroupChat) {
			try {
				EMChatManager.getInstance().ackMessageRead(
						message.getFrom(), message.getMsgId());
				// isAcked is set only after ackMessageRead returns, so a failed ack leaves it
				// false and a later tap tries again.
				message.isAcked = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		adapter.activity.startActivityForResult(intent, 20);
	}

}
