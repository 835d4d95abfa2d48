/*
 * Lets the user edit a Commerce record received in the launching Intent under "commerce": its text
 * fields, up to three contacts, a head photo and a license image. onCreate binds the views, fills
 * them from that record and routes clicks to onClick. The submit button gathers contacts from the
 * adapter, and saveCommerce posts only the fields that differ from the original record, through
 * ApiClient.post with updateCallback. Image changes go through onActivityResult: a camera or
 * gallery result is passed to cropImage with a follow-up code, 3 for the license or 6 for the
 * head. That crop result is shown, saved to a file and uploaded at once, separately from saving.
 */
package com.jalvotia.ui.mine;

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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.Commerce;
import com.jalvotia.model.Contact;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ImageSaver;
import com.jalvotia.util.RegexUtil;
import com.jalvotia.util.ViewUtils;
import com.jalvotia.widget.AddHeadWindow;
import com.jalvotia.widget.AddPhotoWindow;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EditCommerceActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Set in onActivityResult, first to the camera target path and then to the file ImageSaver
	 * returns after cropping; the same file name is reused each time.
	 */
	private File licenseImageFile;//执照图片
	private File headImageFile;//头像图片
	
	Button saveButton;
	private Button addContactButton;
	Handler handler;
	/**
	 * Original values from the Intent; saveCommerce compares every edited field against this
	 * object to decide what to send.
	 */
	private Commerce commerce;
	private AddHeadWindow headWindow;
	private AddPhotoWindow photoWindow;

	private com.jalvotia.adapter.ContactEditAdapter contactAdapter;
	/**
	 * Shared by fillCommerce, addContact and the adapter, which gets this same list object; stays
	 * null when the record has no contact list.
	 */
	private List<Contact> contacts;

	ListView contactListView;
	private String commerceId;
	private ImageButton licenseButton;
	private ImageView headImageView;

	private EditText addressEdit;
	private EditText emailEdit;
	private EditText presidentEdit;
	private EditText presidentPhoneEdit;
	private EditText secretaryEdit;
	private EditText secretaryPhoneEdit;
	private EditText businessEdit;
	private EditText businessPhoneEdit;
	private EditText nameEdit;
	private ImageLoader imageLoader;

	private String licenseUrl;
	private String headPhotoUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Any setup failure, such as a missing "commerce" extra throwing at getId, is caught and
		// printed, leaving the screen partly initialised.
		try {
			setContentView(R.layout.activity_editcommerce);
			
			setupUI(findViewById(R.id.editcommerce));
			// A separately inflated copy of the layout, not the displayed one, is what the two
			// popup windows receive.
			View view = View.inflate(this, R.layout.activity_editcommerce, null);
			imageLoader = MyApplication.instance.imageLoader;
			photoWindow = new AddPhotoWindow(this, view);
			headWindow = new AddHeadWindow(this, view);
			//初始化界面
			commerce = getIntent().getParcelableExtra("commerce");
			commerceId = commerce.getId();
			contactListView = (ListView) findViewById(R.id.contactlv);
			saveButton = (Button) findViewById(R.id.submit);
			addContactButton = (Button) findViewById(R.id.addcontact);
			nameEdit = (EditText) findViewById(R.id.companyName);
			addressEdit = (EditText) findViewById(R.id.address);
			emailEdit = (EditText) findViewById(R.id.companyEmail);
			presidentEdit = (EditText) findViewById(R.id.president);
			presidentPhoneEdit = (EditText) findViewById(R.id.presidentphone);
			secretaryEdit = (EditText) findViewById(R.id.secretary);
			secretaryPhoneEdit = (EditText) findViewById(R.id.secretaryphone);
			businessEdit = (EditText) findViewById(R.id.business);
			businessPhoneEdit = (EditText) findViewById(R.id.businessphone);
			licenseButton = (ImageButton) findViewById(R.id.license);
			headImageView = (ImageView) findViewById(R.id.head);
			
			// Must follow every findViewById call and the imageLoader assignment, because
			// fillCommerce writes into those views.
			fillCommerce(commerce);
			initHandler();
			bindClickListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initHandler() {
		handler = new EditCommerceHandler(this);
	}

	public void bindClickListeners() {
		// 头像区域，点击弹出修改头像窗口
		findViewById(R.id.commerce_head_layout).setOnClickListener(this);
		findViewById(R.id.back).setOnClickListener(this);
		addContactButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		licenseButton.setOnClickListener(this);
	}


	private void fillCommerce(Commerce commerce) {
		try {
			
			licenseUrl = commerce.getLicense();
			imageLoader.displayImage(licenseUrl, licenseButton);
			
			headPhotoUrl = commerce.getHeadphoto();
			imageLoader.displayImage(headPhotoUrl, headImageView);
			
			nameEdit.setText(commerce.getName());
			emailEdit.setText(commerce.getEmail());
			addressEdit.setText(commerce.getAddress());
			presidentEdit.setText(commerce.getPresident());
			presidentPhoneEdit.setText(commerce.getPresidentphone());
			secretaryEdit.setText(commerce.getSecretary());
			secretaryPhoneEdit.setText(commerce.getSecretaryphone());
			businessEdit.setText(commerce.getBusiness());
			businessPhoneEdit.setText(commerce.getBusinessphone());
			contacts = commerce.getContactlist();
			
			// 初始化联系人信息列表
			if (contacts != null) {
				// Three is the contact limit, matching the check in addContact.
				if (contacts.size() == 3) {
					addContactButton.setVisibility(View.GONE);
				}
				contactAdapter = new com.jalvotia.adapter.ContactEditAdapter(this, contacts);
				contactListView.setAdapter(contactAdapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored entirely.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 1: //拍照修改执照
				if(ViewUtils.hasSdcard()) {
					// The camera result is read from this fixed path in the external storage root
					// and handed to the crop step.
					licenseImageFile = new File(Environment.getExternalStorageDirectory(), "licenseImage.jpg");
					cropImage(Uri.fromFile(licenseImageFile), 3);
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
				}
				break;
			case 2: //从相册中选择，修改执照
				if (data != null)
					cropImage(data.getData(), 3);
				break;
			case 3: //回传图片，更新执照显示并提交
				try {
					// The crop step returns the bitmap inline under "data"; a null Intent throws
					// here and is caught, so nothing is shown or uploaded.
					Bitmap photo = data.getParcelableExtra("data");
					BitmapDrawable drawable = new BitmapDrawable(photo);
					licenseButton.setImageDrawable(drawable);
					licenseImageFile = ImageSaver.saveBitmap(photo, "licenseImage.jpg");
					// The upload runs immediately and does not wait for the submit button.
					uploadLicense(licenseImageFile.getAbsolutePath(), commerceId);
				}
				catch(Exception e){
					e.printStackTrace();
				}
				break;
			case 4: //拍照修改头像
				if(ViewUtils.hasSdcard()) {
					headImageFile = new File(Environment.getExternalStorageDirectory(), "headImage.jpg");
					cropImage(Uri.fromFile(headImageFile), 6);
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
				}
				break;
			case 5: //从相册中选择，修改头像
				if (data != null)
					cropImage(data.getData(), 6);
				break;
			case 6: //回传图片，更新头像显示并提交
				try {
					Bitmap photo = data.getParcelableExtra("data");
					BitmapDrawable drawable = new BitmapDrawable(photo);
					headImageView.setImageDrawable(drawable);
					headImageFile = ImageSaver.saveBitmap(photo, "headImage.jpg");
					uploadHead(headImageFile.getAbsolutePath(), commerceId);
				}
				catch(Exception e){
					e.printStackTrace();
				}
				break;
			}
		}
	}
	
	// 裁剪图片方法实现
	private void cropImage(Uri uri, int requestCode) {
		// Requests a 1:1 crop scaled to 250 by 250 JPEG and returned inline; requestCode chooses
		// the onActivityResult branch that handles the result.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);// 输出图片大小
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);
	}
	/**
	 * Created with the activity and reused for every save request.
	 */
	private ResponseCallback<String> updateCallback = new EditCommerceSubmitCallback(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.addcontact:
			addContact();
			break;
		case R.id.submit:
			// Takes the adapter's current rows so edits typed into the list are included; with no
			// adapter, contacts keeps its loaded value.
			if (contactAdapter != null) {
				contacts = contactAdapter.collectContacts();
			}
			saveCommerce(contacts);
			break;
		case R.id.commerce_head_layout:
			headWindow.popup();
			break;
		case R.id.license:
			photoWindow.popup();
			break;
		default:
			break;
		}

	}


	/**
	 * Appends a blank contact while fewer than three exist. For example, two contacts plus one
	 * call gives three and hides the button, and later calls change nothing. A null list becomes a
	 * new list holding one blank entry, with a new adapter.
	 */
	private void addContact() {
		if (contacts == null) {
			contacts = new ArrayList<Contact>();
			contacts.add(new Contact("", "", "", ""));
			contactAdapter = new com.jalvotia.adapter.ContactEditAdapter(this, contacts);
			contactListView.setAdapter(contactAdapter);
		} else if (contacts.size() < 3) {
			contacts.add(new Contact("", "", "", ""));
			if (contacts.size() == 3) {
				addContactButton.setVisibility(View.GONE);
			}
			contactAdapter.notifyDataSetChanged();
		}

	}


	
	private void uploadHead(String filePath,String commerceid) {
		DialogUtil.showDialog(this,null);
		// The progress dialog is opened before the upload starts; the callback gets this activity.
		ApiClient.uploadFiles(new String[] {filePath}, commerceid, new EditCommerceAvatarUploadCallback(this),"");
	}
	
	private void uploadLicense(String filePath,String commerceid) {
		DialogUtil.showDialog(this,null);
		ApiClient.uploadFiles(new String[] {filePath}, commerceid, new EditCommerceLicenseUploadCallback(this),"");
	}



	/**
	 * Sends only fields whose trimmed text differs from the original record. Name, address,
	 * president, secretary and business are URL-encoded as UTF-8, while email and phone numbers
	 * are sent raw. Because equals against a null original is false, a null original field is
	 * always sent, even when the box is empty.
	 */
	private void saveCommerce(List<Contact> contacts) {
		Map<String, String> params = new HashMap<String, String>();
		try {
				String newValue = nameEdit.getText().toString().trim();
				if (!newValue.equals(commerce.getName())) {
					params.put("name",URLEncoder.encode(newValue,"utf-8"));
				}
				newValue = emailEdit.getText().toString().trim();
				if (!newValue.equals(commerce.getEmail())) {
					params.put("email", newValue);
				}
				newValue = addressEdit.getText().toString().trim();
				if (!newValue.equals(commerce.getAddress())) {
					params.put("address", URLEncoder.encode(newValue,"utf-8"));
				}
				newValue = presidentEdit.getText().toString().trim();
				if (!newValue.equals(commerce.getPresident())) {
					params.put("president", URLEncoder.encode(newValue,"utf-8"));
				}
				newValue = presidentPhoneEdit.getText().toString().trim();
				// A failed check shows a toast and returns before any request, discarding the
				// fields already gathered.
				if (!RegexUtil.containsPattern(newValue,"")) {
					Toast.makeText(this, "不是规范的手机号码！", Toast.LENGTH_SHORT).show();
				   return;
				}
				if (!newValue.equals(commerce.getPresidentphone())) {
					params.put("presidentphone", newValue);
				}
				newValue = secretaryEdit.getText().toString().trim();
				if (!newValue.equals(commerce.getSecretary())) {
					params.put("secretary", URLEncoder.encode(newValue,"utf-8"));
				}
				newValue = secretaryPhoneEdit.getText().toString().trim();
				if (!RegexUtil.containsPattern(newValue,"")) {
					Toast.makeText(this, "不是规范的手机号码！", Toast.LENGTH_SHORT).show();
				   return;
				}
				if (!newValue.equals(commerce.getSecretaryphone())) {
					params.put("secretaryphone", newValue);
				}
				newValue = businessEdit.getText().toString().trim();
				if (!newValue.equals(commerce.getBusiness())) {
					params.put("business", URLEncoder.encode(newValue,"utf-8"));
				}
				newValue = businessPhoneEdit.getText().toString().trim();
				if (!RegexUtil.containsPattern(newValue,"")) {
					Toast.makeText(this, "不是规范的手机号码！", Toast.LENGTH_SHORT).show();
					return;
				}
				if (!newValue.equals(commerce.getBusinessphone())) {
					params.put("businessphone", newValue);
				}
				
				String jsonValue;
				// Both lists are serialised with Gson and wrapped as {"data": ...} before
				// comparing. For example, two unchanged contacts give identical JSON, so no
				// contactlist key is added. A null or empty list is never sent.
				if (contacts != null && contacts.size() != 0) {
					Gson gson = new Gson();
					jsonValue = "{\"data\":" + gson.toJson(contacts) + "}";
					String oldJsonValue = gson.toJson(commerce.getContactlist());
					oldJsonValue = "{\"data\":" + oldJsonValue + "}";
					if (!jsonValue.equals(oldJsonValue)) {
						params.put("contactlist", jsonValue);
					}
				}
				// With no changed field there is no request and no dialog; acttype and userid are
				// added afterwards, so they never count as changes.
				if (params.size() > 0) {
					params.put("acttype", "editcommerce");
					params.put("userid", MyApplication.getInstance().getHxUsername());
					DialogUtil.showDialog(this,null);
					ApiClient.post(params, updateCallback);
				}
			
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
