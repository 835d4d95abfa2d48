// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.TextMessageBody (not served by any
// registry): the text of a TXT message.
package com.easemob.chat;

public class TextMessageBody extends MessageBody {
	private static final long serialVersionUID = 1L;
	private final String message;

	public TextMessageBody(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
