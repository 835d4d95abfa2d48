/*
 * Shows a confirm/cancel message box and, when the positive button is pressed, hands the object
 * given at construction to the listener. The class is registered as the positive button's handler
 * only; the negative button has none, so it just closes.
 */
package com.jalvotia.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 确认对话框：点“确定”时把给定的对象交给OnConfirmListener，点“取消”只关闭。
 */
public class FileDialog implements DialogInterface.OnClickListener {

	public interface OnConfirmListener {
		void onConfirm(Object object);
	}

	private final Context context;
	private final String message;
	private final Object object;
	private final OnConfirmListener listener;

	public FileDialog(Context context, String message, Object object, OnConfirmListener listener) {
		this.context = context;
		this.message = message;
		this.object = object;
		this.listener = listener;
	}

	public void show() {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", this)
				.setNegativeButton("取消", null).show();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button reaches here; the listener must not be null.
		listener.onConfirm(object);
	}
}
