/*
 * Each call to show builds a new confirm dialog on the stored activity. The exit itself is left to
 * ExitConfirmListener.
 */
package com.jalvotia.ui.primary;

import android.app.Activity;

import com.jalvotia.custom.FileDialog;

/**
 * 主界面按返回键时问是否退出；确定后ExitConfirmListener结束所有界面并退出程序。
 */
public class ExitPrompt {
	private final Activity activity;

	public ExitPrompt(Activity activity) {
		this.activity = activity;
	}

	public void show() {
		new FileDialog(activity, "确定退出吗？", null, new ExitConfirmListener(this)).show();
	}
}
