/*
 * Checks the text typed in the reply field. If it is long enough, the text is URL-encoded and
 * passed to activity.exitTask with the value 2.
 */
package com.jalvotia.ui.mine;

import android.view.View;
import android.widget.EditText;

import java.net.URLEncoder;

class ReplyClickListener implements View.OnClickListener {

	final CompanyReceivedTaskActivity activity;
	final EditText input;
	
	ReplyClickListener(CompanyReceivedTaskActivity activity, EditText input) {
		this.activity = activity;
		this.input = input;
	}

	@Override
	public void onClick(View v) {
		try {
			String text = input.getText().toString().trim();
			// If the trimmed text is shorter than 5 characters, an error shows on the field and
			// nothing is sent; "abcd" is rejected and "abcde" passes.
			if (text.length() < 5) {
				input.setError("您输入的内容太少！");
				return;
			}

			// UTF-8 URL encoding turns spaces into + and non-ASCII characters into %XX sequences.
			text = URLEncoder.encode(text, "utf-8");
			activity.exitTask(2, text);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
