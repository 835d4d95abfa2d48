package com.jalvotia.report;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.ServerTestBase;
import com.jalvotia.ui.primary.MyApplication;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.concurrent.Callable;

/** A logged-in user of the office screens, and the server's stored data set up by plain posts. */
public abstract class OfficeTestBase extends ServerTestBase {

	/** Logs in as a seed user (1 commerce1, 2 company1, 3 person1) as LoginResponseHandler does. */
	protected static void logIn(String userId, int role) {
		MyApplication.getInstance().setLoggedIn(true);
		MyApplication.getInstance().setHxUsername(userId);
		MyApplication.getInstance().setRole(role);
	}

	protected String post(String... fields) throws Exception {
		FormEncodingBuilder form = new FormEncodingBuilder();
		for (int i = 0; i < fields.length; i += 2) {
			form.add(fields[i], fields[i + 1]);
		}
		Request request = new Request.Builder().url(app.getString(R.string.server_url)).post(form.build()).build();
		return new OkHttpClient().newCall(request).execute().body().string();
	}

	/** Rows of an XListView, its header and footer aside; 0 while it has no adapter. */
	protected static int rowCount(ListView list) {
		return list.getAdapter() == null ? 0 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
	}

	protected static void waitForRows(final ListView list, final int count) throws Exception {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rowCount(list) == count;
			}
		});
	}

	/** Hands a finished screen's result back to the screen that started it. */
	protected static void returnResult(Activity from, Activity to, Intent started) {
		shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}
}
