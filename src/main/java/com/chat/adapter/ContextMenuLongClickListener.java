/*
 * Opens the ContextMenu activity on long press, passing the row position and always the TXT type
 * ordinal, under request code 3.
 */
package com.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.chat.activity.ContextMenu;
import com.easemob.chat.EMMessage.Type;

class ContextMenuLongClickListener implements View.OnLongClickListener {
	final MessageAdapter adapter;
	final int position;
	
	ContextMenuLongClickListener(MessageAdapter adapter , int position){
		this.adapter = adapter;
		this.position = position;
	}

	public boolean onLongClick(View v) {
		adapter.activity.startActivityForResult(
				(new Intent(adapter.activity, ContextMenu.class))
						.putExtra("position", position).putExtra(
								"type", Type.TXT.ordinal()), 3);
		// Returning true consumes the long press, so no click follows it.
		return true;
	}
}
