// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.MessageBody (not served by any registry):
// the content of an EMMessage. Serializable so that a message can travel in an Intent.
package com.easemob.chat;

import java.io.Serializable;

public abstract class MessageBody implements Serializable {
	private static final long serialVersionUID = 1L;
}
