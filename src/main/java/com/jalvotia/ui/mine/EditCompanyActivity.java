/*
 * Edits a company's profile, starting from the Company passed in the "company" intent extra.
 * onCreate reads it, initViews binds the widgets and fillForm copies the company's fields into
 * them, and loadCommerceList then requests a commerce list. Photo picks return through
 * onActivityResult, go through a system crop, and the cropped bitmap is saved and uploaded
 * straight away. On save, onClick first pulls the edited contacts from the adapter, then
 * saveChanges compares each field with the original Company and posts only the fields that differ.
 * The contact list is capped at three rows by both fillForm and addContact.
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
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.ContactEditAdapter;
import com.jalvotia.model.Choose;
import com.jalvotia.model.Company;
import com.jalvotia.model.Contact;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.primary.PickAddressActivity;
import com.jalvotia.ui.trend.CommerceSearchActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ImageSaver;
import com.jalvotia.util.ViewUtils;
import com.jalvotia.widget.AddHeadWindow;
import com.jalvotia.widget.AddPhotoWindow;
import com.jalvotia.widget.IndustryPicker;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 认证企业编辑信息
 */
public class EditCompanyActivity extends PickAddressActivity implements View.OnClickListener {

	private Button addContactButton;
	private EditText companyNameEdit;
	private EditText contactEdit;
	private EditText phoneEdit;
	private EditText descriptionEdit;
	private View popupView;
	private File headFile;
	private File licenseFile;
	private ImageLoader imageLoader;
	private AddPhotoWindow licensePhotoWindow;
	private AddHeadWindow headPhotoWindow;
	private ImageButton licenseImageButton;
	private ListView contactListView;
	private ImageView headImageView;
	private Company company;
	private String headPhotoUrl;
	private String licenseUrl;
	private ContactEditAdapter contactAdapter;
	private String companyId;
	Handler handler;
	/**
	 * Contact rows shown by contactAdapter and sent by saveChanges; addContact and fillForm keep
	 * it at three entries or fewer.
	 */
	private List<Contact> contacts = new ArrayList<>();

	/**
	 * Receives the reply to the editcompany post made in saveChanges.
	 */
	private ResponseCallback<String> saveCallback = new EditCompanySubmitCallback(
			this);
	/**
	 * Receives the reply to the getcommercelist request made in loadCommerceList.
	 */
	private ResponseCallback<String> loadCallback = new EditCompanyIndustryCallback(
			this);

	TextView companyPostView;
	TextView commercePostView;
	TextView industryView;
	TextView nativePlaceView;
	private TextView commerceView;
	List<Choose> commerceList;
	List<Choose> postList;
	List<Choose> industryList;
	IndustryPicker commercePicker;
	IndustryPicker postPicker;
	IndustryPicker nativePlacePicker;

	/**
	 * Ids sent in place of the displayed text. When the matching view's text differs from the
	 * original, saveChanges requires the id to be non-empty.
	 */
	String epostId;
	String cpostId;
	String industryId;
	private String commerceId;
	
	// 裁剪图片
	private void startCrop(Uri uri, int requestCode) {
		// Asks for a 1:1 crop scaled to 250x250 with return-data set, so the result intent carries
		// the bitmap in its "data" extra. Cases 0x3 and 0x6 of onActivityResult read that extra;
		// requestCode decides which of the two receives it.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, requestCode);

	}

	// 填充认证企业信息
	private void fillForm(Company company) {
		// Images load by URL through the shared ImageLoader, and the text views get the company's
		// values as they are. saveChanges later compares against the same Company object to detect
		// edits.
		licenseUrl = company.getLicense();
		imageLoader.displayImage(licenseUrl, licenseImageButton);
		headPhotoUrl = company.getHeadphoto();
		imageLoader.displayImage(headPhotoUrl, headImageView);
		companyNameEdit.setText(company.getName());
		contactEdit.setText(company.getContact());
		phoneEdit.setText(company.getPhone());
		commerceView.setText(company.getCommerce());
		descriptionEdit.setText(company.getDescription());
		companyPostView.setText(company.getCompanypost());
		commercePostView.setText(company.getCommercepost());
		industryView.setText(company.getIndustry());
		nativePlaceView.setText(company.getNativeplace());
		// The adapter is only created for a non-empty list; with null or empty contacts,
		// addContact creates it on the first add.
		contacts = company.getContactlist();
		if (contacts != null) {
			if (contacts.size() != 0) {
				contactAdapter = new ContactEditAdapter(this, contacts);
				contactListView.setAdapter(contactAdapter);
				// Three contacts is the cap, so the add button is hidden here just as addContact
				// hides it.
				if (contacts.size() == 3) {
					addContactButton.setVisibility(View.GONE);
				}

			}
		}
	}

