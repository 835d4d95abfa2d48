/*
 * Covers the company and chamber editors. The company test opens EditCompanyActivity with a
 * Company parsed from JSON, changes the industry, adds two contact rows and trips the
 * empty-contact validation. It then feeds licence and head-photo results straight into
 * onActivityResult and saves, checking the saved record on the server and the industry on the mine
 * tab. The chamber test opens EditCommerceActivity with a Commerce, renames it, uploads a head
 * photo and submits, checking that the new name reaches the getmyinfo reply.
 */
package com.jalvotia.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvotia.R;
import com.jalvotia.model.Commerce;
import com.jalvotia.model.Company;
import com.jalvotia.ui.mine.EditCommerceActivity;
import com.jalvotia.ui.mine.EditCompanyActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/** Edit my company's info, licence and head photo, and my chamber's, with their contacts. */
public class EditCompanyTest extends MineTestBase {

	@Test
	public void editsMyCompanyWithItsContactsAndPhotos() throws Exception {
		signIn("2", 2, 1);
		openMine();
		// my company's page (ui/trend CompanyDetailFragment) opens the editor with the company it loaded
		Company mine = new Gson().fromJson("{id:'12',userid:'2',name:'远航贸易有限公司',contact:'李明',phone:'13800000002',"
				+ "commerce:'江苏商会',companypost:'总经理',commercepost:'副会长',industry:'贸易',nativeplace:'江苏 苏州',"
				+ "description:'进出口贸易',contactlist:[{title:'经理',name:'吴刚',phone:'13900000021'}]}", Company.class);
		final EditCompanyActivity edit = launch(EditCompanyActivity.class,
				new Intent(app, EditCompanyActivity.class).putExtra("company", mine));
		assertEquals("远航贸易有限公司", ((EditText) edit.findViewById(R.id.eci_company_name_edt)).getText().toString());
		// Tapping the company post row is retried until a dialog shows. Dismissing that dialog
		// leaves the industry field changed, which the following assertion expects.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				edit.findViewById(R.id.eci_company_post_layout).performClick();
				return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		ShadowDialog.getLatestDialog().dismiss();
		idle();
		assertEquals("制造", text(edit, R.id.eci_industry_tv));

		edit.findViewById(R.id.update_info_layout_btn_add_contact).performClick();
		ListView contacts = (ListView) edit.findViewById(R.id.eci_contact_lsv);
		// A ListView creates its child views during layout, so the list is laid out again before
		// the new row is read. Child 1 is the contact added after the one loaded from contactlist.
		relayout(contacts);
		ViewGroup added = (ViewGroup) contacts.getChildAt(1);
		((EditText) added.findViewById(R.id.contact_post_edit)).setText("出纳");
		((EditText) added.findViewById(R.id.contact_name_edit)).setText("赵敏");
		((EditText) added.findViewById(R.id.contact_phone_edit)).setText("13900000022");
		// a third contact added after typing: the list is laid out again and the typed one stays
		edit.findViewById(R.id.update_info_layout_btn_add_contact).performClick();
		// The second add and relayout rebuild the rows. The saved record is later searched for the
		// typed contact name, so a row that lost its text on relayout would fail that check.
		relayout(contacts);
		((EditText) edit.findViewById(R.id.eci_contact_edt)).setText("");
		// The main contact field is cleared first so that the save stops at validation with a
		// toast. The field is then filled, letting the later save pass.
		edit.findViewById(R.id.update_info_layout_btn_save).performClick();
		assertEquals("企业联系人不能为空！", ShadowToast.getTextOfLatestToast());
		((EditText) edit.findViewById(R.id.eci_contact_edt)).setText("张伟");

		// Results are delivered straight to onActivityResult with a bitmap in "data", skipping the
		// pickers. Request code 3 is followed by the licence toast and 6 by the head-photo toast,
		// and both file paths are checked in the saved record.
		edit.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		waitForToast("执照上传成功！");
		edit.onActivityResult(6, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		waitForToast("头像上传成功！");
		edit.findViewById(R.id.update_info_layout_btn_save).performClick();
		waitForToast("编辑信息成功！");
		assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());

		String saved = server("acttype=getcompanylist&userid=2&commerceid=11");
		// Both photo fields use the same up-digits-.jpg pattern, so any upload number passes. The
		// added contact is matched by name anywhere in the reply.
		assertTrue(saved, saved.contains("\"contact\": \"张伟\"") && saved.contains("\"industry\": \"制造\"")
				&& saved.contains("赵敏") && saved.matches(".*\"headphoto\": \"[^\"]*/files/up\\d+\\.jpg\".*")
				&& saved.matches(".*\"license\": \"[^\"]*/files/up\\d+\\.jpg\".*"));
		openMine();
		assertEquals("制造", ((TextView) view(R.id.industry)).getText().toString());
	}

	/**
	 * Lays a ListView out again at its current size. idle() first lets pending adapter work run.
	 * OR-ing 1 << 30 into width and height sets the MeasureSpec EXACTLY mode, so a list 480 wide
	 * is measured with spec 480 | 0x40000000 and keeps its size. Layout at the same bounds then
	 * makes the list create views for the new rows.
	 */
	private static void relayout(ListView list) {
		idle();
		list.measure(list.getWidth() | (1 << 30), list.getHeight() | (1 << 30));
		list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
	}

	@Test
	public void editsMyChamberWithItsHeadPhoto() throws Exception {
		signIn("1", 1, 1);
		openMine();
		// my chamber's page (ui/trend CCDetailFragment) opens the editor with the chamber it loaded
		Commerce mine = new Gson().fromJson("{id:'11',userid:'1',name:'江苏商会',email:'office@chamber.example',"
				+ "contactlist:[{title:'副会长',name:'周杰',phone:'13900000014'}]}", Commerce.class);
		final EditCommerceActivity edit = launch(EditCommerceActivity.class,
				new Intent(app, EditCommerceActivity.class).putExtra("from", "cc").putExtra("commerce", mine));
		((EditText) edit.findViewById(R.id.companyName)).setText("江苏省商会");
		edit.findViewById(R.id.commerce_head_layout).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.btn_album).performClick();
		// The album choice is only checked for its request code, 5. That pick is never answered;
		// the head-photo result is delivered under request code 6 instead.
		assertEquals(5, shadowOf(edit).getNextStartedActivityForResult().requestCode);
		edit.onActivityResult(6, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		waitForToast("头像上传成功！");
		edit.findViewById(R.id.submit).performClick();
		waitForToast("编辑成功！");
		// Submitting shows the success toast and finishes the editor, and the new chamber name
		// appears as the commerce field of user 1's getmyinfo reply.
		assertTrue(edit.isFinishing());
		assertTrue(server("acttype=getmyinfo&userid=1").contains("\"commerce\": \"江苏省商会\""));
	}
}
