package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.ui.mine.OfficeActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Shadows;

/** Job 1: the mine tab shows my profile with the header and menu of my role; logged out it leads to login. */
public class MineTabTest extends MineTestBase {

	@Test
	public void showsTheHeaderAndMenuOfMyRole() throws Exception {
		signIn("3", 3, 1);
		openMine();
		assertEquals("王芳", ((TextView) view(R.id.text_frag_name)).getText().toString());
		assertEquals("销售经理", ((TextView) view(R.id.text_frag_post)).getText().toString());
		assertEquals(View.GONE, view(R.id.office).getVisibility());

		signIn("1", 1, 1);
		openMine();
		assertEquals("江苏商会", ((TextView) view(R.id.name)).getText().toString());
		assertEquals(View.VISIBLE, view(R.id.office).getVisibility());
		assertEquals(1, MyApplication.getInstance().getUserId());
		tap(R.id.office, OfficeActivity.class);

		signIn("2", 2, 1);
		openMine();
		assertEquals("贸易", ((TextView) view(R.id.industry)).getText().toString());
		assertEquals(View.VISIBLE, view(R.id.office).getVisibility());
	}

	@Test
	public void aPersonUnderReviewGetsThePictureAndNoProfile() throws Exception {
		signIn("4", 3, 0);
		openMine();
		ViewGroup header = (ViewGroup) view(R.id.homepage_layout);
		assertEquals(1, header.getChildCount());
		assertEquals(ImageView.class, header.getChildAt(0).getClass());
		header.performClick();
		assertNull(Shadows.shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void loggedOutTheTabLeadsToLogin() throws Exception {
		MainActivity main = launch(MainActivity.class, new Intent());
		main.findViewById(R.id.tab04).performClick();
		assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());
	}
}