	// 上传营业执照图片
	private void uploadLicense(String file, String id) {
		// Uploads the single file under the company id; EditCompanyLicenseUploadCallback receives
		// the result.
		DialogUtil.showProgressDialog(this, "");
		ApiClient.upload(new String[] {file}, id, new EditCompanyLicenseUploadCallback(this), "");
	}

	// 上传头像图片
	private void uploadHeadPhoto(String file, String id) {
		// Same upload as uploadLicense, but the result goes to EditCompanyAvatarUploadCallback.
		DialogUtil.showProgressDialog(this, "");
		ApiClient.upload(new String[] {file}, id, new EditCompanyAvatarUploadCallback(this), "");
	}
	
	private void initHandler() {
		handler = new EditCompanyHandler(this);
	}

	// 加载所属商会列表
	private void loadCommerceList() {
		// The reply goes to loadCallback, which is created when the activity is constructed, so it
		// already exists here.
		DialogUtil.showProgressDialog(this, null);

		Map<String, String> map = new HashMap<String, String>();
		map.put("acttype", "getcommercelist");
		ApiClient.post(map, loadCallback);
	}

	// 保存修改
	private void saveChanges() {
		// Each field is compared with the original Company, and only changed fields are validated
		// and added to the map. Any failed check returns before anything is posted. Example: if
		// only the phone is changed to "13800000000", the map gets mobile, then acttype and
		// userid, and one request is sent.
		try {
			Map<String, String> map = new HashMap<String, String>();
			String name = companyNameEdit.getText().toString().trim();
			if (!name.equals(company.getName())) {
				if (ViewUtils.checkEmpty(this, companyNameEdit, "企业名称不能为空！")) {
					return;
				}
				map.put("name", name);
			}
			String commerce = commerceView.getText().toString().trim();
			String contact = contactEdit.getText().toString().trim();
			// A changed commerce name must come with a commerceId. Case 0x5f of onActivityResult
			// sets both, and the id rather than the name is sent.
			if (!commerce.equals(company.getCommerce())) {
				if ("".equals(commerceId)||commerceId==null) {
					Toast.makeText(getApplicationContext(), "所属商会不能为空！", Toast.LENGTH_SHORT).show();
					return;
				}
				map.put("commerceid", commerceId);
			}
			if (!contact.equals(company.getContact())) {
				if (ViewUtils.checkEmpty(this, contactEdit, "企业联系人不能为空！")) {
					return;
				}				
				map.put("contact", contact);
			}
			String phone = phoneEdit.getText().toString().trim();
			if (!phone.equals(company.getPhone())) {
				if (ViewUtils.checkEmpty(this, phoneEdit, "联系人电话不能为空！")) {
					return;
				}
				map.put("mobile", phone);
			}

			String cpost = commercePostView.getText().toString().trim();
			String epost = companyPostView.getText().toString().trim();

			if (!epost.equals(company.getCompanypost())) {
				if ("".equals(epostId)||epostId==null) {
					Toast.makeText(getApplicationContext(), "企业职务不能为空！", Toast.LENGTH_SHORT).show();
					return;
				}
				map.put("epostid", epostId);
			}
			if (!cpost.equals(company.getCommercepost())) {
				if ("".equals(cpostId)||cpostId==null) {
					Toast.makeText(getApplicationContext(), "商会职务不能为空！", Toast.LENGTH_SHORT).show();
					return;
				}
				map.put("cpostid", cpostId);
			}
			String industry = industryView.getText().toString().trim();
			if (!industry.equals(company.getIndustry())) {
				if ("".equals(industryId)||industryId==null) {
					Toast.makeText(getApplicationContext(), "行业不能为空！", Toast.LENGTH_SHORT).show();
					return;
				}
				map.put("industryid", industryId);
			}
			String nativePlace = nativePlaceView.getText().toString().trim();
			if (!nativePlace.equals(company.getNativeplace())) {
				// Native place is sent whenever it differs, with no emptiness check.
				map.put("nativeplace", nativePlace);
			}
			String description = descriptionEdit.getText().toString().trim();
			if (!description.equals(company.getDescription())) {
				if (ViewUtils.checkEmpty(this, descriptionEdit, "企业项目描述不能为空！")) {
					return;
				}
				map.put("description", description);
			}

			if (contacts != null) {
				if (contacts.size() != 0) {
					Gson gson = new Gson();
					// Both lists are serialised as {"data":[...]}, and contactlist is added only
					// if the JSON strings differ. An empty or null contacts list is never sent.
					String json1 = "{\"data\":" + gson.toJson(contacts) + "}";
					String json2 = "{\"data\":" + gson.toJson(company.getContactlist()) + "}";
					if (!(json1.equals(json2))) {
						map.put("contactlist", json1);
					}
				}
			}

			// acttype and userid are added after this size check so they never count as changes;
			// when nothing was edited, no request or dialog appears.
			if (map.size() > 0) {
				map.put("acttype", "editcompany");
				map.put("userid", MyApplication.getInstance().getHxUsername());
				DialogUtil.showProgressDialog(this, null);
				ApiClient.post(map, saveCallback);
			}

		} catch (Exception e) {
			// Any exception is only printed, and nothing is posted.
			e.printStackTrace();
		}

	}

