package com.jalvotia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.ui.primary.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

/**
 * Starts the server replacement (stubs/server) with its seed data before each test, at the
 * address the app's setting names, and stops it after.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
	private Process server;
	/** one server at that address on this machine: runs from other checkouts wait their turn */
	private FileLock lock;
	protected Application app;
	/** the controller of each screen that launch started in this test, for turn */
	private static final Map<Activity, ActivityController<?>> launched = new HashMap<Activity, ActivityController<?>>();

	@Before
	public void startServer() throws Exception {
		lock = new RandomAccessFile("/tmp/jalvotia-server.lock", "rw").getChannel().lock();
		app = RuntimeEnvironment.getApplication();
		int port = Uri.parse(app.getString(R.string.server_url)).getPort();
		server = new ProcessBuilder("python3", "stubs/server/server.py", String.valueOf(port))
				.redirectErrorStream(true).redirectOutput(new File("target/server.log")).start();
		for (int i = 0; i < 100; i++) {
			try {
				new Socket("127.0.0.1", port).close();
				return;
			} catch (Exception e) {
				Thread.sleep(50);
			}
		}
		throw new AssertionError("server did not start");
	}

	@After
	public void stopServer() throws Exception {
		launched.clear();
		server.destroy();
		server.waitFor();
		lock.release();
	}

	/** The session the login screen stores: user id, role and review status. */
	protected void signIn(String userid, int role, int status) {
		MyApplication.getInstance().setLoggedIn(true);
		MyApplication.getInstance().setHxUsername(userid);
		MyApplication.getInstance().setRole(role);
		MyApplication.getInstance().setStatus(status);
	}

	/** Runs the main looper until the condition holds (server replies arrive on it). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 1500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		assertTrue("timed out", condition.call());
	}

	/** Waits for the next activity that the app starts, and returns its intent. */
	protected Intent waitForStarted() throws Exception {
		final Intent[] next = new Intent[1];
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				next[0] = shadowOf(app).getNextStartedActivity();
				return next[0] != null;
			}
		});
		return next[0];
	}

	/** Starts the activity that an intent names, as the system would. */
	protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		launched.put(controller.get(), controller);
		return controller.get();
	}

	/** The same screen after the phone is turned: the system builds it again from the state it saved. */
	@SuppressWarnings("unchecked")
	protected static <T extends Activity> T turn(T activity) {
		ActivityController<T> controller = (ActivityController<T>) launched.remove(activity);
		T again = controller.recreate().get();
		launched.put(again, controller);
		return again;
	}

	/** The app's own adapter behind a list with header and footer rows. */
	protected static Adapter rows(ListView list) {
		Adapter adapter = list.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}

	/** Row `position` as the list shows it; a click on it goes through the app's listeners. */
	protected static View row(ListView list, int position) {
		return rows(list).getView(position, null, list);
	}

	protected static void waitForCount(final ListView list, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list) != null && rows(list).getCount() == count;
			}
		});
	}

	/** The screen the app opened next, started as the system would. */
	protected <T extends Activity> T next(Class<T> type) throws Exception {
		Intent intent = waitForStarted();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return launch(type, intent);
	}

	/** Hands a result back to the activity that started one for it. */
	protected static void answer(Activity caller, int resultCode, Intent data) {
		Intent request = shadowOf(caller).getNextStartedActivityForResult().intent;
		shadowOf(caller).receiveResult(request, resultCode, data);
	}

	/** Hands the result that callee set back to caller. */
	protected static void returnResult(Activity caller, Activity callee) {
		answer(caller, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
	}

	protected static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	protected static void waitForText(final Activity activity, final int id, final String value) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.findViewById(id) != null && value.equals(text(activity, id));
			}
		});
	}

	protected static void waitForToast(final String text) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** What the server replacement holds now: the reply of one action, e.g. server("acttype=getmyinfo&userid=3"). */
	protected String server(String form) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(app.getString(R.string.server_url)).openConnection();
		http.setDoOutput(true);
		http.getOutputStream().write(form.getBytes("UTF-8"));
		return new Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}
}
