/*
 * Drives the photo and date pickers on a bare host Activity, with external storage mounted and
 * three photo paths installed into the test media store. The album tests go from the add-photo
 * window to BucketActivity and then ImageGridActivity. They check the selection limit, the done
 * button and the preview's ok, each ending with "imagelist" on the album screen's result. The
 * remaining tests check the date-time dialog's text and cancel, the request codes and output files
 * of the head and trend photo windows, and the invite window's cancelled share.
 */
package com.jalvotia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jalvotia.R;
import com.jalvotia.util.FileUtils;
import com.jalvotia.util.ImageBucketManager;
import com.jalvotia.widget.AddHeadWindow;
import com.jalvotia.widget.ExtendPicker;
import com.jalvotia.widget.InviteShareWindow;
import com.jalvotia.widget.MyAddPhotoWindow;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/** Jobs 8 and 9: the album picker and its preview, the date picker and the photo windows. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
	/**
	 * A plain Activity set up fresh for each test, used as the host for windows and as the starter
	 * of for-result intents.
	 */
	private Activity host;
	/**
	 * Three paths in one folder; the album list is expected to show a single bucket holding them.
	 */
	private String[] photos = {"/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg", "/sdcard/DCIM/c.jpg"};

	@Before
	public void setUp() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		TestMediaStore.install(photos);
		// The bucket manager is initialised and its buckets loaded before any screen opens, so
		// BucketActivity finds the three photos when it is built.
		ImageBucketManager.getInstance().init(RuntimeEnvironment.getApplication());
		ImageBucketManager.getInstance().getImageBuckets(true);
		host = Robolectric.setupActivity(Activity.class);
	}

	/** The album button of the add-photo window (as the trend screen uses it) opens the albums. */
	private BucketActivity openAlbums(int limit) {
		// The window is anchored to the host's decor view, and tapping its album button starts the
		// album screen from the host.
		MyAddPhotoWindow window = new MyAddPhotoWindow(host, host.getWindow().getDecorView());
		// The limit passed to popup is carried into the "PHOTO_IMAGE_COUT" extra of the album
		// intent.
		window.popup(limit);
		latestWindow().getContentView().findViewById(R.id.btn_album).performClick();
		Intent albums = shadowOf(host).getNextStartedActivityForResult().intent;
		assertEquals(limit, albums.getIntExtra("PHOTO_IMAGE_COUT", 0));
		// No activity is started for real, so the album screen is built from the captured intent.
		return Robolectric.buildActivity(BucketActivity.class, albums).setup().get();
	}

	/** Opens the first album; returns its grid screen with the photos laid out. */
	private static ImageGridActivity openGrid(BucketActivity albums) {
		ListView list = (ListView) albums.findViewById(R.id.listview_bucket);
		// The three paths share one folder, so exactly one bucket is listed.
		assertEquals(1, list.getAdapter().getCount());
		shadowOf(list).performItemClick(0);
		// An item click starts the grid screen for a result, and the test builds it from that
		// intent.
		Intent grid = shadowOf(albums).getNextStartedActivityForResult().intent;
		ImageGridActivity screen = Robolectric.buildActivity(ImageGridActivity.class, grid).setup().get();
		// Idling lets the grid lay out its cells, which tap needs for getChildAt.
		ShadowLooper.idleMainLooper();
		return screen;
	}

	/**
	 * Clicks the image inside a grid cell, which toggles that photo's selection. An item click on
	 * the cell opens the preview instead, as the preview test does.
	 */
	private static void tap(ImageGridActivity grid, int photo) {
		GridView view = (GridView) grid.findViewById(R.id.gridview_ibucket);
		view.getChildAt(photo).findViewById(R.id.item_bucket_image).performClick();
		// The selection's visible update may be posted, so the looper is idled after each tap.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void albumPicksUpToTheLimitAndTheChosenPathsComeBack() {
		BucketActivity albums = openAlbums(2);
		ImageGridActivity grid = openGrid(albums);
		// With a limit of 2, photos 0 and 2 are taken. The third tap, on photo 1, is refused with
		// the "最多选择2张图片" toast.
		tap(grid, 0);
		tap(grid, 2);
		tap(grid, 1);
		assertEquals("最多选择2张图片", ShadowToast.getTextOfLatestToast());
		// the done button of the title bar
		ViewGroup bar = grid.actionBarView;
		// The done button is the last child of the grid's title bar.
		TextView done = (TextView) bar.getChildAt(bar.getChildCount() - 1);
		assertEquals("完成", done.getText().toString());
		done.performClick();
		// The grid's result is handed to the album screen by hand under request code 0. The album
		// screen passes the two paths on with RESULT_OK and finishes. The order of the paths is
		// not checked, hence containsAll.
		albums.onActivityResult(0, shadowOf(grid).getResultCode(), shadowOf(grid).getResultIntent());
		assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
		ArrayList<String> paths = shadowOf(albums).getResultIntent().getStringArrayListExtra("imagelist");
		assertEquals(2, paths.size());
		assertTrue(paths.containsAll(Arrays.asList(photos[0], photos[2])));
		assertTrue(albums.isFinishing());
	}

	@Test
	public void previewShowsThePicksAndItsOkReturnsThem() {
		BucketActivity albums = openAlbums(9);
		ImageGridActivity grid = openGrid(albums);
		tap(grid, 1);
		tap(grid, 2);
		GridView view = (GridView) grid.findViewById(R.id.gridview_ibucket);
		// An item click on cell 0 opens the preview rather than toggling, and the preview reports
		// two picks.
		view.performItemClick(view.getChildAt(0), 0, 0);
		Intent preview = shadowOf(grid).getNextStartedActivity();
		MyPreActivity pre = Robolectric.buildActivity(MyPreActivity.class, preview).setup().get();
		assertEquals("2", ((TextView) pre.findViewById(R.id.totalText)).getText().toString());
		assertEquals("2", ((TextView) pre.findViewById(R.id.indexText)).getText().toString());
		// The preview's ok finishes both the preview and the grid. The album screen's result then
		// holds the two picks without the test relaying any result.
		pre.findViewById(R.id.okBtn).performClick();
		assertTrue(pre.isFinishing());
		assertTrue(grid.isFinishing());
		ArrayList<String> paths = shadowOf(albums).getResultIntent().getStringArrayListExtra("imagelist");
		assertTrue(paths.containsAll(Arrays.asList(photos[1], photos[2])) && paths.size() == 2);
	}

	@Test
	public void datePickerGivesTheChosenDateAndTimeAndCancelSaysSo() {
		ExtendPicker picker = new ExtendPicker(host);
		final String[] chosen = new String[1];
		picker.setOnConfirmListener(new ExtendPicker.OnConfirmListener() {
			public void onConfirm(String time) {
				chosen[0] = time;
			}
		});
		picker.show();
		View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2016, 2, 5);
		TimePicker time = (TimePicker) dialog.findViewById(R.id.time_picker);
		time.setHour(9);
		time.setMinute(7);
		// The text view tracks the pickers before confirm, and confirm passes the same text to the
		// listener.
		assertEquals("2016.03.05 09:07", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
		dialog.findViewById(R.id.btn_ensure).performClick();
		assertEquals("2016.03.05 09:07", chosen[0]);

		picker.show();
		// Cancel reports the cancellation in a toast and closes the dialog without calling the
		// listener.
		dialog.findViewById(R.id.btn_cancel).performClick();
		assertEquals("您取消了选择！", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void headAndTrendPhotoWindowsStartTheCameraAndTheAlbumWithTheirCodes() {
		// The head window's camera button uses request code 4 and writes headImage.jpg in external
		// storage. Its album button uses code 5. A new window is popped up for the album tap
		// because a tap dismisses the window, as tapInWindow asserts.
		new AddHeadWindow(host, host.getWindow().getDecorView()).popup();
		ShadowActivity.IntentForResult camera = tapInWindow(R.id.btn_camera);
		assertEquals(4, camera.requestCode);
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "headImage.jpg")),
				camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		new AddHeadWindow(host, host.getWindow().getDecorView()).popup();
		assertEquals(5, tapInWindow(R.id.btn_album).requestCode);

		MyAddPhotoWindow window = new MyAddPhotoWindow(host, host.getWindow().getDecorView());
		window.popup(3);
		// Popping up the add-photo window dims the host window to alpha 0.5. Dismissing it by a
		// tap restores alpha 1.
		assertEquals(0.5f, host.getWindow().getAttributes().alpha, 0f);
		camera = tapInWindow(R.id.btn_camera);
		assertEquals(1, camera.requestCode);
		// The trend window's camera uses request code 1 and writes to the window's imageFile,
		// which lies in FileUtils.getImageDir().
		assertEquals(Uri.fromFile(window.imageFile), camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
		assertEquals(FileUtils.getImageDir(), window.imageFile.getParentFile());
		assertEquals(1f, host.getWindow().getAttributes().alpha, 0f);
	}

	@Test
	public void inviteWindowHearsItsPlatformsAnswer() {
		InviteShareWindow window = new InviteShareWindow(host, host.getWindow().getDecorView());
		// The listener supplies the content to share, a url on 127.0.0.1.
		window.setShareListener(new InviteShareWindow.ShareListener() {
			public String getSharedContent() {
				return "http://127.0.0.1/files/avatar.png";
			}
		});
		window.popup();
		latestWindow().getContentView().findViewById(R.id.btn_share_to_qq).performClick();
		// The share platform's answer may be posted, so the looper is idled before the toast and
		// the window are checked.
		ShadowLooper.idleMainLooper();
		// the ShareSDK stand-in reaches no service: the share is cancelled
		assertEquals("分享取消", ShadowToast.getTextOfLatestToast());
		assertFalse(latestWindow().isShowing());
	}

	/**
	 * Clicks a button in the latest popup, asserts that the popup closed, and returns the next
	 * for-result start from the host for request code and extra checks.
	 */
	private ShadowActivity.IntentForResult tapInWindow(int button) {
		latestWindow().getContentView().findViewById(button).performClick();
		assertFalse(latestWindow().isShowing());
		return shadowOf(host).getNextStartedActivityForResult();
	}

	private static PopupWindow latestWindow() {
		// The latest popup is read from the application's shadow, so a window shown from any
		// activity is found.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
	}
}
