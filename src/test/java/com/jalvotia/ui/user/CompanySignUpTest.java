/*
 * Registers a company from the sign-up menu and fills CompanyRegisterActivity step by step. Submit
 * is pressed between steps to check the order of its refusals: company name, company post,
 * commerce post, then licence. The list pickers, the commerce search screen and the native-place
 * dialog are driven through helpers that scroll NumberPickers by key events. The licence comes
 * from the camera route, and after the upload the dialog's negative button leaves RESULT_OK and
 * finishes the screen.
 */
package com.jalvotia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.trend.CommerceSearchActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** A company signs up: its pickers, its commerce, its native place and its licence. */
public class CompanySignUpTest extends SignUpBase {

	@Test
	public void companyPicksItsListsCommerceAndPlaceThenRegistersAndUploads() throws Exception {
		// The company menu's intent carries registerType 2, against 1 for a chamber.
		Intent next = signUp(R.id.companyMenu, "newcompany", "13912345679");
		assertEquals(2, next.getIntExtra("registerType", 0));
		final CompanyRegisterActivity company = launch(CompanyRegisterActivity.class, next);
		// The pickers are built only after the server's lists arrive, so the test waits for
		// positionPicker before pressing anything.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return company.positionPicker != null;
			}
		});

		company.findViewById(R.id.button_company_submit).performClick();
		assertEquals("企业名称不能为空！", ShadowToast.getTextOfLatestToast());
		type(company, R.id.edittext_companyname, "新远航");
		type(company, R.id.edittext_contactname, "陈立");
		type(company, R.id.edittext_phone, "13900000031");
		type(company, R.id.edittext_description, "外贸");
		// With the text fields filled, the next refusal is the company post, so the pickers are
		// checked in order below.
		company.findViewById(R.id.button_company_submit).performClick();
		assertEquals("企业职务不能为空！", ShadowToast.getTextOfLatestToast());

		// each picker holds the server's list; a scroll picks the next entry
		assertEquals("贸易", pick(company, R.id.layout_help7, 1, R.id.edittext__industry));
		assertEquals("总经理", pick(company, R.id.layout_epost, 0, R.id.textview_epost));
		company.findViewById(R.id.button_company_submit).performClick();
		// The commerce post is the next required field after the company post.
		assertEquals("商会职务不能为空！", ShadowToast.getTextOfLatestToast());
		assertEquals("副会长", pick(company, R.id.layout_cpost, 1, R.id.textivew_cpost));

		// the commerce comes from the search screen
		company.findViewById(R.id.layout_commerce).performClick();
		// The commerce row starts the search screen for a result with request code 95. The test
		// builds that screen itself from the captured intent.
		ShadowActivity.IntentForResult search = shadowOf(company).getNextStartedActivityForResult();
		assertEquals(95, search.requestCode);
		final CommerceSearchActivity searchScreen = launch(CommerceSearchActivity.class, search.intent);
		final ListView results = (ListView) searchScreen.findViewById(R.id.contact_list);
		// The results list gets its adapter only after the server's commerces load.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return results.getAdapter() != null;
			}
		});
		// Typing "江苏" filters the results to one. Clicking it sets the search screen's result,
		// which is handed back through receiveResult under the original intent.
		type(searchScreen, R.id.search_key_text, "江苏");
		assertEquals(1, results.getAdapter().getCount());
		shadowOf(results).performItemClick(0);
		shadowOf(company).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(searchScreen).getResultIntent());
		assertEquals("江苏商会", text(company, R.id.textview_commerce));

		// the native place: the second province's first city
		company.findViewById(R.id.layout_helper8).performClick();
		// The native-place dialog is read from the screen's pickerDialog field. One step on the
		// province picker with the city left at its first entry gives "江苏省 南京市".
		Dialog place = company.pickerDialog;
		scroll((NumberPicker) place.findViewById(R.id.numberpicker_province));
		place.findViewById(R.id.confirm_button).performClick();
		// Idling lets the confirm's posted update reach the text view before it is read.
		ShadowLooper.idleMainLooper();
		assertEquals("江苏省 南京市", text(company, R.id.edittext_nativeplace));

		company.findViewById(R.id.button_company_submit).performClick();
		// With every other field set, the remaining refusal is the missing licence.
		assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
		// the camera's photo goes through the crop step
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// Storage is mounted and the test media store installed, so the camera route can go
		// through its crop step. The photo is written to licenseImage.jpg in external storage.
		TestMediaStore.install();
		licencePhoto(company, R.id.btn_camera, null,
				Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "licenseImage.jpg")));

		company.findViewById(R.id.button_company_submit).performClick();
		waitForDialog("上传成功！");
		// As for a chamber, the uploaded file name is "up" plus extraPath + 1.
		assertTrue(serverHas("up" + (Integer.parseInt(company.extraPath) + 1) + ".jpg"));
		// The negative button, followed by an idle, leaves result code RESULT_OK set and the
		// screen finishing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Activity.RESULT_OK, shadowOf(company).getResultCode());
		assertTrue(company.isFinishing());
	}

	/** Opens a list picker, scrolls it by `steps`, confirms; returns the text the screen shows. */
	private static String pick(Activity screen, int opener, int steps, int shown) {
		// Each opener creates its own dialog, so the latest dialog is the one to drive.
		screen.findViewById(opener).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.numberPicker);
		// Each step moves the selection down by one entry, so steps is the zero-based index of the
		// entry picked.
		for (int i = 0; i < steps; i++) {
			scroll(picker);
		}
		dialog.findViewById(R.id.btn_ensure).performClick();
		// The confirm's update to the screen may be posted, so the looper is idled before the text
		// is read.
		ShadowLooper.idleMainLooper();
		return text(screen, shown);
	}

	/** One step down, as the keypad's down key gives it. */
	static void scroll(NumberPicker picker) {
		// An unmeasured NumberPicker has no height for its scroller, so it is measured and laid
		// out at 300×300 before keys are sent.
		picker.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		picker.layout(0, 0, 300, 300);
		// Key events go to the focused view, so the picker must take focus first.
		picker.requestFocus();
		// A down followed by an up of the down key is one key press, which starts a scroll of one
		// entry.
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
		// Running the main looper for a second lets the picker's scroll animation advance.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		picker.computeScroll(); // the wheel's next frame ends the scroll
	}

}
