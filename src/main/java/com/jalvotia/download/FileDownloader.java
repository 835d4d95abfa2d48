/*
 * Downloads a file over HTTP into the public Downloads folder on a background DownloadThread and
 * reports the outcome to the caller's Handler as numbered messages. startDownload returns at once,
 * and downloadFile streams the response body into the file, sending progress steps while it reads.
 */
package com.jalvotia.download;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
	// Handler messages: 1 done (path under "APKPath"), 4 failed, 5 storage not mounted, 6 progress step
	final void downloadFile(Handler handler, String url) throws IOException {
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())) {
			String file = Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_DOWNLOADS)
					+ "/"
					+ url.substring(url.lastIndexOf("&v=") + 1);

			File fileUrl = new File(file);

			if (!fileUrl.getParentFile().exists())
				fileUrl.getParentFile().mkdirs();
			if (fileUrl.exists())
				fileUrl.delete();

			fileUrl.createNewFile();
			HttpURLConnection conn = null;
			InputStream in = null;
			FileOutputStream out = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				// Timeouts are in milliseconds; a read that stalls past 20 seconds throws, and the
				// catch reports it as 4.
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(20000);

				// Other error statuses make getInputStream throw, which the catch below also
				// reports as 4.
				if (conn.getResponseCode() == 404) {
					handler.sendEmptyMessage(4);
					return;
				}
				int count, max = conn.getContentLength(), progress = 0;
				long total = 0;

				in = conn.getInputStream();
				out = new FileOutputStream(fileUrl);
				byte buf[] = new byte[8192];
				while ((count = in.read(buf)) > 0) {
					out.write(buf, 0, count);
					total += count;
					// With a length of 100000, reads of 8192 bytes give 8 and then 16 percent, but
					// only one step is sent per read. An unknown length of -1 makes the ratio
					// negative, so no steps are sent, and a zero length throws, which ends as
					// message 4.
					int pro = (int) ((total * 100L) / max);
					if (pro >= progress) {
						progress++; // 下载进度
						handler.sendEmptyMessage(6);
					}
				}
				Message msg = handler.obtainMessage();
				msg.what = 1;
				Bundle bundle = new Bundle();
				bundle.putString("APKPath", file);
				msg.setData(bundle);
				handler.sendMessage(msg);
			} catch (Exception e) {
				handler.sendEmptyMessage(4);
				e.printStackTrace();
			} finally {
				if (conn != null)
					conn.disconnect();
				if (in != null)
					in.close();
				if (out != null)
					out.close();
			}
		} else {
			handler.sendEmptyMessage(5);
		}
	}

	/**
	 * The apkpath argument is the URL to fetch; messages arrive on the thread that owns the
	 * handler.
	 */
	public void startDownload(Handler handler, final String apkpath) {
		new DownloadThread(this, handler, apkpath).start();
	}
}
