// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.FileMessageBody (not served by any
// registry): a body that refers to a file. The in-process SDK uploads nothing, so a file sent here
// has only its local path; the remote url and secret stay null unless set.
package com.easemob.chat;

import java.io.File;

public abstract class FileMessageBody extends MessageBody {
	private static final long serialVersionUID = 1L;
	String fileName;
	String localUrl;
	String remoteUrl;
	String secret;

	FileMessageBody(File file) {
		if (file != null) {
			fileName = file.getName();
			localUrl = file.getAbsolutePath();
		}
	}

	public String getFileName() {
		return fileName;
	}

	public String getLocalUrl() {
		return localUrl;
	}

	public void setLocalUrl(String localUrl) {
		this.localUrl = localUrl;
	}

	public String getRemoteUrl() {
		return remoteUrl;
	}

	public void setRemoteUrl(String remoteUrl) {
		this.remoteUrl = remoteUrl;
	}

	public String getSecret() {
		return secret;
	}

	public void setSecret(String secret) {
		this.secret = secret;
	}
}
