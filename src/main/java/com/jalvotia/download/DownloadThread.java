package com.jalvotia.download;

import android.os.Handler;

/**
 * Runs downloadFile off the caller's thread; an exception that escapes it, such as a file that
 * can't be created, is printed and reported to the handler as a failure (4).
 */
class DownloadThread extends Thread {
	final FileDownloader downloader;
	final Handler handler;
	final String url;
	DownloadThread(FileDownloader downloader, Handler handler, String url) {
		this.downloader = downloader;
		this.handler = handler;
		this.url = url;
	}
	@Override
	public void run() {
		try {
			downloader.downloadFile(handler, url);
		} catch (Exception e) {
			e.printStackTrace();
			handler.sendEmptyMessage(4);
		}
	}
}
