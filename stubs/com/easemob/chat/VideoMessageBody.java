// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.VideoMessageBody (not served by any
// registry): the video file of a VIDEO message, with its thumbnail and length in seconds.
package com.easemob.chat;

import java.io.File;

public class VideoMessageBody extends FileMessageBody {
	private static final long serialVersionUID = 1L;
	private final String localThumb;
	private final int length;

	public VideoMessageBody(File videoFile, String localThumb, int length) {
		super(videoFile);
		this.localThumb = localThumb;
		this.length = length;
	}

	public String getLocalThumb() {
		return localThumb;
	}

	public int getLength() {
		return length;
	}
}
