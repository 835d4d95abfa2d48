/*
 * Sends every request to the app server through one shared OkHttpClient. The map overloads
 * (request, post, send) all build a URL-encoded form POST to serverUrl. The url overloads
 * (request, get) send a GET. Both kinds go through enqueue and then deliver, which hops to the
 * main thread. The upload overloads (post with files, upload, uploadFiles) build a multipart POST
 * and hand the raw OkHttp Callback the result on OkHttp's own thread. They skip deliver, so they
 * do not dismiss the loading dialog. DownloadManager also reuses deliver for its result.
 */
package com.jalvotia.net;

import android.os.Handler;
import android.os.Looper;

import com.jalvotia.R;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * 与服务器通信。表单字段（含acttype）提交到服务器地址（R.string.server_url），
 * 应答正文在主线程交给回调；回调前先关闭DialogUtil的加载框。网络失败时回调得到空串。
 */
public class ApiClient {
	/**
	 * One client is shared by every call made by this class.
	 */
	private static final OkHttpClient client = new OkHttpClient();

	public static String serverUrl() {
		// Read from resources on every call through the application instance, so the application
		// object must already exist.
		return MyApplication.getInstance().getString(R.string.server_url);
	}

	public static void request(Map<String, String> params, ResponseCallback callback) {
		FormEncodingBuilder form = new FormEncodingBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			// A null value is sent as an empty field. For example, {"id": null} posts id= rather
			// than leaving the field out.
			form.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
		}
		enqueue(new Request.Builder().url(serverUrl()).post(form.build()).build(), callback);
	}

	/**
	 * Same as request(Map, callback).
	 */
	public static void post(Map<String, String> params, ResponseCallback callback) {
		request(params, callback);
	}

	/**
	 * Same as request(Map, callback).
	 */
	public static void send(Map<String, String> params, ResponseCallback callback) {
		request(params, callback);
	}

	/** GET一个完整地址 */
	public static void request(String url, ResponseCallback callback) {
		enqueue(new Request.Builder().url(url).build(), callback);
	}

	/**
	 * Same as request(String, callback).
	 */
	public static void get(String url, ResponseCallback callback) {
		request(url, callback);
	}

	/** 上传文件：acttype=upload，id为文件所属的记录，回调在OkHttp的线程上 */
	public static void post(String[] files, String id, Callback callback, String type) {
		// The three fixed fields go before the files. A null id or type becomes an empty string.
		MultipartBuilder body = new MultipartBuilder().type(MultipartBuilder.FORM)
				.addFormDataPart("acttype", "upload")
				.addFormDataPart("id", id == null ? "" : id)
				.addFormDataPart("type", type == null ? "" : type);
		// Each path becomes one part named "file", marked image/jpeg whatever its extension, with
		// the last path segment as its file name. An empty array sends only the three fixed
		// fields.
		for (String path : files) {
			File file = new File(path);
			body.addFormDataPart("file", file.getName(),
					RequestBody.create(MediaType.parse("image/jpeg"), file));
		}
		// The caller's Callback is used as it is: no main-thread hop and no dismissLoading.
		client.newCall(new Request.Builder().url(serverUrl()).post(body.build()).build()).enqueue(callback);
	}

	/**
	 * Same as post(files, id, callback, type).
	 */
	public static void upload(String[] files, String id, Callback callback, String type) {
		post(files, id, callback, type);
	}

	/**
	 * Same as post(files, id, callback, type).
	 */
	public static void uploadFiles(String[] files, String id, Callback callback, String type) {
		post(files, id, callback, type);
	}

	static void enqueue(Request request, final ResponseCallback callback) {
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request request, IOException e) {
				// A network failure becomes an empty body. Handlers that parse it as JSON then
				// throw, as the ones in this document do inside their catch blocks.
				deliver(callback, "");
			}

			@Override
			public void onResponse(Response response) throws IOException {
				// The body is read here, on OkHttp's thread. An HTTP error status still arrives
				// here with its body, because only I/O failures reach onFailure.
				deliver(callback, response.body().string());
			}
		});
	}

	static void deliver(final ResponseCallback callback, final String body) {
		// A Handler on the main looper runs the callback on the UI thread, whichever thread it was
		// posted from.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// The loading dialog is dismissed first, so a dialog that the callback opens
				// itself stays open.
				DialogUtil.dismissLoading();
				callback.onResponse(body);
			}
		});
	}
}
