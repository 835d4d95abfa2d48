/*
 * Shows one user's profile. newInstance stores the user id in the arguments, onCreate reads it
 * back, and onCreateView inflates the layout and, when the id is non-empty, sends a "getuserinfo"
 * request whose handler receives this fragment. bindUser fills the profile fields and the
 * latest-dynamic card, and shows either the edit or the chat button. onClick handles back, edit,
 * dynamic-list and chat taps, and the last three first check review status and login. When an edit
 * returns RESULT_OK, the profile is reloaded and the static resultCode changes, which alters what
 * back reports to the host activity.
 */
package com.jalvotia.ui.trend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.Dynamic;
import com.jalvotia.model.User;
import com.jalvotia.ui.mine.DataEditActivity;
import com.jalvotia.ui.mine.DynamicListActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;
import com.jalvotia.util.DialogUtil;
import com.chat.activity.ChatActivity;
import com.chat.model.SmileUtils;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Built only through newInstance so that the user id travels in the arguments Bundle and is read
 * again when the fragment is recreated.
 */
@SuppressLint("ValidFragment")
public class PersonalDetailFragment extends Fragment implements View.OnClickListener {

	private RelativeLayout dynamicLayout;
	private TextView noDynamicText,dynamicCountText,dynamicContentText,dynamicDatetimeText;
	private Button editButton,chatButton;
	private ImageView headPhotoView,dynamicImageView;
	private ScrollView scrollView;
	private TextView nameText,postText,companyText,introText,sexText,nativePlaceText,areaText,industryText,phoneText;
	User user;
	/**
	 * Once set to true in bindUser it is never reset, so a later bind of another user keeps the
	 * self layout.
	 */
	private boolean isSelf = false;
	private String userId;
    /**
     * Static, so it is shared by every instance and outlives this one. It starts at -1, which
     * equals Activity.RESULT_OK, and becomes 0 once an edit returns OK.
     */
    private static int resultCode = -1;

	/**
	 * The "param1" key must match the one read in onCreate.
	 */
	public static PersonalDetailFragment newInstance(String userId) {
		PersonalDetailFragment fragment = new PersonalDetailFragment();
		Bundle args = new Bundle();
		args.putString("param1", userId);
		fragment.setArguments(args);
		return fragment;
	}

	private void initViews(View view) {
		chatButton = (Button) view.findViewById(R.id.btn_chat);
		chatButton.setOnClickListener(this);
		editButton=(Button) view.findViewById(R.id.btn_edit);
		editButton.setOnClickListener(this);
		view.findViewById(R.id.btn_back).setOnClickListener(this);
		nameText = (TextView) view.findViewById(R.id.tv_name);
		companyText = (TextView) view.findViewById(R.id.tv_company);
		postText = (TextView) view.findViewById(R.id.tv_position);
		introText = (TextView) view.findViewById(R.id.tv_intro);
		sexText = (TextView) view.findViewById(R.id.tv_sex);
		nativePlaceText = (TextView) view.findViewById(R.id.tv_native_place);
		areaText = (TextView) view.findViewById(R.id.tv_area);
		industryText = (TextView) view.findViewById(R.id.tv_industry);
		phoneText = (TextView) view.findViewById(R.id.tv_phone);
		headPhotoView=(ImageView) view.findViewById(R.id.iv_userhead);
		dynamicCountText=(TextView) view.findViewById(R.id.tv_dynamic_count);
		dynamicContentText = (TextView) view.findViewById(R.id.tv_dynamic_content);
		dynamicImageView=(ImageView) view.findViewById(R.id.iv_dynamic);
		dynamicDatetimeText=(TextView) view.findViewById(R.id.tv_datetime);
		scrollView=(ScrollView) view.findViewById(R.id.scrollView);
		dynamicLayout=(RelativeLayout) view.findViewById(R.id.layout_dynamic);
		noDynamicText=(TextView) view.findViewById(R.id.tv_no_dynamic);
	}

