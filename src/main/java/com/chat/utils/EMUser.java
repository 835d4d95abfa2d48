package com.chat.utils;

import com.easemob.chat.EMContact;

/**
 * A chat user as the app shows it: chat user name, nick and avatar url.
 */
public class EMUser extends EMContact {
	private String avatar;

	public EMUser() {
	}

	public EMUser(String username) {
		super(username);
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}
