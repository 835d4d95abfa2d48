/*
 * Shows one company's profile fetched from the server and offers chat, follow or schedule, edit
 * and dynamic-list actions on it. onCreateView reads companyId from the arguments, binds the views
 * in initViews and posts a getcompanyinfo request, and bindCompany fills the views from a Company
 * and decides owner mode. onClick routes every tap. Each action except back and the description
 * toggle first checks review status and then login. An edit that returns RESULT_OK reloads the
 * data through onActivityResult.
 */
package com.jalvotia.ui.trend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.ContactAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.Choose;
import com.jalvotia.model.Company;
import com.jalvotia.model.Contact;
import com.jalvotia.model.Dynamic;
import com.jalvotia.ui.mine.DynamicListActivity;
import com.jalvotia.ui.mine.EditCompanyActivity;
import com.jalvotia.ui.mine.ScheduleManageActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;
import com.jalvotia.util.DialogUtil;
import com.chat.activity.ChatActivity;
import com.chat.model.SmileUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于显示一个公司的信息,可执行关注和聊天操作
 */
@SuppressLint("ValidFragment")
public class CompanyDetailFragment extends Fragment
implements View.OnClickListener{
	private ImageView headImage;
	private TextView nameText;
	private LinearLayout actionLayout;
	private Button editButton;
	private Button chatButton;
	/**
	 * Its current text selects what a tap does in onClick, so it must hold one of the two labels
	 * bindCompany sets.
	 */
	Button followButton;
	private TextView contactText;
	private TextView phoneText;
	private TextView commerceText;
	private TextView commercePostText;
	private TextView companyPostText;
	private TextView nativePlaceText;
	private TextView industryText;
	private TextView descriptionText;
	private TextView dynamicCountText;
    private ImageView dynamicImage;
    private RelativeLayout dynamicLayout;
    private TextView noDynamicText;
    private TextView dynamicContentText;
    private TextView dynamicDateText;
    private ListView contactListView;
    private ScrollView scrollView;
	private ImageLoader imageLoader;
	
	private List<Contact> contacts;
	/**
	 * The click handlers read its ids, name and dynamic, so they rely on it having been set before
	 * the user taps.
	 */
	Company company;
	private String companyId;
	private String myUserId;
	/**
	 * Set by bindCompany; when true the action row is hidden, the edit button shown, and the
	 * dynamic list opens under the current user's own id.
	 */
	private boolean isOwner = false;
	
	/**
	 * Android re-creates fragments through the no-argument constructor. companyId is kept in the
	 * arguments, so such a fragment loads the same company.
	 */
	public CompanyDetailFragment() {
		// Delegates with a null id, so the arguments still carry a companyId key; onCreateView
		// reads the id from the arguments, not from the field.
		this(null);
	}
	
	public CompanyDetailFragment(String companyId) {
		this.companyId = companyId;
		Bundle args = new Bundle();
		args.putString("companyId", companyId);
		setArguments(args);
	}

	/**
	 * 加载公司信息
	 */
	private void loadCompanyInfo() {
		Map<String, String> params = new HashMap<String, String>();
		// A missing user id is sent as an empty string, so the myuser parameter is never null.
		String userid = TextUtils.isEmpty(myUserId)?"":myUserId;
		params.put("acttype", "getcompanyinfo");
    	params.put("companyid", companyId);
    	params.put("myuser", userid);
		// onActivityResult reuses this method to refresh the screen after a successful edit.
		ApiClient.post(params, new CompanyInfoResponseHandler(this));
	}

	private void initViews(View view) {
		// 公司头像
		headImage = (ImageView) view.findViewById(R.id.company_image);
		// 公司名称
		nameText = (TextView) view.findViewById(R.id.company_name_text);
		// 聊天按钮
		chatButton = (Button)view.findViewById(R.id.chat_button);
		chatButton.setOnClickListener(this);
		// 编辑按钮
		actionLayout = (LinearLayout) view.findViewById(R.id.action_layout);
		editButton = (Button) view.findViewById(R.id.edit_button);
		editButton.setOnClickListener(this);
		view.findViewById(R.id.back_button).setOnClickListener(this);
		view.findViewById(R.id.chat_button).setOnClickListener(this);
		// 关注/日程管理按钮
		followButton = (Button) view.findViewById(R.id.follow_button);
		followButton.setOnClickListener(this);
		// 联系人列表
		contactListView = (ListView) view.findViewById(R.id.contact_listview);
		// 联系人
		contactText = (TextView) view.findViewById(R.id.contact_text);
		// 电话
		phoneText = (TextView) view.findViewById(R.id.phone_text);
		// 商圈
		commerceText = (TextView) view.findViewById(R.id.commerce_text);
		// 商圈职务
		commercePostText = (TextView) view.findViewById(R.id.commercepost_text);
		// 公司职务
		companyPostText = (TextView) view.findViewById(R.id.companypost_text);
		// 籍贯
		nativePlaceText = (TextView) view.findViewById(R.id.nativeplace_text);
		// 所属行业
		industryText = (TextView) view.findViewById(R.id.industry_text);
		// 公司简介
		descriptionText = (TextView) view.findViewById(R.id.description_text);
		descriptionText.setOnClickListener(this);
		// 动态数
		dynamicCountText = (TextView) view.findViewById(R.id.dynamic_count_text);
		// 动态图片
        dynamicImage = (ImageView) view.findViewById(R.id.dynamic_image);
        // 动态内容
        dynamicContentText = (TextView) view.findViewById(R.id.dynamic_content_text);
        // 动态时间
        dynamicDateText = (TextView) view.findViewById(R.id.dynamic_date_text);
        // 滚动视图
        scrollView = (ScrollView) view.findViewById(R.id.scrollview);
        // 动态布局
        dynamicLayout = (RelativeLayout) view.findViewById(R.id.dynamic_layout);
        // 无动态
        noDynamicText = (TextView) view.findViewById(R.id.no_dynamic_text);
		
		// Binds at once only when company was assigned before the view was built; otherwise the
		// views stay empty until bindCompany is called with loaded data.
		if(company != null) {
			bindCompany(company);
		}
		// Read last here, but still before onCreateView calls loadCompanyInfo, which sends this
		// id.
		this.myUserId = MyApplication.getInstance().getHxUsername();
	}
	
	/**
	 * 显示企业信息
	 */
	void bindCompany(Company company) {
		// The company counts as owned when its userid is "0" or equals the current username;
		// owners see the edit button instead of the chat and follow row.
		if (company.getUserid().equals("0") || company.getUserid().equals(MyApplication.getInstance().getHxUsername()))
			isOwner = true;
		if(isOwner) {
			actionLayout.setVisibility(View.GONE);
			editButton.setVisibility(View.VISIBLE);
		} else {
			actionLayout.setVisibility(View.VISIBLE);
			editButton.setVisibility(View.GONE);
		}
		// 公司头像
		imageLoader.displayImage(company.getHeadphoto(), headImage);
		// 名称
		nameText.setText(company.getName());
		// 联系人
		contactText.setText(company.getContact());
		// 电话
		phoneText.setText(company.getPhone());
		// 商圈
		commerceText.setText(company.getCommerce());
		// 商圈职务
		commercePostText.setText(company.getCommercepost());
		// 公司职务
		companyPostText.setText(company.getCompanypost());
		// 籍贯
		nativePlaceText.setText(company.getNativeplace());
		// 行业
		industryText.setText(company.getIndustry());
		// 简介
		descriptionText.setText(company.getDescription());
		// 关注按钮
		if(company.getStatus() == 0) {
			// Status 0 shows the follow label and 1 the schedule label; any other status leaves
			// the earlier text in place.
			followButton.setText("关注");
		} else if(company.getStatus() == 1){
			followButton.setText("查看日程");
		}
		// 动态
		Dynamic dynamic = company.getDynamic();
        // Only a non-null dynamic makes its block visible and clickable, so the dynamic_layout
        // case in onClick runs only when getDynamic() returned one.
        if(dynamic != null) {
        	dynamicLayout.setVisibility(View.VISIBLE);
        	dynamicLayout.setOnClickListener(this);
        	noDynamicText.setVisibility(View.GONE);
        	dynamicCountText.setText(dynamic.getCount());
        	// 动态图片
            imageLoader.displayImage(dynamic.getImage(), dynamicImage);
            // 内容
            dynamicContentText.setText(
            		SmileUtils.getSmiledText(
            		getActivity(), 
            		URLDecoder.decode(dynamic.getContent())));
            // 时间
            dynamicDateText.setText(dynamic.getDatetime());
        } else {
        	dynamicLayout.setVisibility(View.GONE);
        	noDynamicText.setVisibility(View.VISIBLE);
        }
        // 联系人列表
        contacts = company.getContactlist();
        // A null contact list leaves any earlier adapter in place.
        if(contacts != null) {
            ContactAdapter adapter = new ContactAdapter(getActivity(), contacts);
            contactListView.setAdapter(adapter);
        }
        scrollView.smoothScrollTo(0, 0);
	}
	
	/**
	 * 添加关注
	 */
	private void addFollow() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "addfollow");
		// Follows with type "1" and the company id as contentid; the result goes to
		// CompanyFollowResponseHandler.
		params.put("userid", MyApplication.instance.getHxUsername());
		params.put("type", "1");
		params.put("contentid", company.getId());
		
		ApiClient.post(params, new CompanyFollowResponseHandler(this));
	}
	
	/**
	 * 打开日程管理界面
	 */
	private void openScheduleManage() {
		Intent intent = new Intent(getActivity(), ScheduleManageActivity.class);
		Choose choose = new Choose();
		// The schedule screen receives the owner's userid and the company name, wrapped in a
		// Choose under the "contact" extra.
		choose.setId(company.getUserid());
		choose.setName(company.getName());
		intent.putExtra("contact", choose);
		startActivity(intent);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 is the edit screen started in onClick; only a RESULT_OK return from it
		// triggers a reload.
		if(resultCode == Activity.RESULT_OK) {
			switch(requestCode) {
			case 1:
				loadCompanyInfo();
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.back_button:
			getActivity().finish();
			break;
		case R.id.edit_button:
			// Status is compared as text, so a status whose string form is "0" blocks the action
			// with a review-in-progress message; every action below repeats this gate, then the
			// login check.
			if ("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))) {
				DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
				break;
			}
			if(!MyApplication.getInstance().isLoggedIn()) {
				// Without login, the login screen is opened, finishActivitiesExceptLogin is
				// called, and the tap does nothing else.
				startActivity(new Intent(getActivity(), LoginActivity.class));
				MyApplication.getInstance().finishActivitiesExceptLogin();
				break;
			}
			Intent intent = new Intent(getActivity(), EditCompanyActivity.class);
			intent.putExtra("company", company);
			startActivityForResult(intent, 1);
			break;
		case R.id.dynamic_layout:
			//查看动态详情
			if ("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))) {
				DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
				break;
			}
			if(!MyApplication.getInstance().isLoggedIn()) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
				MyApplication.getInstance().finishActivitiesExceptLogin();
				break;
			}
			// The count string is parsed as an int: "0" opens nothing, while "3" opens the list.
			// An owner's list uses the current username, because an owner's company userid may be
			// "0".
			if(Integer.parseInt(company.getDynamic().getCount()) > 0) {
                intent = new Intent(getActivity(), DynamicListActivity.class);
                intent.putExtra("userid", isOwner ? MyApplication.getInstance().getHxUsername() : company.getUserid());
                startActivity(intent);
            }
			break;
		case R.id.chat_button:
			if ("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))) {
				DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
				break;
			}
			if(!MyApplication.getInstance().isLoggedIn()) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
				MyApplication.getInstance().finishActivitiesExceptLogin();
				break;
			}
			// chatType 1 and type "-1" are fixed values; the peer id is the company userid
			// prefixed with "yd", so "42" becomes "yd42".
			intent = new Intent(getActivity(), ChatActivity.class);
			intent.putExtra("chatType", 1);
			String userId = company.getUserid();
			// With no userid there is no one to chat with, so only a toast is shown.
			if (userId != null && !userId.equals("")) {
				String nickName = company.getName();
				if (nickName != null && !nickName.equals("")) {
					intent.putExtra("nickname", nickName);
				}
				intent.putExtra("userId", "yd" + userId);
				intent.putExtra("type", "-1");
				startActivity(intent);
			}else {
				Toast.makeText(getActivity(), "未获取到用户", Toast.LENGTH_SHORT).show();
			}
			break;
		case R.id.follow_button:
			if ("0".equals(String.valueOf(MyApplication.getInstance().getStatus()))) {
				DialogUtil.showMessage(getActivity(), "您的身份正在审核中,无法使用此功能");
				break;
			}
			if(!MyApplication.getInstance().isLoggedIn()) {
				startActivity(new Intent(getActivity(), LoginActivity.class));
				MyApplication.getInstance().finishActivitiesExceptLogin();
				break;
			}
			// The label decides the action, so any text other than these two makes the tap do
			// nothing.
			String followText = followButton.getText().toString().trim();
			if("关注".equals(followText)) {
				addFollow();
			} else if("查看日程".equals(followText)) {
				openScheduleManage();
			}
			break;
		case R.id.description_text:
			// A description showing exactly 3 lines is taken as collapsed and expands to 999
			// lines; any other line count collapses it to 3 with an end ellipsis, so taps toggle
			// it.
			if(descriptionText.getLineCount() == 3) {
				descriptionText.setMaxLines(999);
			} else {
				descriptionText.setMaxLines(3);
				descriptionText.setEllipsize(TextUtils.TruncateAt.END);
			}
			break;
		}
	}
	
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_company_detail, null);
		// The arguments take precedence over the field, so a re-created fragment loads the same
		// company.
		companyId = getArguments().getString("companyId");
		
		// The loader must be set before initViews, which may call bindCompany and display images
		// at once.
		imageLoader = MyApplication.instance.imageLoader;
		initViews(view);

		// Runs after initViews, so myUserId has already been read from the application.
		loadCompanyInfo();
		
		return view;
	}
}