	void bindUser(User user) {
		// The user and its id must be non-null. The profile counts as the viewer's own when its id
		// equals the application's Hx username.
		if(user.getId().equals(MyApplication.getInstance().getHxUsername()))
			isSelf = true;
		if(isSelf){
		    chatButton.setVisibility(View.GONE);
		    editButton.setVisibility(View.VISIBLE);
		}else{
		    chatButton.setVisibility(View.VISIBLE);
		    editButton.setVisibility(View.GONE);
		}
		nameText.setText(user.getName());
		companyText.setText(user.getCompany());
		sexText.setText(user.getSex());
		phoneText.setText(user.getPhone());
		introText.setText(user.getIntroduction());
		nativePlaceText.setText(user.getNativeplace());
		industryText.setText(user.getIndustry());
		areaText.setText(user.getArea());
		postText.setText(user.getPost());
		MyApplication.instance.imageLoader.displayImage(user.getHeadphoto(),headPhotoView);
		Dynamic dynamic = user.getDynamic();
		if(dynamic != null){
			dynamicLayout.setVisibility(View.VISIBLE);
			dynamicLayout.setOnClickListener(this);
			noDynamicText.setVisibility(View.GONE);
			// With a count of "0" the count view keeps its layout text. getCount must not be null.
			if (!dynamic.getCount().equals("0")) {
				dynamicCountText.setText(""+dynamic.getCount());
			}
			// The stored content is URL-decoded first, so "%20" or "+" become spaces, and the
			// decoded text is then passed through SmileUtils for emoji display.
			dynamicContentText.setText(SmileUtils.getSmiledText(getActivity(), URLDecoder.decode(dynamic.getContent())));
			MyApplication.instance.imageLoader.displayImage(dynamic.getImage(), dynamicImageView);
			dynamicDatetimeText.setText(dynamic.getDatetime());
		}else{
			dynamicLayout.setVisibility(View.GONE);
			noDynamicText.setVisibility(View.VISIBLE);
		}
		// Returns to the top after every bind, including the rebind that follows a reload.
		scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * The response handler gets this fragment, so the result is delivered back here
	 * asynchronously.
	 */
	private void loadUserInfo(String userId) {
        Map<String,String> params = new HashMap<String, String>();
        params.put("acttype", "getuserinfo");
        params.put("userid", userId);
        UserInfoResponseHandler responseHandler = new UserInfoResponseHandler(this);
        ApiClient.request(params, responseHandler);
	}

    @Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 0, the edit screen started in onClick, is acted on. Other codes and
		// non-OK results are ignored.
		if(resultCode==Activity.RESULT_OK){
			switch (requestCode) {
				case 0:
                    loadUserInfo(userId);
                    PersonalDetailFragment.resultCode = requestCode;
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.btn_back:
            // Trace: before any edit, resultCode is -1 == RESULT_OK, so no result is set. After an
            // edit it is 0, so the host is given RESULT_OK before finishing.
            if(this.resultCode!=Activity.RESULT_OK){
                getActivity().setResult(Activity.RESULT_OK);
            }
			getActivity().finish();
			break;
		case R.id.btn_edit:
			// String.valueOf makes the check work whatever type getStatus returns. Status "0"
			// blocks the action with an "identity under review" message.
			if("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))){
				DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
				return;
			}
			// A logged-out user is sent to the login screen, and every other activity except login
			// is finished.
			if(!MyApplication.getInstance().isLoggedIn()){
				startActivity(new Intent(getActivity(),LoginActivity.class));
				MyApplication.getInstance().finishActivitiesExceptLogin();
				return;
			}
			// user stays null until the profile has been loaded, so editing is refused with a
			// toast.
			if(user == null){
				Toast.makeText(getActivity(), "未获取到数据！", Toast.LENGTH_SHORT).show();
				return;
			}
			intent = new Intent(getActivity(), DataEditActivity.class);
			intent.putExtra("from", "person");
			intent.putExtra("user", user);
			// Request code 0 is what onActivityResult matches to reload the profile.
			startActivityForResult(intent, 0);
			break;
		case R.id.layout_dynamic:
			if("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))){
				DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
				return;
			}
			if(!MyApplication.getInstance().isLoggedIn()){
				startActivity(new Intent(getActivity(),LoginActivity.class));
				MyApplication.getInstance().finishActivitiesExceptLogin();
				return;
			}
			// parseInt throws if the count is not numeric. The list opens only for a count above
			// 0. This click listener is attached only by bindUser, when a dynamic exists.
			if(Integer.parseInt(user.getDynamic().getCount())>0){
			  intent = new Intent(getActivity(), DynamicListActivity.class);
			  intent.putExtra("userid", userId);
			  startActivity(intent);
			}
			break;
		case R.id.btn_chat:
			if("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))){
				DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
				return;
			}
			if(!MyApplication.getInstance().isLoggedIn()){
				startActivity(new Intent(getActivity(),LoginActivity.class));
				MyApplication.getInstance().finishActivitiesExceptLogin();
				return;
			}
			intent = new Intent(getActivity(), ChatActivity.class).putExtra("chatType", 1);
			// A null or empty id stops the chat with a "user not found" toast.
			if(userId == null || userId.equals("")){
				Toast.makeText(getActivity(), "未获取到用户", Toast.LENGTH_SHORT).show();
				return;
			}else{
				   intent = new Intent(getActivity(), ChatActivity.class);
				   intent.putExtra("chatType", 1);
				   String nickname = user.getName();
				   if(nickname != null && !nickname.equals("")){
				   	 intent.putExtra("nickname", nickname);
				   }
				   // The chat peer id is the profile id prefixed with "yd", so userId "123"
				   // becomes "yd123".
				   intent.putExtra("userId", "yd" + userId);
	    	       intent.putExtra("type", "-1");
				   startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			userId = getArguments().getString("param1");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_userinfo, null);
		initViews(view);
		// With no id, the layout stays empty and no request is sent.
		if (userId != null && !userId.equals("")){
			loadUserInfo(userId);
		}
		return view;
	}
}
