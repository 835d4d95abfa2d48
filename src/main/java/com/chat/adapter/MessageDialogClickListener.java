/*
 * Asks the user to confirm resending a message. It opens the AlertDialog activity with the resend
 * title and prompt, a cancel option and the row position. The request code is picked from the
 * message type, so the activity's result handler can tell the message kinds apart.
 */
package com.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.R;
import com.chat.activity.AlertDialog;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Type;

class MessageDialogClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	final int position;
	final EMMessage message;
	
	MessageDialogClickListener(MessageAdapter adapter, int position, EMMessage message){
		this.adapter = adapter;
		this.position = position;
		this.message = message;
	}

	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, AlertDialog.class);
		intent.putExtra("msg", adapter.activity.getString(R.string.confirm_resend));
		intent.putExtra("title", adapter.activity.getString(R.string.resend));
		intent.putExtra("cancel", true);
		intent.putExtra("position", position);
		// The codes are TXT 5, VOICE 6, IMAGE 7, LOCATION 8, FILE 10 and VIDEO 14. Any other type
		// starts nothing, so the tap then has no effect.
		if (message.getType() == Type.TXT)
			adapter.activity.startActivityForResult(intent, 5);
		else if (message.getType() == Type.VOICE)
			adapter.activity.startActivityForResult(intent, 6);
		else if (message.getType() == Type.IMAGE)
			adapter.activity.startActivityForResult(intent, 7);
		else if (message.getType() == Type.LOCATION)
			adapter.activity.startActivityForResult(intent, 8);
		else if (message.getType() == Type.FILE)
			adapter.activity.startActivityForResult(intent, 10);
		else if (message.getType() == Type.VIDEO)
			adapter.activity.startActivityForResult(intent, 14);
	}
}
