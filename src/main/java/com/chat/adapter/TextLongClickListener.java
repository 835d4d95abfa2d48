/*
 * On long press, opens the AlertDialog activity showing the given text, with a cancel option and
 * the row position, under request code 25.
 */
package com.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.chat.activity.AlertDialog;

class TextLongClickListener implements View.OnLongClickListener {
	final MessageAdapter adapter;
	/**
	 * st is the text shown as the dialog's message; position lets the result name the row.
	 */
	final String st;
	final int position;
	
	TextLongClickListener(MessageAdapter adapter, String st, int position){
		this.adapter = adapter;
		this.st = st;
		this.position = position;
	}

	public boolean onLongClick(View v) {
		Intent intent = new Intent(adapter.activity, AlertDialog.class);
		intent.putExtra("msg", st);
		intent.putExtra("cancel", true);
		intent.putExtra("position", position);
		adapter.activity.startActivityForResult(intent, 25);
		return true;
	}
}
