/*
 * Downloads a file with a lazily created singleton that owns its own OkHttpClient. download GETs
 * the url and streams the body into dirPath in 8 KB chunks. It then passes the file's absolute
 * path through ApiClient.deliver, which also dismisses the loading dialog. If the network fails or
 * the HTTP status is not a success, the callback is never called.
 */
package com.jalvotia.net;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 下载文件到指定目录（文件名取地址最后一段），完成后在主线程以文件路径回调。
 */
public class DownloadManager {
	private static DownloadManager instance;
	private final OkHttpClient client = new OkHttpClient();

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	public void download(String url, final String dirPath, final ResponseCallback callback) {
		final String name = url.substring(url.lastIndexOf('/') + 1);
		client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				e.printStackTrace();
			}

			@Override
			public void onResponse(Response response) throws IOException {
				if (!response.isSuccessful()) {
					return;
				}
				File dir = new File(dirPath);
				// The result of mkdirs is ignored, so an existing directory is fine.
				dir.mkdirs();
				// A file with the same name in dirPath is overwritten.
				File file = new File(dir, name);
				InputStream in = response.body().byteStream();
				try {
					FileOutputStream out = new FileOutputStream(file);
					try {
						byte[] buf = new byte[8192];
						int n;
						while ((n = in.read(buf)) != -1) {
							out.write(buf, 0, n);
						}
					} finally {
						out.close();
					}
				} finally {
					in.close();
				}
				ApiClient.deliver(callback, file.getAbsolutePath());
			}
		});
	}
}
