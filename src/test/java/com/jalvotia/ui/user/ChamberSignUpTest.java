/*
 * Registers a chamber of commerce from the sign-up menu and then fills CCRegisterActivity. It
 * checks the empty-name toast, the limit of three contact rows, the no-storage-card toast for a
 * camera result, and the album route for the licence photo. It then submits twice: a name already
 * held by another chamber is refused in a dialog, and a new name uploads. Confirming the success
 * dialog starts MainActivity and finishes the screen.
 */
package com.jalvotia.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.ui.MainActivity;
import com.jalvotia.util.UserPrefs;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;


/** A chamber of commerce signs up, with its contacts and its licence photo. */
public class ChamberSignUpTest extends SignUpBase {

	@Test
	public void chamberRegistersWithContactsAndUploadsItsLicence() throws Exception {
		// Signing up through the commerce menu yields an intent for CCRegisterActivity with
		// registerType 1, and role 1 stored in UserPrefs.
		Intent next = signUp(R.id.commerceMenu, "newchamber", "13912345678");
		assertEquals(CCRegisterActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("registerType", 0));
		assertEquals(1, new UserPrefs(app).getRole());
		final CCRegisterActivity chamber = launch(CCRegisterActivity.class, next);

		// With every field empty, the first check to fail is the chamber name.
		chamber.findViewById(R.id.button_submit).performClick();
		assertEquals("商会名称不能为空！", ShadowToast.getTextOfLatestToast());
		// Every field first gets the same phone-like value, so the checks on format pass. The name
		// is then overwritten with the real chamber name.
		int[] fields = {R.id.editext_name, R.id.edittext_email, R.id.edittext_address, R.id.edittext_president,
				R.id.edittext_phone1, R.id.edittext_secretary, R.id.edittext_phone2, R.id.edittext_person,
				R.id.edittext_phone3};
		for (int field : fields) {
			type(chamber, field, "13900000099");
		}
		type(chamber, R.id.editext_name, "江苏商会");

		// three contacts at most; the second is left incomplete
		for (int i = 0; i < 3; i++) {
			// After the third click the add button is hidden, which caps the contact rows at
			// three.
			chamber.findViewById(R.id.button_add_contact).performClick();
		}
		assertEquals(View.GONE, chamber.findViewById(R.id.button_add_contact).getVisibility());
		// Idling lets the list lay out its three rows, so getChildAt below returns views rather
		// than null.
		ShadowLooper.idleMainLooper();
		ListView contacts = (ListView) chamber.findViewById(R.id.list_contacts);
		assertEquals(3, contacts.getChildCount());
		String[] row = {"周华", "副会长", "13900000021"};
		int[] cells = {R.id.contact_first_edit, R.id.contact_second_edit, R.id.contact_third_edit};
		// Row 0 gets name, post and phone, while row 1 gets only a name, making it the incomplete
		// contact.
		for (int i = 0; i < 3; i++) {
			((EditText) contacts.getChildAt(0).findViewById(cells[i])).setText(row[i]);
		}
		((EditText) contacts.getChildAt(1).findViewById(cells[0])).setText("只有姓名");

		// without a card the camera's photo cannot be kept
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		// Request code 1 with RESULT_OK and the storage state set to removed yields the toast
		// about the missing card, not a stored photo.
		chamber.onActivityResult(1, CCRegisterActivity.RESULT_OK, null);
		assertEquals("未找到存储卡，无法存储照片！", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Uri photo = Uri.parse("content://media/external/images/media/7");
		// With storage mounted again, the album route hands back a content uri, and the screen
		// then holds a licence path.
		licencePhoto(chamber, R.id.btn_album, new Intent().setData(photo), photo);
		assertNotNull(chamber.licensePath);

		// a name that another chamber holds: the server's refusal in a dialog
		chamber.findViewById(R.id.button_submit).performClick();
		// Submitting first toasts that the incomplete contact will be dropped, then the server's
		// refusal of "江苏商会" arrives in a dialog.
		assertEquals("信息缺失的联系人将被忽略！", ShadowToast.getTextOfLatestToast());
		waitForDialog("该商会已被注册");

		// With a new name the submit succeeds. The uploaded file name is "up" plus extraPath + 1,
		// so an extraPath of "41" would give "up42.jpg".
		type(chamber, R.id.editext_name, "新商会");
		chamber.findViewById(R.id.button_submit).performClick();
		waitForDialog("上传成功！");
		// the licence photo reached the server under the new chamber's id
		assertTrue(serverHas("up" + (Integer.parseInt(chamber.extraPath) + 1) + ".jpg"));
		// The success dialog's positive button starts MainActivity and finishes the sign-up
		// screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals(MainActivity.class.getName(), waitForStarted().getComponent().getClassName());
		assertTrue(chamber.isFinishing());
	}
}
