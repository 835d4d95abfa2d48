/*
 * Checks the mine tab on a fixed 480x800 mdpi screen for three signed-in accounts, an account
 * under review and a logged-out user. For each signed-in account, its header fields are read.
 * touchEachRow then taps every visible menu row by dispatching touch events at the row's centre,
 * so a row covered by another view or pushed off screen fails. The office row is hidden for
 * account 3 and shown for accounts 1 and 2.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.mine.AccountActivity;
import com.jalvotia.ui.mine.InviteActivity;
import com.jalvotia.ui.mine.MyAttentionActivity;
import com.jalvotia.ui.mine.MyCampaignActivity;
import com.jalvotia.ui.mine.OfficeActivity;
import com.jalvotia.ui.mine.SettingsActivity;
import com.jalvotia.ui.mine.TreasureActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The mine tab shows my profile with the header and menu of my role; logged out it leads to login. */
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class MineTabTest extends MineTestBase {

	@Test
	public void showsTheHeaderAndMenuOfMyRole() throws Exception {
		signIn("3", 3, 1);
		openMine();
		assertEquals("王芳", ((TextView) view(R.id.text_frag_name)).getText().toString());
		assertEquals("销售经理", ((TextView) view(R.id.text_frag_post)).getText().toString());
		assertEquals(View.GONE, view(R.id.office).getVisibility());
		touchEachRow();

		signIn("1", 1, 1);
		openMine();
		assertEquals("江苏商会", ((TextView) view(R.id.name)).getText().toString());
		assertEquals(View.VISIBLE, view(R.id.office).getVisibility());
		assertEquals(1, MyApplication.getInstance().getRole());
		touchEachRow();

		signIn("2", 2, 1);
		openMine();
		assertEquals("贸易", ((TextView) view(R.id.industry)).getText().toString());
		assertEquals(View.VISIBLE, view(R.id.office).getVisibility());
		touchEachRow();
	}

	/**
	 * Pairs of a row id and the activity its tap must start, read two entries at a time.
	 */
	private static final Object[] ROWS = { R.id.treasure, TreasureActivity.class, R.id.follow, MyAttentionActivity.class,
			R.id.campaign, MyCampaignActivity.class, R.id.money, AccountActivity.class, R.id.invite, InviteActivity.class,
			R.id.office, OfficeActivity.class, R.id.settings, SettingsActivity.class };

	/** On the 480x800 screen the header takes the room of its views, each row shows below it, and a touch at its centre opens its screen. */
	private void touchEachRow() throws Exception {
		idle();
		ViewGroup header = (ViewGroup) view(R.id.homepage_layout);
		// The header must be exactly as tall as its first child, so it adds no space above the
		// rows.
		assertEquals(header.getChildAt(0).getHeight(), header.getHeight());
		View screen = main.getWindow().getDecorView();
		for (int i = 0; i < ROWS.length; i += 2) {
			View row = view((Integer) ROWS[i]);
			// Rows hidden for the current account are skipped instead of failing the bounds check.
			if (row.getVisibility() == View.GONE) {
				continue;
			}
			int[] at = new int[2];
			row.getLocationInWindow(at);
			// Each row must have a height, end within the 800-pixel screen and span the full
			// 480-pixel width, so a touch at x 240 lands on it.
			assertTrue(row.getHeight() > 0 && at[1] + row.getHeight() <= 800 && row.getWidth() == 480);
			// DOWN then UP go through the decor view at the row's vertical centre in window
			// coordinates, so they pass through hit testing as a finger would. A row 60 high at y
			// 300 is touched at y 330.
			screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 240, at[1] + row.getHeight() / 2, 0));
			screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 240, at[1] + row.getHeight() / 2, 0));
			assertEquals(((Class<?>) ROWS[i + 1]).getName(), waitForStarted().getComponent().getClassName());
		}
	}

	@Test
	public void aPersonUnderReviewGetsThePictureAndNoProfile() throws Exception {
		signIn("4", 3, 0);
		openMine();
		ViewGroup header = (ViewGroup) view(R.id.homepage_layout);
		assertEquals(1, header.getChildCount());
		assertEquals(ImageView.class, header.getChildAt(0).getClass());
		header.performClick();
		// getNextStartedActivity is null here, so clicking the header opens no profile.
		assertNull(Shadows.shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void loggedOutTheTabLeadsToLogin() throws Exception {
		// Without signIn, the tab04 tap starts LoginActivity.
		MainActivity main = launch(MainActivity.class, new Intent());
		main.findViewById(R.id.tab04).performClick();
		assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
	}
}
