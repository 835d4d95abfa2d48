/*
 * Checks FileDownloader against files the test server serves by collecting every Message it posts
 * to a main-looper Handler and reading their what codes and data. A download is waited on until
 * the last message has what 1 or 4. The success case expects 6 first, more than one message and a
 * final 1 whose APKPath names the saved file in the public Downloads folder. The failure cases
 * block Downloads with a plain file, ask for a missing file and mark storage removed, and each
 * checks the code it gets.
 */
package com.jalvotia.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** A file that the server serves is saved under Downloads, with progress and completion. */
public class FileDownloaderTest extends ServerTestBase {

	/**
	 * Filled on the main looper by handler; cleared between downloads so last() and index 0 refer
	 * to the current download.
	 */
	private final List<Message> messages = new ArrayList<Message>();
	private final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Message.obtain(msg) copies the message because the looper recycles the original once
			// handleMessage returns, which would clear its what and data.
			Message copy = Message.obtain(msg);
			messages.add(copy);
		}
	};

	private void download(String name) throws Exception {
		new FileDownloader().startDownload(handler, app.getString(R.string.server_url) + "files/" + name);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Checking isEmpty first keeps last() from reading an empty list; the download
				// counts as done at what 1 or 4.
				return !messages.isEmpty() && (last() == 1 || last() == 4);
			}
		});
	}

	/**
	 * Throws when no message has arrived, so callers use it only after a wait.
	 */
	private int last() {
		return messages.get(messages.size() - 1).what;
	}

	@Test
	public void downloadSavesTheFileAndReportsProgressThenItsPath() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		download("license.png?id=3&v=12.apk");
		assertEquals(1, last());
		assertTrue(messages.size() > 1);
		assertEquals(6, messages.get(0).what);
		File saved = new File(messages.get(messages.size() - 1).getData().getString("APKPath"));
		// The file is named v=12.apk, the URL's last part, while its content is license.png, as
		// the length check below shows.
		assertEquals("v=12.apk", saved.getName());
		assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), saved.getParentFile());
		assertEquals(new File("stubs/server/files/license.png").length(), saved.length());
	}

	@Test
	public void unwritableDownloadsMissingFileOrNoCardIsReported() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// a file where the Downloads folder should be: the download can't create its file
		File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
		downloads.delete();
		downloads.getParentFile().mkdirs();
		// createNewFile has to succeed, so the Downloads path really is a plain file when the
		// download starts.
		assertTrue(downloads.createNewFile());
		download("license.png?id=3&v=12.apk");
		assertEquals(4, last());
		assertTrue(downloads.delete());
		messages.clear();
		download("nothing.png?&v=1.apk");
		// For the missing file, 4 is already the first message, not only the last.
		assertEquals(4, messages.get(0).what);
		messages.clear();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// With storage removed the test waits for any message instead of a final code, and the
		// first one must have what 5.
		new FileDownloader().startDownload(handler, app.getString(R.string.server_url) + "files/license.png");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !messages.isEmpty();
			}
		});
		assertEquals(5, messages.get(0).what);
	}
}
