package com.jalvotia.ui.user;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

/**
 * The device's media store as the photo screens meet it (Robolectric has none): one album
 * "Camera" of the given photo files, and the file scan that Android runs on the camera's
 * EXTRA_OUTPUT file of an app that targets SDK 22.
 */
public class TestMediaStore extends ContentProvider {
	private final String[] photos;

	private TestMediaStore(String[] photos) {
		this.photos = photos;
	}

	public static void install(String... photos) {
		TestMediaStore store = new TestMediaStore(photos);
		ProviderInfo info = new ProviderInfo();
		info.authority = MediaStore.AUTHORITY;
		store.attachInfo(RuntimeEnvironment.getApplication(), info);
		ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(projection);
		for (int i = 0; uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI) && i < photos.length; i++) {
			cursor.addRow(new Object[] {String.valueOf(i + 1), photos[i], "7", "Camera"});
		}
		return cursor;
	}

	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		Bundle out = new Bundle();
		// the scan of a file (arg: its path) answers with its Uri; here the file's own
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
