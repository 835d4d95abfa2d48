/*
 * Signed in as account 3, publishes a trend from the feed's release button. It checks the
 * empty-text refusal, then builds text, an emoji, an @-mention and one album photo, and ticks the
 * opportunity box. After the upload the screen finishes, and the feed shows the new trend first
 * with one image and the opportunity mark.
 */
package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.custom.MyColorSpan;
import com.jalvotia.ui.trend.ReleaseTrendActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class ReleaseTest extends TrendTestBase {

	@Test
	public void publishesTextEmojiMentionPhotoAndOpportunityThenTheFeedShowsIt() throws Exception {
		signIn("3", 3, 1);
		openFeed();
		// Load-more first grows the list past 15 rows. The count of 15 checked at the end then
		// shows the feed was reloaded as a first page instead of the new trend being added to the
		// longer list.
		feed.onLoadMore();
		waitForMore(feedList(), 15);
		feed.getView().findViewById(R.id.release).performClick();
		final ReleaseTrendActivity release = next(ReleaseTrendActivity.class);
		// Submitting with an empty text box is refused with a toast before any request.
		clickTitleButton(release);
		assertEquals("输入的内容不能为空!", ShadowToast.getTextOfLatestToast());

		final EditText input = (EditText) release.findViewById(R.id.contentEditText);
		input.setText("今天签约了");
		release.findViewById(R.id.btn_add_emoji).performClick();
		// Emoji item 0 appends "[):]" at the cursor, after "今天签约了".
		emojiGrid(release).performItemClick(null, 0, 0);
		release.findViewById(R.id.btn_add_at).performClick();
		// The @ picker's result is fed back as its "result" text and "userid". The screen inserts
		// "@李明 " with a trailing space and tags it with a MyColorSpan carrying user id "2".
		answer(release, Activity.RESULT_OK, new Intent().putExtra("result", "@李明").putExtra("userid", "2"));
		assertEquals("今天签约了[):]@李明 ", input.getText().toString());
		assertEquals("2", input.getText().getSpans(0, input.length(), MyColorSpan.class)[0].getUserid());

		release.findViewById(R.id.btn_add_photo).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_album).performClick();
		File photo = new File(app.getCacheDir(), "photo.jpg");
		// Writes a real 40×30 JPEG into the cache dir, so the path handed back from the album
		// points at a file that can be decoded.
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
		ArrayList<String> chosen = new ArrayList<String>();
		chosen.add(photo.getAbsolutePath());
		answer(release, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imagelist", chosen));
		final GridView photos = (GridView) release.findViewById(R.id.gl_images);
		// The photo grid fills asynchronously and may have no adapter at first, so both are
		// checked.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return photos.getAdapter() != null && photos.getAdapter().getCount() == 1;
			}
		});
		((CheckBox) release.findViewById(R.id.cb_opportunity)).setChecked(true);

		// The second submit goes to the server, and the screen finishing marks the upload as done
		// ("上传成功").
		clickTitleButton(release);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return release.isFinishing();
			}
		});
		assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
		// The release screen's result goes back to the main screen, which reloads the feed. The
		// wait is for the new text to reach row 0.
		returnResult(main, release);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((TextView) row(feedList(), 0).findViewById(R.id.trend_text)).getText().toString().startsWith("今天签约了");
			}
		});
		View mine = row(feedList(), 0);
		assertEquals(15, rows(feedList()).getCount());
		assertEquals(1, ((GridView) mine.findViewById(R.id.trend_images)).getAdapter().getCount());
		assertEquals(View.VISIBLE, mine.findViewById(R.id.trend_opportunity).getVisibility());
	}
}
