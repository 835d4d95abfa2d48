/*
 * Drives the personal profile editor end to end. The test signs in, opens the mine tab and checks
 * that the header opens my detail page. It then launches DataEditActivity directly with a User
 * parsed from JSON, as that page would pass it. It changes industry, sex, area and name, runs the
 * album-then-crop avatar path through two answered activity results, and saves after a confirm. It
 * finally checks the new values both on the mine tab and in the server's getmyinfo reply.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvotia.R;
import com.jalvotia.model.User;
import com.jalvotia.ui.mine.DataEditActivity;
import com.jalvotia.ui.trend.DetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/** Edit my personal profile and avatar; the new values show on the mine tab. */
public class DataEditTest extends MineTestBase {

	@Test
	public void editsMyProfileAndAvatarAndTheMineTabShowsThem() throws Exception {
		signIn("3", 3, 1);
		openMine();
		view(R.id.homepage_layout).performClick();
		Intent detail = waitForStarted();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("self", detail.getStringExtra("from"));
		// my detail page (ui/trend PersonalDetailFragment) opens the editor with the user it loaded
		User me = new Gson().fromJson("{id:'3',name:'王芳',sex:'女',industry:'贸易',post:'销售经理',area:'无锡'}", User.class);
		// The editor is started with its own intent, so the "from" and "user" extras here are the
		// whole input it gets.
		final DataEditActivity edit = launch(DataEditActivity.class,
				new Intent(app, DataEditActivity.class).putExtra("from", "person").putExtra("user", me));
		assertEquals("女", text(edit, R.id.sex_edit));
		// The click is repeated inside waitFor until a dialog is showing. Dismissing that dialog
		// without a choice still leaves the industry set to a value other than the loaded one, as
		// the next assertion expects.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				edit.findViewById(R.id.industry_edit).performClick();
				return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertEquals("制造", text(edit, R.id.industry_edit));

		edit.findViewById(R.id.sex_edit).performClick();
		// Picking the first item of the sex list replaces the loaded value, and the next assertion
		// reads it back.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals("男", text(edit, R.id.sex_edit));
		edit.findViewById(R.id.area_edit).performClick();
		Dialog picker = ShadowDialog.getLatestDialog();
		// The area picker is confirmed without being moved, so its initial selection is what the
		// field then shows.
		picker.findViewById(R.id.confirm_button).performClick();
		idle();
		assertEquals("北京市 北京市", text(edit, R.id.area_edit));
		((EditText) edit.findViewById(R.id.name_input)).setText("王芳芳");

		// the avatar: album, the crop step, then the upload
		edit.findViewById(R.id.avatar).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_album).performClick();
		// Two results are answered in order: first the album pick with an image URI, then the crop
		// step returning a small bitmap in the "data" extra. The upload toast is awaited after the
		// second.
		answer(edit, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/1")));
		answer(edit, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		waitForToast("上传成功！");

		edit.findViewById(R.id.upgrade).performClick();
		// Saving asks for a confirmation; after OK the test waits for the editor to finish and
		// checks it reported RESULT_OK to its caller.
		press(OK);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return edit.isFinishing();
			}
		});
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

		openMine();
		assertEquals("王芳芳", ((TextView) view(R.id.text_frag_name)).getText().toString());
		String user = server("acttype=getmyinfo&userid=3");
		// The headphoto pattern accepts any prefix but needs a file named up followed by digits
		// and .jpg, so the check does not depend on the upload number.
		assertTrue(user, user.contains("\"industry\": \"制造\"") && user.contains("\"area\": \"北京市 北京市\"")
				&& user.matches(".*\"headphoto\": \"[^\"]*/files/up\\d+\\.jpg\".*"));
	}
}