	// 添加联系人
	private void addContact() {
		// A null list gets one blank contact plus a new adapter. Otherwise a blank row is added
		// only while there are fewer than three, and the button is hidden once the count reaches
		// three. Example: with two contacts, a tap makes three and hides the button.
		if (contacts == null) {
			contacts = new ArrayList<>();
			contacts.add(new Contact("", "", "", ""));
			contactAdapter = new ContactEditAdapter(this, contacts);
			contactListView.setAdapter(contactAdapter);
		} else {
			if (contacts.size() < 3) {
				contacts.add(new Contact("", "", "", ""));
				if (contacts.size() == 3) {
					addContactButton.setVisibility(View.GONE);
				}
				if (contactAdapter == null) {
					contactAdapter = new ContactEditAdapter(this, contacts);
					contactListView.setAdapter(contactAdapter);
				} else {
					contactAdapter.notifyDataSetChanged();
				}
			}
		}

	}

	/**
	 * Needs company set before it runs, because fillForm and getId read it. onCreate assigns it
	 * first.
	 */
	public void initViews() {
		headImageView = (ImageView) findViewById(R.id.eci_head_img);
		licenseImageButton = (ImageButton) findViewById(R.id.eci_license_ibt);
		licenseImageButton.setOnClickListener(this);
		contactEdit = (EditText) findViewById(R.id.eci_contact_edt);
		phoneEdit = (EditText) findViewById(R.id.eci_contact_phone_edt);
		companyPostView = (TextView) findViewById(R.id.company_post);
		commercePostView = (TextView) findViewById(R.id.commerce_post);
		commerceView = (TextView) findViewById(R.id.eci_commerce_tv);

		addContactButton = (Button) findViewById(R.id.update_info_layout_btn_add_contact);
		addContactButton.setOnClickListener(this);
		findViewById(R.id.update_info_layout_btn_save).setOnClickListener(this);

		industryView = (TextView) findViewById(R.id.eci_industry_tv);
		findViewById(R.id.eci_industry_layout).setOnClickListener(this);
		findViewById(R.id.eci_commerce_btn).setOnClickListener(this);
		nativePlaceView = (TextView) findViewById(R.id.eci_native_place_tv);
		companyNameEdit = (EditText) findViewById(R.id.eci_company_name_edt);
		findViewById(R.id.eci_commerce_layout).setOnClickListener(this);

		descriptionEdit = (EditText) findViewById(R.id.eci_description_edt);

		findViewById(R.id.eci_company_post_layout).setOnClickListener(this);
		findViewById(R.id.eci_commerce_post_layout).setOnClickListener(this);

		findViewById(R.id.update_info_layout_btn_back).setOnClickListener(this);

		findViewById(R.id.eci_head_ibt).setOnClickListener(this);

		contactListView = (ListView) findViewById(R.id.eci_contact_lsv);

		// Both photo windows receive popupView, a separately inflated copy of the layout made in
		// onCreate.
		licensePhotoWindow = new AddPhotoWindow(this, popupView);
		headPhotoWindow = new AddHeadWindow(this, popupView);

		imageLoader = MyApplication.instance.imageLoader;

		// The picker dialog is set up before the form is filled.
		createPickerDialog();
		fillForm(company);
		companyId = company.getId();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled, so a cancelled camera, gallery or crop leaves the
		// form unchanged.
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			// 0x1 and 0x4 build a file in external storage and crop it. 0x2 and 0x5 crop the
			// returned URI. 0x3 and 0x6 take the cropped bitmap for the license and the head photo
			// respectively.
			case 0x1:
				// SD卡是否可用
				boolean sdCardExist = ViewUtils.hasSdCard();
				if (sdCardExist) {
					licenseFile = new File(Environment.getExternalStorageDirectory(),
							"licenseImage.jpg");
					startCrop(Uri.fromFile(licenseFile), 0x3);
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
				}
				break;
			case 0x2:
				if (data != null) {
					startCrop(data.getData(), 0x3);
				}
				break;
			case 0x3:
				try {
					// Reads the bitmap that startCrop asked to be returned, shows it, saves it as
					// licenseImage.jpg and uploads it at once. Any exception, including a missing
					// data intent, is printed and the upload skipped.
					Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
					BitmapDrawable bd = new BitmapDrawable(bitmap);
					licenseImageButton.setImageDrawable(bd);
					licenseFile = ImageSaver.saveBitmap(bitmap, "licenseImage.jpg");
					uploadLicense(licenseFile.getAbsolutePath(), companyId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 0x4:
				boolean sdCardExist1 = ViewUtils.hasSdCard();
				if (sdCardExist1) {
					headFile = new File(Environment.getExternalStorageDirectory(), "headImage.jpg");
					startCrop(Uri.fromFile(headFile), 0x6);
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
				}
				break;
			case 0x5:
				if (data != null) {
					startCrop(data.getData(), 0x6);
				}
				break;
			case 0x6:
				try {
					// Same flow as 0x3, but for the head photo, saved as headImage.jpg.
					Bitmap bitmap = (Bitmap) data.getParcelableExtra("data");
					BitmapDrawable bd = new BitmapDrawable(bitmap);
					headImageView.setImageDrawable(bd);
					headFile = ImageSaver.saveBitmap(bitmap, "headImage.jpg");
					uploadHeadPhoto(headFile.getAbsolutePath(), companyId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 0x5f:
				if (data != null) {
					// The Choose comes from CommerceSearchActivity, started with request code
					// 0x5f. Its id feeds saveChanges and its name is shown.
					Choose choose = data.getParcelableExtra("commerce");
					if (choose != null) {
						commerceId = choose.getId();
						commerceView.setText(choose.getName());
					}

				}
				break;
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.eci_head_ibt:
			headPhotoWindow.popup();
			break;
		case R.id.update_info_layout_btn_back:
			finish();
			break;
		case R.id.eci_license_ibt:
			licensePhotoWindow.popup();
			break;
		case R.id.update_info_layout_btn_add_contact:
			addContact();
			break;
		case R.id.update_info_layout_btn_save:
			if (contactAdapter != null) {
				// Replaces contacts with the rows collected from the adapter, so typed edits are
				// included before saveChanges compares them.
				contacts = contactAdapter.collectContacts();
			}
			saveChanges();
			break;
		case R.id.eci_commerce_layout:
			startActivityForResult(new Intent(this, CommerceSearchActivity.class), 0x5f);
			break;
		case R.id.eci_industry_layout:
			showPickerDialog();
			// The dismiss listener is attached after the picker dialog is shown.
			pickerDialog.setOnDismissListener(new EditCompanyNameDismissListener(this));
			break;
		case R.id.eci_company_post_layout:
			// When the needed picker has not been built, a short toast is shown and nothing opens.
			if (nativePlacePicker == null) {
				Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
				return;
			}
			nativePlacePicker.show();
			break;
		case R.id.eci_commerce_btn:
			if (commercePicker == null) {
				Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
				return;
			}
			commercePicker.show();
			break;
		case R.id.eci_commerce_post_layout:
			if (postPicker == null) {
				Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT).show();
				return;
			}
			postPicker.show();
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_company_info);
		setupUI(findViewById(R.id.rl_root));
		// Inflated separately from the content view and used only as the anchor for the two photo
		// windows.
		popupView = View.inflate(this, R.layout.activity_edit_company_info, null);
		Intent intent = getIntent();
		company = (Company) intent.getParcelableExtra("company");
		// companyId is assigned here and again in initViews, both from the same company.
		companyId = company.getId();

		commerceList = new ArrayList<>();
		postList = new ArrayList<>();
		industryList = new ArrayList<>();

		// The order matters: initViews needs company and the lists, and loadCommerceList runs
		// last, once the views exist.
		initViews();
		initHandler();
		loadCommerceList();

	}

}
