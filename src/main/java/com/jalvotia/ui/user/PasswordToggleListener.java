/*
 * Switches both password fields of the registration fragment between visible and masked text when
 * the show-password box changes.
 */
package com.jalvotia.ui.user;

import android.text.InputType;
import android.widget.CompoundButton;

class PasswordToggleListener implements CompoundButton.OnCheckedChangeListener {
	final RegisterActivity.RegisterActivityFragment fragment;

	PasswordToggleListener(RegisterActivity.RegisterActivityFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Both fields always change together. Each keeps TYPE_CLASS_TEXT and only the variation
		// flag differs, so a checked box shows plain text in both.
		if (isChecked) {
			// 显示为普通文本
			fragment.passwordField.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
			fragment.confirmPasswordField
					.setInputType(InputType.TYPE_CLASS_TEXT
							| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		} else {
			fragment.passwordField.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
			fragment.confirmPasswordField.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
		}
	}
}
