package com.jalvotia.download;

import android.os.Handler;

/**
 * Runs downloadFile off the caller's thread; exceptions that escape it are only printed.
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
		}
	}
}
