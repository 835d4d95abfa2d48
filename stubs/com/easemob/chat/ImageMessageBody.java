// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.ImageMessageBody (not served by any
// registry): the image file of an IMAGE message.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {
	private static final long serialVersionUID = 1L;

	public ImageMessageBody(File imageFile) {
		super(imageFile);
	}
}
