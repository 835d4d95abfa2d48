// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.EMContact (not served by any registry):
// a chat contact, named by its chat user name, with a display nick.
package com.easemob.chat;

public class EMContact {
	protected String username;
	protected String nick;

	public EMContact() {
	}

	public EMContact(String username) {
		this.username = username;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNick() {
		return nick;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}
}
