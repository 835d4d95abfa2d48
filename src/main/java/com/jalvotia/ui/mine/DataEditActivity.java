/*
 * Edits the user's profile and avatar. onCreate fills the views from the User passed in the
 * Intent, and fillUserInfo builds the shared address picker. It then requests the commerce list
 * with commerceListCallback; industry and post choices come from industryPicker and postPicker. A
 * new avatar goes from capture or gallery (request codes 1 and 2) to the system crop screen (code
 * 3), and is then saved to licenseImage.jpg and uploaded. saveUser sends every non-empty field
 * with acttype edituser to editUserCallback.
 */
package com.jalvotia.ui.mine;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.Choose;
import com.jalvotia.model.User;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.primary.PickAddressActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ImageSaver;
import com.jalvotia.util.ToastUtil;
import com.jalvotia.util.ViewUtils;
import com.jalvotia.widget.AddPhotoWindow;
import com.jalvotia.widget.IndustryPicker;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑用户信息
 *
 */
public class DataEditActivity extends PickAddressActivity implements
		View.OnClickListener {
	private ImageView avatarView;
	private EditText nameInput;
	TextView sexView;
	TextView nativePlaceView;
	TextView industryView;
	private EditText companyInput;
	TextView postView;
	TextView areaView;
	private EditText phoneInput;
	private EditText introductionInput;
	/**
	 * Ids sent as industryid and epostid; while a value is still an empty string it is left out of
	 * the request.
	 */
	String industryId = "";
	String postId = "";
	int sex = 2;

	private AddPhotoWindow photoWindow;
	/**
	 * Points at licenseImage.jpg: first in the external storage root for the capture step, then at
	 * the file ImageSaver returns after cropping.
	 */
	private File licenseFile;
	private ImageLoader imageLoader;

	IndustryPicker industryPicker;
	IndustryPicker postPicker;
	List<Choose> industries;
	List<Choose> posts;
	/**
	 * Created in onCreate through initHandler and null before that.
	 */
	Handler handler;

	private ResponseCallback<String> commerceListCallback = new DataEditIndustryCallback(
			this);
	private ResponseCallback<String> editUserCallback = new DataEditSubmitCallback(
			this);

	private void initHandler() {
		handler = new DataEditHandler(this);
	}

	/**
	 * Asks the system crop screen for a square 250 by 250 JPEG. With return-data set, the cropped
	 * Bitmap comes back in the result's data extra, which the request code 3 branch of
	 * onActivityResult reads.
	 */
	private void cropImage(Uri uri) {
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
		startActivityForResult(intent, 3);
	}

	/**
	 * 填入个人信息
	 * 
	 * @param user
	 */
	private void fillUserInfo(User user) {
		// Besides filling the views, this wires their click listeners and ends by building
		// pickerDialog, so the address cases in onClick depend on this method having run.
		// imageLoader must already be set, because the avatar is loaded here.
		findViewById(R.id.top_bar_back_button).setOnClickListener(this);
		avatarView = (ImageView) findViewById(R.id.avatar);
		avatarView.setOnClickListener(this);
		// 加载头像
		imageLoader.displayImage(user.getHeadphoto(), avatarView);
		nameInput = (EditText) findViewById(R.id.name_input);
		nameInput.setText(user.getName());

		sexView = (TextView) findViewById(R.id.sex_edit);
		sexView.setOnClickListener(this);
		sexView.setText(user.getSex());

		nativePlaceView = (TextView) findViewById(R.id.native_place_edit);
		nativePlaceView.setOnClickListener(this);
		nativePlaceView.setText(user.getNativeplace());

		industryView = (TextView) findViewById(R.id.industry_edit);
		industryView.setOnClickListener(this);
		industryView.setText(user.getIndustry());

		companyInput = (EditText) findViewById(R.id.company_name_input);
		companyInput.setText(user.getCompany());

		postView = (TextView) findViewById(R.id.post_edit);
		postView.setOnClickListener(this);
		postView.setText(user.getPost());

		phoneInput = (EditText) findViewById(R.id.phone_input);
		phoneInput.setText(user.getPhone());

		introductionInput = (EditText) findViewById(R.id.self_introduction_input);
		introductionInput.setText(user.getIntroduction());

		areaView = (TextView) findViewById(R.id.area_edit);
		areaView.setOnClickListener(this);
		areaView.setText(user.getArea());

		findViewById(R.id.upgrade).setOnClickListener(this);
		createPickerDialog();
	}

	/*
	 * 上传图片文件
	 */
	private void uploadLicense(String filepath) {

		// Sends the one saved file with the user id from MyApplication, with the progress dialog
		// shown before the request.
		DialogUtil.showProgressDialog(this, null);
		ApiClient.upload(new String[]{filepath}, MyApplication.getInstance().getHxUsername(),
				new DataEditUploadCallback(this), "");

	}



	// 从网络载入商会列表
	private void loadCommerceList() {
		DialogUtil.showProgressDialog(this, null);
		Map<String, String> map = new HashMap<String, String>();
		map.put("acttype", "getcommercelist");
		ApiClient.request(map, commerceListCallback);
	}

	/*
	 * 更新用户信息
	 */
	final void saveUser() {
		// Concatenation with an int never yields an empty string, so the sex value is always added
		// to the map. industryId and postId are concatenated the same way and are skipped only
		// while still empty.
		String s_sex = "" + sex;
		String userid = "" + MyApplication.getInstance().getHxUsername();
		String industry = "" + industryId;
		String post = "" + postId;
		String username = nameInput.getText().toString().trim();
		Map<String, String> map = null;
		try {
			map = new HashMap<String, String>();
			map.put("acttype", "edituser");
			// Free-text fields are URL-encoded as UTF-8 before they are checked, while the phone
			// is sent as typed. An empty field encodes to an empty string and is left out, as the
			// confirmation shown before saving warns.
			username = URLEncoder.encode(username, "utf-8");
			String nativeplace = nativePlaceView.getText().toString();
			nativeplace = URLEncoder.encode(nativeplace, "utf-8");
			String company = companyInput.getText().toString().trim();
			company = URLEncoder.encode(company, "utf-8");
			String area = areaView.getText().toString();
			area = URLEncoder.encode(area, "utf-8");
			String phone = phoneInput.getText().toString().trim();
			String introduction = introductionInput.getText().toString();
			introduction = URLEncoder.encode(introduction, "utf-8");
			map.put("userid", userid);
			if (!"".equals(username))
				map.put("name", username);
			if (!"".equals(s_sex))
				map.put("", s_sex);
			if (!"".equals(nativeplace))
				map.put("nativeplace", nativeplace);
			if (!"".equals(industry))
				map.put("industryid", industry);
			if (!"".equals(company))
				map.put("company", company);
			if (!"".equals(post))
				map.put("epostid", post);
			if (!"".equals(area))
				map.put("area", area);
			if (!"".equals(phone))
				map.put("phone", phone);
			if (!"".equals(introduction))
				map.put("introduction", introduction);
			DialogUtil.showProgressDialog(this, null);
			ApiClient.request(map, editUserCallback);

		} catch (Exception e) {
			Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * 弹出性别选择Dialog
	 */
	private void showSexDialog() {
		// The three options go to DataEditGenderClickListener, which receives this activity.
		new AlertDialog.Builder(this)
				.setItems(new String[] { "", "",
						"" },
						new DataEditGenderClickListener(this)).create().show();
	}

	/*
	 * 操作结果返回到此方法
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			// Request code 1 crops the fixed file licenseImage.jpg in the external storage root,
			// and only when ViewUtils reports an SD card.
			if (requestCode == 1) {// 拍照，启动裁剪
				if (ViewUtils.hasSdcard()) {
					licenseFile = new File(
							Environment.getExternalStorageDirectory(),
							"licenseImage.jpg");
					cropImage(Uri.fromFile(licenseFile));
				} else {
					Toast.makeText(this, "未找到存储卡，无法存储照片！",
							Toast.LENGTH_SHORT).show();
				}

			} else if (requestCode == 2) {// 本地图片，启动裁剪
				// Gallery results carry the picked image as the Intent's data URI.
				if (data != null) {
					Uri uri = data.getData();
					cropImage(uri);
				}

			} else if (requestCode == 3) {// 上传资质图片
				// Reads the bitmap from the crop result, shows it in the avatar view, saves it and
				// uploads it. Any exception, such as a null result Intent, is printed and the
				// upload is skipped.
				try {
					Bitmap bitmap = data.getParcelableExtra("data");
					BitmapDrawable drawable = new BitmapDrawable(bitmap);
					avatarView.setImageDrawable(drawable);

					licenseFile = ImageSaver.saveBitmap(bitmap, "licenseImage.jpg");
					uploadLicense(licenseFile.getAbsolutePath());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}



	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back_button:
			finish();
			break;
		case R.id.avatar:
			if (photoWindow != null) {
				photoWindow.popup();
			}
			break;
		case R.id.sex_edit:
			showSexDialog();
			break;
		case R.id.native_place_edit:
			// Native place and area share the one pickerDialog. Each click reattaches its own
			// dismiss listener, so the listener on the dialog is the one from the latest click,
			// and opening is skipped while the dialog is already showing.
			if (!pickerDialog.isShowing()) {
				showPickerDialog();
				pickerDialog
						.setOnDismissListener(new DataEditPeriodDismissListener(
								this));
			}

			break;
		case R.id.industry_edit:
			// Both pickers are built when the industry list arrives; until then only a wait toast.
			if (industryPicker != null)
				industryPicker.show();
			else
				Toast.makeText(this, "正在初始化，请稍候！", Toast.LENGTH_SHORT).show();
			break;
		case R.id.post_edit:
			if (postPicker != null)
				postPicker.show();
			else
				Toast.makeText(this, "正在初始化，请稍候！", Toast.LENGTH_SHORT).show();
			break;
		case R.id.area_edit:
			// Opens the same shared dialog, but calls show directly rather than showPickerDialog.
			if (!pickerDialog.isShowing()) {
				pickerDialog.show();
				pickerDialog
						.setOnDismissListener(new DataEditDurationDismissListener(
								this));
			}

			break;
		case R.id.upgrade:
			// The confirmation text warns that unfilled items are ignored, which matches how
			// saveUser drops empty fields.
			ToastUtil.showConfirmDialog(DataEditActivity.this,
					"所有您未填写的项将会被忽略，确认继续吗？",
					new DataEditConfirmListener(this));
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_edit);
		setupUI(findViewById(R.id.root_layout));
		User user = (User) getIntent().getParcelableExtra("user");
		// A second, separate copy of the layout is inflated only to anchor photoWindow; it is not
		// the view set as content.
		View currentView = View.inflate(this, R.layout.activity_data_edit, null);
		photoWindow = new AddPhotoWindow(this, currentView);
		// Must be set before fillUserInfo, which loads the avatar through it.
		imageLoader = MyApplication.instance.imageLoader;
		fillUserInfo(user);
		industries = new ArrayList<Choose>();
		posts = new ArrayList<Choose>();

		// The handler and the empty lists are in place before the commerce list request is
		// started.
		initHandler();
		// 从网络载入商会列表
		loadCommerceList();
	}

}
