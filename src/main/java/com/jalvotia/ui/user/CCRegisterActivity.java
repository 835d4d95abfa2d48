/*
 * Collects a commerce registration form and posts it through ApiClient with acttype "regcommerce".
 * The form has the name, email and address, a name and phone for each of the president, secretary
 * and business contact, and up to three extra contacts. onCreate looks up the views, builds
 * ContactAdapter2 over contactSlots, creates the upload handler and wires the click listeners, and
 * onClick routes taps to back, add-slot, the photo popup or submit. A license photo arrives as
 * request 1 or 2, both of which start a 1:1 crop under request 3. The cropped bitmap from request
 * 3 is shown on the photo button and saved to licensePath.
 */
package com.jalvotia.ui.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.ContactAdapter2;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.Contact;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ImageSaver;
import com.jalvotia.util.ViewUtils;
import com.jalvotia.widget.AddPhotoWindow;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CCRegisterActivity extends BaseActivity implements View.OnClickListener{
	
	ListView contactListView;
	
	Button submitButton;
	
	private File licenseFile;
	
	/**
	 * Asks the system crop activity for a 1:1 crop scaled to 250x250 JPEG. With return-data set,
	 * the cropped bitmap comes back in the result's "data" extra under request code 3.
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");

		intent.setDataAndType(uri, "image/*"); // uri是已经选择的图片Uri
		intent.putExtra("crop", "true");// 可裁剪
		intent.putExtra("aspectX", 1);// 裁剪框比例
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);// 输出图片大小
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 3);
	}
	
	/**
	 * One entry per extra contact row shown by ContactAdapter2; starts empty, only ever receives
	 * false, and is capped at three by addContactSlot.
	 */
	private List<Boolean> contactSlots = new ArrayList<Boolean>();
	
	private ContactAdapter2 contactAdapter;
	
	private EditText nameEdit,addressEdit,emailEdit;
	private EditText presidentNameEdit,presidentPhoneEdit;
	private EditText secretaryNameEdit,secretaryPhoneEdit;
	private EditText businessNameEdit,businessPhoneEdit;
	
	String licensePath;
	String extraPath;
	private ImageButton photoButton;
	
	/**
	 * Built at field initialization with this activity, so it exists before submitRegistration can
	 * post with it.
	 */
	private ResponseCallback<String> registerCallback = new CCRegisterResponseHandler(this);

	
	/**
	 * Shows a progress dialog, then posts html to the single given url with a CCUploadCallback
	 * bound to this activity.
	 */
	final void sendRequest(String url,String html){
		
		DialogUtil.showProgress(this, "");
		
		ApiClient.post(new String[]{url}, html, new CCUploadCallback(this),"");
	}	
	
	/**
	 * Any ViewUtils.checkNotEmpty call that returns true ends the method before a request is made;
	 * the message passed with it names the required field. Checks run top to bottom, so only the
	 * first one that stops submission reports.
	 */
	private void submitRegistration(List<Contact> contactList){
		
		Map<String,String> params = new HashMap<String,String>();
		
		if(ViewUtils.checkNotEmpty(this, nameEdit, "商会名称不能为空！")){
			return;
		}
		
		String name = nameEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, emailEdit, "商会邮箱不能为空！")){
			return;
		}
		
		String email = emailEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, addressEdit, "商会地址不能为空！")){
			return;
		}
		
		String address = addressEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, presidentNameEdit, "会长姓名不能为空！")){
			return;
		}
		
		String president = presidentNameEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, presidentPhoneEdit, "会长电话不能为空！")){
			return;
		}
		
		String presidentPhone = presidentPhoneEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, secretaryNameEdit, "秘书长姓名不能为空！")){
			return;
		}
		
		String secretary = secretaryNameEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, secretaryPhoneEdit, "秘书长电话不能为空！")){
			return;
		}
		
		String secretaryPhone = secretaryPhoneEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, businessNameEdit, "运营人姓名不能为空！")){
			return;
		}
		
		String business = businessNameEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, businessPhoneEdit, "运营人电话不能为空！")){
			return;
		}
		
		String businessPhone = businessPhoneEdit.getText().toString().trim();
		
		// Every text value was trimmed above; userid comes from the application's getHxUsername.
		params.put("acttype", "regcommerce");
		params.put("userid", MyApplication.getInstance().getHxUsername());
		params.put("name",name);
		params.put("email",email);
		params.put("address",address);
		params.put("president",president);
		params.put("presidentphone", presidentPhone);
		params.put("secretary",secretary);
		params.put("secretaryphone", secretaryPhone);
		params.put("business",business);
		params.put("businessphone", businessPhone);
		
		// Wraps the Gson array in an object, so two contacts give {"data":[{...},{...}]}; a null
		// or empty list omits the contactlist key entirely.
		if(contactList!=null && contactList.size()!=0){
			String contactData = "{\"data\":"+new Gson().toJson(contactList)+"}";
			params.put("contactlist", contactData);
		}
		
		DialogUtil.showProgress(this, null);	
		
		ApiClient.post(params, registerCallback);
	}
	
	Handler handler;
	
	private void initHandler(){
		// Builds a CCUploadHandler bound to this activity and keeps it in the package-visible
		// handler field.
		handler = new CCUploadHandler(this);
	}
	  
	/**
	 * Adds a row only while fewer than three exist, so sizes go 0, 1, 2, 3. Reaching 3 hides the
	 * add button, and any later call does nothing.
	 */
	private void addContactSlot() {
		
		if (contactSlots.size() < 3) {
			
			contactSlots.add(false);

			if (contactSlots.size() == 3) {
				addContactButton.setVisibility(View.GONE);
			}

			// The adapter holds this same list, so notifying is enough to draw the new row.
			contactAdapter.notifyDataSetChanged();
		}

	}
	
	private  Button addContactButton ;
	
	/**
	 * Depends on onCreate having already assigned addContactButton, submitButton and photoButton;
	 * calling it earlier would throw on a null field.
	 */
	public void bindViews() {
		findViewById(R.id.layout_header_back).setOnClickListener(this);
		
		addContactButton.setOnClickListener(this);
		
		submitButton.setOnClickListener(this);
		
		photoButton.setOnClickListener(this);
		
		
	}
	
	private AddPhotoWindow photoWindow;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				// Request 1 points at licenseImage.jpg in the external storage root and crops it;
				// without storage the user only gets a toast.
				if (ViewUtils.isExternalStorageAvailable()) {
					licenseFile = new File(
							Environment.getExternalStorageDirectory(),
							"licenseImage.jpg");
					Uri mImageUri = Uri.fromFile(licenseFile);

					startCrop(mImageUri);
				} else {
					Toast.makeText(CCRegisterActivity.this,
							"未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
							.show();
				}

			} else if (requestCode == 2) {
				// Request 2 carries the picked image Uri in data; a null intent skips the crop.
				if (data != null) {
					Uri uri = data.getData();

					startCrop(uri);
				}

			} else if (requestCode == 3) {
				// Request 3 is the crop result. Any exception, including a null data intent or a
				// failed save, is printed and leaves licensePath as it was.
				try {
					Bitmap photo = data.getParcelableExtra("data");
					BitmapDrawable drawable = new BitmapDrawable(photo);

					photoButton.setImageDrawable(drawable);

					licenseFile = ImageSaver.saveBitmap(photo, "licenseImage.jpg");
					licensePath = licenseFile.getAbsolutePath();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.layout_header_back:
				finish();
				break;
			case R.id.button_add_contact:
				addContactSlot();
				break;
			case R.id.imagebutton_photo:
				photoWindow.popup();
				break;
			case R.id.button_submit:
				// Reads the adapter's contacts at tap time, so edits made after an earlier tap are
				// included.
				contacts = contactAdapter.getFilledContacts();
				submitRegistration(contacts);
				break;
		}
	}
	
	private List<Contact> contacts;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ccregister_framelayout);
		
		setupUI(findViewById(R.id.linearlayout_root));
		
		View view = getWindow().getDecorView();
		// The popup is anchored on the window's decor view.
		photoWindow = new AddPhotoWindow(this, view);
		
		contactListView = (ListView)findViewById(R.id.list_contacts);
		submitButton = (Button)findViewById(R.id.button_submit);
		addContactButton = (Button)findViewById(R.id.button_add_contact);
		
		nameEdit = (EditText)findViewById(R.id.editext_name);
		addressEdit = (EditText)findViewById(R.id.edittext_address);
		emailEdit = (EditText)findViewById(R.id.edittext_email);
		presidentNameEdit = (EditText)findViewById(R.id.edittext_president);
		presidentPhoneEdit = (EditText)findViewById(R.id.edittext_phone1);
		secretaryNameEdit = (EditText)findViewById(R.id.edittext_secretary);
		secretaryPhoneEdit = (EditText)findViewById(R.id.edittext_phone2);
		businessNameEdit = (EditText)findViewById(R.id.edittext_person);
		businessPhoneEdit = (EditText)findViewById(R.id.edittext_phone3);
		
		photoButton = (ImageButton)findViewById(R.id.imagebutton_photo);
		
		// The adapter shares the contactSlots list instance, which is why addContactSlot only has
		// to notify it.
		contactAdapter = new ContactAdapter2(getApplicationContext(),contactSlots);
		
		contactListView.setAdapter(contactAdapter);
		
		// Runs after every view field above is assigned, since bindViews dereferences them.
		initHandler();
		
		bindViews();

	}

}
