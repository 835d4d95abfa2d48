/*
 * Registers a company and posts the form with acttype "regcompany". The form has the name, contact
 * person and phone, and description, plus enterprise and commerce job IDs, an industry ID, the
 * native place text, an optional commerce ID and up to three extra contacts. The class extends
 * PickAddressActivity, and the picker dialog it uses for the native place is inherited. onCreate
 * records the activity on the application's activityStack, binds views, creates the upload handler
 * and then requests the commerce list with acttype "getcommercelist". A license photo follows the
 * same flow as commerce registration: request 1 or 2, crop under request 3, then save to
 * licensePath. Request 95 brings back a commerce chosen in CommerceSearchActivity.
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
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.ContactAdapter2;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.model.Choose;
import com.jalvotia.model.Contact;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.primary.PickAddressActivity;
import com.jalvotia.ui.trend.CommerceSearchActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ImageSaver;
import com.jalvotia.util.ViewUtils;
import com.jalvotia.widget.AddPhotoWindow;
import com.jalvotia.widget.IndustryPicker;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyRegisterActivity extends PickAddressActivity implements View.OnClickListener{
	
	private ContactAdapter2 contactAdapter;
	
	private Button addContactButton;
	
	/**
	 * Each list starts empty and is created in onCreate before bindViews runs.
	 */
	List<Choose> industryItems;// 行业
	List<Choose> provinceItems;
	List<Choose> cityItems;

	/**
	 * These three package-visible IDs are only read here; submitRegistration refuses to send while
	 * any of them is null or empty.
	 */
	String industryId;// 行业id
	String enterpriseJobId;
	String commerceJobId;
	
	private AddPhotoWindow photoWindow;
	private ImageButton photoButton;

	/**
	 * Set to the decor view in onCreate before bindViews, which uses it as the anchor for
	 * AddPhotoWindow; reversing that order would pass null.
	 */
	private View popupView;
	
	TextView nativePlaceText;;
	
	/**
	 * Requests a 1:1 crop scaled to 250x250 JPEG with the bitmap returned inline, which
	 * onActivityResult handles as request 3.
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
	 * Shows progress and posts html to one url with a CompanyUploadCallback bound to this
	 * activity.
	 */
	final void sendRequest(String url,String html){
		
		DialogUtil.showProgress(this, "");
		
		ApiClient.post(new String[]{url}, html, new CompanyUploadCallback(this),"");
	}	
	
	String licensePath;
	String extraPath;
	
	Handler handler;
	
	private File licenseFile;
	
	private void initHandler(){
		handler = new CompanyUploadHandler(this);
	}
	
	private ListView contactListView;
	
	private List<Boolean> contactSlots = new ArrayList<Boolean>();
	/**
	 * Replaced with the adapter's list on each submit tap, so the empty initial list only matters
	 * before the first tap.
	 */
	private List<Contact> contacts = new ArrayList<Contact>();
	
	/**
	 * The reply is handled by industryListCallback, an IndustrySearchResponseHandler that exists
	 * from field initialization onward.
	 */
	private void loadIndustryList() {

		DialogUtil.showProgress(this, "");
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getcommercelist");
		ApiClient.post(params, industryListCallback);
	}

	
	private EditText companyNameEdit;
	private TextView commerceNameText;
	/**
	 * Stays null until request 95 returns a commerce; submission treats it as optional.
	 */
	private String commerceId;//商会id
	private EditText contactNameEdit;
	private EditText contactPhoneEdit;
	TextView epostText;
	TextView cpostText;
	TextView industryText;
	private EditText descriptionEdit;
	
	/**
	 * Checks run in a fixed order: the four text fields, then the three IDs, then licensePath. The
	 * first check that stops submission is the only one the user sees.
	 */
	private void submitRegistration(){
		
		if(ViewUtils.checkNotEmpty(this, companyNameEdit, "企业名称不能为空！")){
			return;
		}
		
		String enterpriseName = companyNameEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, contactNameEdit, "企业联系人不能为空！")){
			return;
		}
		
		String contactName = contactNameEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, contactPhoneEdit, "联系人电话不能为空！")){
			return;
		}
		
		String contactPhone = contactPhoneEdit.getText().toString().trim();
		
		if(ViewUtils.checkNotEmpty(this, descriptionEdit, "企业项目描述不能为空！")){
			return;
		}
		
		String description = descriptionEdit.getText().toString().trim();
		
		// Putting the literal first avoids calling equals on null, and the second test also
		// rejects null, so both an absent and an empty ID stop submission.
		if ("".equals(enterpriseJobId) || enterpriseJobId==null) {
			Toast.makeText(getApplicationContext(), "企业职务不能为空！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		if ("".equals(commerceJobId) || commerceJobId==null) {
			Toast.makeText(getApplicationContext(), "商会职务不能为空！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		if ("".equals(industryId) || industryId==null) {
			Toast.makeText(getApplicationContext(), "行业不能为空！",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// licensePath is only set after a successful save of the crop result, so without a cropped
		// photo nothing is posted.
		if (licensePath == null) {
			Toast.makeText(CompanyRegisterActivity.this,
					"请上传营业执照", Toast.LENGTH_SHORT).show();
			return;
		}
		
		Map<String,String> params = new HashMap<String,String>();
		
		params.put("acttype","regcompany");
		params.put("userid", MyApplication.getInstance().getHxUsername());
		params.put("name", enterpriseName);
		// Sends commerceid only when a commerce was picked; otherwise the key is left out.
		if(commerceId!=null && !commerceId.equals("")){
			params.put("commerceid", commerceId);
		}
		params.put("contact", contactName);
		params.put("mobile", contactPhone);
		params.put("epostid", enterpriseJobId);
		params.put("cpostid", commerceJobId);
		params.put("industryid",industryId);
		// Native place is not validated and may go out as an empty string.
		params.put("nativeplace", nativePlaceText.getText().toString().trim());
		params.put("description", description);
		
		// Same wrapper as commerce registration: a non-empty list becomes {"data":[...]}, and an
		// empty one omits contactlist.
		if(contacts!=null && contacts.size()!=0){
			String contactData = "{\"data\":"+new Gson().toJson(contacts)+"}";
			params.put("contactlist", contactData);
		}
		
		DialogUtil.showProgress(this, "");
		
		ApiClient.post(params, submitCallback);
	}
	
	
	/**
	 * Both callbacks are created at field initialization, before onCreate calls loadIndustryList.
	 */
	private ResponseCallback<String> submitCallback = new CompanyRegisterResponseHandler(
			this);
	

	private ResponseCallback<String> industryListCallback = new IndustrySearchResponseHandler(
			this);
	
	/**
	 * Caps extra contacts at three; the third addition hides the add button, and later calls do
	 * nothing.
	 */
	private void addContactSlot() {
		
		if (contactSlots.size() < 3) {
			
			contactSlots.add(false);

			if (contactSlots.size() == 3) {
				addContactButton.setVisibility(View.GONE);
			}

			contactAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Besides looking up views and wiring clicks, this builds the contact adapter, the photo
	 * window and the inherited picker dialog, so it must run after popupView is set.
	 */
	public void bindViews() {
		
		photoButton = (ImageButton) findViewById(R.id.imagebutton_photo);
		photoButton.setOnClickListener(this);
		
		contactNameEdit = (EditText) findViewById(R.id.edittext_contactname);
		contactPhoneEdit = (EditText) findViewById(R.id.edittext_phone);
		epostText = (TextView) findViewById(R.id.textview_epost);
		cpostText = (TextView) findViewById(R.id.textivew_cpost);
		commerceNameText = (TextView) findViewById(R.id.textview_commerce);
		addContactButton = (Button) findViewById(R.id.button_add_contact);
		addContactButton.setOnClickListener(this);
		findViewById(R.id.button_company_submit).setOnClickListener(this);
		industryText = (TextView) findViewById(R.id.edittext__industry);
		findViewById(R.id.layout_helper8).setOnClickListener(this);
		findViewById(R.id.layout_help7).setOnClickListener(this);
		nativePlaceText = (TextView) findViewById(R.id.edittext_nativeplace);
		companyNameEdit = (EditText) findViewById(R.id.edittext_companyname);
		findViewById(R.id.layout_commerce).setOnClickListener(this);;;
		descriptionEdit = (EditText)findViewById(R.id.edittext_description);
		findViewById(R.id.layout_cpost).setOnClickListener(this);
		findViewById(R.id.layout_epost).setOnClickListener(this);

		findViewById(R.id.layout_header_back).setOnClickListener(this);
		contactListView = (ListView)findViewById(R.id.list_company_contacts);
		
		// Shares the contactSlots list, so addContactSlot only needs to notify.
		contactAdapter = new ContactAdapter2(this,contactSlots);
		
		contactListView.setAdapter(contactAdapter);
		
		photoWindow = new AddPhotoWindow(this, popupView);
		
		// Creates the inherited pickerDialog that the layout_helper8 tap later shows.
		createPickerDialog();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == 1) {
				if (ViewUtils.isExternalStorageAvailable()) {
					licenseFile = new File(
							Environment.getExternalStorageDirectory(),
							"licenseImage.jpg");
					Uri mImageUri = Uri.fromFile(licenseFile);

					startCrop(mImageUri);
				} else {
					Toast.makeText(CompanyRegisterActivity.this,
							"未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT)
							.show();
				}

			} else if (requestCode == 2) {
				if (data != null) {
					Uri uri = data.getData();

					startCrop(uri);
				}

			} else if (requestCode == 3) {
				try {
					Bitmap photo = data.getParcelableExtra("data");
					BitmapDrawable drawable = new BitmapDrawable(photo);

					photoButton.setImageDrawable(drawable);

					licenseFile = ImageSaver.saveBitmap(photo, "licenseImage.jpg");
					licensePath = licenseFile.getAbsolutePath();
				} catch (Exception e) {
					e.printStackTrace();
				}

			}else{
				// Request 95 carries the chosen commerce as a Choose parcelable under "commerce";
				// its id is stored for submission and its name is displayed.
				if (requestCode == 95) {
					if (data != null) {
						
						Choose commerce = data.getParcelableExtra("commerce");
						if (commerce != null) {
							//取出商会的ID
							commerceId = commerce.getId();
							commerceNameText.setText(commerce.getName());
						}
					}
					
				}
				
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent;
		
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
			case R.id.button_company_submit:
				contacts = contactAdapter.getFilledContacts();
				submitRegistration();
				break;
			case R.id.layout_commerce:
				//商会搜索界面
				intent = new Intent(this,CommerceSearchActivity.class);
				// Uses request code 95, which is the code onActivityResult checks for the commerce
				// result.
				startActivityForResult(intent, 95);
				break;
			case R.id.layout_helper8:
				showPickerDialog();
				// Sets the dismiss listener again after each show, binding CompanyDismissListener
				// to this activity.
				pickerDialog.setOnDismissListener(new CompanyDismissListener(this));
				break;
			case R.id.layout_help7:
				// The three pickers are package-visible and may still be null; tapping then only
				// shows a toast.
				if (industryPicker == null) {
					Toast.makeText(getApplicationContext(), "",
							Toast.LENGTH_SHORT).show();
				} else {
					industryPicker.show();
				}
				break;
			case R.id.layout_epost:
				//企业职务
				if (businessPicker == null) {
					Toast.makeText(getApplicationContext(), "",
							Toast.LENGTH_SHORT).show();
				} else {
					businessPicker.show();
				}
				break;
			case R.id.layout_cpost:
				//商会职务
				if (positionPicker == null) {
					Toast.makeText(getApplicationContext(), "",
							Toast.LENGTH_SHORT).show();
				} else {
					positionPicker.show();
				}
				break;
		}
		
	}
	
	IndustryPicker industryPicker;
	IndustryPicker businessPicker;
	IndustryPicker positionPicker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.company_register_framelayout);
		
		setupUI(findViewById(R.id.linearlayout_root));
		// Adds this activity to the application's activityStack list.
		MyApplication.getInstance().activityStack.add(this);
		
		popupView = getWindow().getDecorView();
		
		industryItems = new ArrayList<Choose>();
		provinceItems = new ArrayList<Choose>();
		cityItems = new ArrayList<Choose>();
		
		bindViews();
		
		initHandler();
		
		// Called last, after the views and the handler exist.
		loadIndustryList();
	}

}
