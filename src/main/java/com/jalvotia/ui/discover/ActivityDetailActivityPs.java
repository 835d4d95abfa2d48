/*
 * Shows one activity's detail page, with a header of poster, time, place, organizer, HTML intro,
 * enrollment state and attendee avatars above a paged list of shares, plus a comment bar with an
 * emoji panel. onCreate inflates the header and calls createSwipeLayout, which wires the views,
 * builds the emoji pages and requests the activity info through ApiClient. bindActivity and
 * showShareList fill the header and the share list from response data. pageIndex is shared state:
 * onRefresh, onLoadMore and onShareSuccess set it before loadShareList, and showShareList reads it
 * to decide between replacing and appending rows. The ShareListener getters serve values saved by
 * bindActivity.
 */
package com.jalvotia.ui.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.AvatarAdapter2;
import com.jalvotia.adapter.CommentAdapter2;
import com.jalvotia.model.ActivtyModel;
import com.jalvotia.model.Avatar;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.primary.SwipeBackActivity;
import com.jalvotia.ui.user.LoginActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.HorizontalLayoutManager;
import com.jalvotia.net.ApiClient;
import com.jalvotia.widget.ShareWindowNew;
import com.chat.activity.ChatActivity;
import com.chat.activity.ExpandGridView;
import com.chat.adapter.ExpressionAdapter;
import com.chat.adapter.ExpressionPagerAdapter;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

import org.json.JSONObject;

public class ActivityDetailActivityPs extends SwipeBackActivity implements
		View.OnClickListener, ShareWindowNew.ShareListener, XListView.IXListViewListener {
	/**
	 * Rows requested per share page, and the threshold below which showShareList treats a page as
	 * the last one.
	 */
	private static final int PAGE_SIZE = 5;
	private ShareWindowNew shareWindow;
	private String activityId; // 活动的ID
	private View headerView;
	private XListView shareListView;
	private String shareUrl;
	private String activityName;
	private String imageUrl;
	/**
	 * One-based page of the share list; 1 means the next result replaces the adapter data rather
	 * than appending to it.
	 */
	int pageIndex = 1;
	
	private ImageView commentButton;
	private ImageView shareButton;
	// 活动标题
	private TextView titleText;
	// 活动时间
	private TextView dateText;
	// 活动地址
	private TextView addressText;
	// 发起人
	private TextView organizerText;
	// 活动详情
	private WebView webView;
	// 活动进度
	private TextView statusText;
	// 活动报名情况
	private TextView enrollInfoText;
	private ImageView posterImage;
	private Button enrollButton;
	
	private CommentAdapter2 shareAdapter;
	// 参加人数列表
	private RecyclerView avatarList;
	private ImageLoader imageLoader;
	private ImageButton backButton;
	private RadioGroup tabGroup;
	private RadioButton shareRadio;
	private String shareCount = "0";
	private int pageSize = PAGE_SIZE;
	RadioButton reviewRadio;
	String reviewCount = "0";
	private TextView emptyText;
	/**
	 * Zero means the user is still under review, which blocks sharing, commenting and enrolling in
	 * onClick.
	 */
	private int userStatus;// 0:正在审核
	private ImageView headPhoto;
	private String activityStatus;
	private String myStatus;
	private String groupId;// 关联小组ID
	private String activityTitle;
	/**
	 * Must run after onCreate has inflated headerView, since every header lookup below goes
	 * through it.
	 */
	private void createSwipeLayout() {
		 
		activityId = getIntent().getStringExtra("activityId");
		userStatus = MyApplication.getInstance().getStatus();
			commentButton = (ImageView) headerView.findViewById(R.id.activityForumButton);
			shareButton = (ImageView) headerView.findViewById(R.id.activityShareButton);;
			posterImage = (ImageView) headerView.findViewById(R.id.activityImage);;
			headPhoto = (ImageView) headerView.findViewById(R.id.activityUserImage);
			tabGroup = (RadioGroup) headerView.findViewById(R.id.activity_tab_group);
			
			imageLoader = ImageLoader.getInstance();
			titleText = (TextView) headerView.findViewById(R.id.activtyTitle);
			dateText = (TextView) headerView.findViewById(R.id.activityTime);
			addressText = (TextView) headerView.findViewById(R.id.activityLocation);
			statusText = (TextView) headerView.findViewById(R.id.activityStatus);
			organizerText = (TextView) headerView.findViewById(R.id.activityResponsibleUser);
			enrollInfoText = (TextView) headerView.findViewById(R.id.activityEnrollInfo);
			
			reviewRadio = (RadioButton) headerView.findViewById(R.id.activity_tab_review);
			shareRadio = (RadioButton) headerView.findViewById(R.id.activity_tab_share);
			emptyText = (TextView) headerView.findViewById(R.id.empty_text);
			webView = (WebView) headerView.findViewById(R.id.activityIntro);
			
			//参加人数
			headerView.findViewById(R.id.join_person_count).setOnClickListener(this);;
			// These views come from the activity's own layout rather than the header, so they use
			// the activity's findViewById.
			backButton = (ImageButton) findViewById(R.id.btn_back);
			emoticonButton = (ImageView) findViewById(R.id.ivExpression);
			enrollButton = (Button) findViewById(R.id.leaveRequest);
			
			commentInput = (EditText) findViewById(R.id.commentText);
			emoticonPanel = (LinearLayout) findViewById(R.id.layout_emoticons);
			expressionPager = (ViewPager) findViewById(R.id.expression_pager);
			commentPanel = (RelativeLayout) findViewById(R.id.forum_bottom);
			// 分享列表
			shareListView = (XListView) findViewById(R.id.forum_reviewlist);
			
			findViewById(R.id.btnSubmitComment).setOnClickListener(this);
			addressText.setOnClickListener(this);
			enrollButton.setOnClickListener(this);
			backButton.setOnClickListener(this);
			shareButton.setOnClickListener(this);
			commentButton.setOnClickListener(this);
			commentInput.setOnClickListener(this);
			emoticonButton.setOnClickListener(this);
			shareListView.addHeaderView(headerView);
			shareListView.setPullLoadEnable(true);
			shareListView.setPullRefreshEnable(true);
			shareListView.setXListViewListener(this);
		
			// checkedListener is a field initializer, so it already exists when this runs inside
			// onCreate.
			tabGroup.setOnCheckedChangeListener(checkedListener);
			// 表情面板初始化
			expressionNames = buildExpressionNames(35);
			List<View> pageViews = new ArrayList<View>();
			View page1 = buildExpressionPage(1);
			View page2 = buildExpressionPage(2);
			pageViews.add(page1);
			pageViews.add(page2);
			ExpressionPagerAdapter expressionPagerAdapter = new ExpressionPagerAdapter(pageViews);
			expressionPager.setAdapter(expressionPagerAdapter);
			
			// Prepares the WebView for the HTML intro that bindActivity loads later.
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);// 启用javascript
			settings.setAllowFileAccess(true);
			settings.setBuiltInZoomControls(true);
		// The request is the last step, so any response finds every view and listener already in
		// place.
		loadActivityInfo();
	}

	/**
	 * Tab切换事件处理
	 */
	private RadioGroup.OnCheckedChangeListener checkedListener = new ActivityPsTabListener(
			this);

	/**
	 * Fills the header from an activity model and its attendee avatars; a null model leaves the
	 * screen unchanged, including shareWindow staying null.
	 */
	final void bindActivity(ActivtyModel activty, List<Avatar> avatars) {

		if (activty == null) {
			return;
		}

		// The share window is only created here, which is why the share button checks for null
		// before popping it up.
		shareWindow = new ShareWindowNew(this,getWindow().getDecorView());
		shareWindow.setShareListener(activityId, this);
		// The share tab is forced on and the review tab made unclickable, so the tab checks in
		// onRefresh and onLoadMore pass.
		shareRadio.setChecked(true);
		reviewRadio.setClickable(false);
		imageLoader.displayImage(activty.getImageurl(), posterImage);
		HorizontalLayoutManager linearLayoutManager = new HorizontalLayoutManager(getApplicationContext());
 		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		avatarList = (RecyclerView) headerView.findViewById(R.id.JoinpersonList);
		avatarList.setLayoutManager(linearLayoutManager);
		AvatarAdapter2 avatarAdapter2 = new AvatarAdapter2(getApplicationContext(), avatars);
		avatarList.setAdapter(avatarAdapter2);
		activityTitle = activty.getTitle();
		titleText.setText(activty.getTitle());
		dateText.setText(activty.getDatetime());
		activityStatus = activty.getStatus();
		myStatus = activty.getMystatus();
		shareUrl = activty.getShareurl();
		activityName = activty.getTitle();
		imageUrl = activty.getImageurl();
		groupId = activty.getGroupid();
		shareCount = activty.getSharecount();
		reviewCount = activty.getReviewcount();
		// A missing count shows as 0, e.g. a null sharecount gives the label with 0 appended.
		shareRadio.setText("分享" + DialogUtil.valueOrDefault(shareCount, "0"));
		reviewRadio.setText("浏览量" + DialogUtil.valueOrDefault(reviewCount,"0"));
		// activityStatus "0" means not started, "2" ended and "1" open; only an open activity
		// consults myStatus to choose the button.
		if (activityStatus.equals("0")) {
			statusText.setText("报名即将开始");
			enrollButton.setText("报名未开始");
			enrollButton.setEnabled(false);
			enrollButton
					.setBackgroundResource(R.drawable.detail_uncomplete);
		} else if (activityStatus.equals("2")) {
			statusText.setText("报名结束");
			enrollButton.setEnabled(false);
			enrollButton.setText("报名已结束");
			enrollButton
					.setBackgroundResource(R.drawable.detail_uncomplete);
		} else if (activityStatus.equals("1")) {
			statusText.setText("报名中");
			// myStatus "0" allows enrolling, "1" leads to the group, and any other value shows a
			// disabled pending-review button; onClick relies on the same codes.
			if (myStatus.equals("0")) {
				enrollButton.setText("我要报名");
				enrollButton.setEnabled(true);
				enrollButton.setBackgroundResource(R.drawable.detail_applied);
			} else if (myStatus.equals("1")) {
				enrollButton.setText("进入活动的小组");
				enrollButton.setEnabled(true);
				enrollButton.setBackgroundResource(R.drawable.detail_applied);
			} else {
				enrollButton.setText("报名审核中");
				enrollButton.setEnabled(false);
				enrollButton
						.setBackgroundResource(R.drawable.detail_uncomplete);
			}
		}

		addressText.setText(activty.getAddress());
		// A null organizer name falls back to a fixed organizer label.
		if (activty.getUsername() == null) {
			organizerText.setText("星桥");
		} else {
			organizerText.setText(activty.getUsername());
		}
		enrollInfoText.setText("(报名信息:" + activty.getEnroll()
				+ "人已报名,剩余名额" + activty.getSurplus() + "人)");
		// The content is HTML text, not a URL, so it is loaded as data with no base URL.
		webView.loadDataWithBaseURL(null, activty.getContent(), "text/html",
				"utf-8", null);
		imageLoader.displayImage(activty.getImageurl(), posterImage);
		if (activty.getHeadphoto() == null)
			headPhoto.setImageResource(R.drawable.avatar_holder);
		else
			imageLoader.displayImage(activty.getHeadphoto(), headPhoto);
	}

	/**
	 * Parses the "sharelist" JSON array into comment models and shows it; the first call creates
	 * the adapter, and later ones replace or append depending on pageIndex.
	 */
	void showShareList(JSONObject object) {
		Gson gson = new Gson();
		Type type = new ActivityPsCommentListTypeToken(this).getType();
		List list = gson.fromJson(DialogUtil.normalize(object.optString("sharelist")), type);
		// Creating the adapter ignores pageIndex, since there is no earlier data to keep.
		if (shareAdapter == null) { 
			shareAdapter = new CommentAdapter2(mActivity, list);
			shareListView.setAdapter(shareAdapter);
		} else {
			if (pageIndex == 1) {
				shareAdapter.setData(list);
			} else {
				shareAdapter.addData(list);
			}
		}
		// Checks the adapter's total, not this page, so an empty later page does not bring back
		// the empty hint.
		if ( shareAdapter.getCount() == 0) {
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText("快来分享精彩内容吧");
			shareListView.setPullLoadEnable(false);
		} else {
			emptyText.setVisibility(View.GONE);
			// A short page ends paging: with pageSize 5, a page of 3 disables pull-to-load while a
			// page of 5 keeps it on.
			if (list.size() < pageSize) {
				shareListView.setPullLoadEnable(false);
			} else {
				shareListView.setPullLoadEnable(true);
			}
		}
	}

	// ---------------------------------- 评论 -----------------------------------//
	EditText commentInput;
	LinearLayout emoticonPanel;
	RelativeLayout commentPanel;
	private ImageView emoticonButton;
	private ViewPager expressionPager;
	private List<String> expressionNames;

	/**
	 * 构建表情面板展示
	 * 
	 * @param page
	 *            第几页
	 */
	private View buildExpressionPage(int page) {
		// Builds one grid page of emoji; page 1 takes names 0..19 and page 2 takes the rest, and
		// each page ends with a delete item, so 35 names give grids of 21 and 16 cells.
		View pageView = View.inflate(this,
				R.layout.chat_expression_gid_layout, null);
		ExpandGridView gridView = (ExpandGridView) pageView.findViewById(R.id.gridview);
		List<String> items = new ArrayList<String>();
		if (page == 1) {
			items.addAll(expressionNames.subList(0, 20));
		} else if (page == 2) {
			items.addAll(expressionNames.subList(20, expressionNames.size()));
		}
		// 添加最后一张用来删除文字的图片
		items.add("delete_expression");
		// The click listener gets the adapter so it can resolve which cell was tapped.
		ExpressionAdapter emoticonAdapter = new ExpressionAdapter(mActivity,
				1, items);
		gridView.setAdapter(emoticonAdapter);
		gridView.setOnItemClickListener(new ActivityPsExpressionClickListener(this,
				emoticonAdapter));
		return pageView;
	}

	/**
	 * 载入活动信息
	 */
	private void loadActivityInfo() {

		// Requests the activity details; a missing chat username is sent as an empty string so the
		// userid parameter is always present.
		Map<String, String> params = new HashMap<String, String>();
		String currentUsername = MyApplication.getInstance()
				.getHxUsername();
		if (TextUtils.isEmpty(currentUsername)) {
			currentUsername = "";
		}
		params.put("activityid", String.valueOf(activityId));
		params.put("acttype", "getactivityinfo");
		params.put("userid", currentUsername);
		ApiClient.request(params, new ActivityDetailPsCallback(this));
	}

	private void submitComment() {
		// The progress dialog is shown here and not dismissed in this method.
		DialogUtil.showProgress(mActivity, null);
		Map<String, String> params = new HashMap<String, String>();
		// The content is trimmed, matching the non-empty check onClick performs before calling
		// this.
		params.put("userid", MyApplication.getInstance().getHxUsername());
		params.put("type", "1");
		params.put("contentid", activityId);
		params.put("content", commentInput.getText().toString().trim());
		params.put("acttype", "addreview");

		ApiClient.request(params, new ActivityPsCommentPostCallback(this));
	}

	// ---------------------------------- 评论结束-----------------------------------//

	// ---------------------------------- 看一看开始-----------------------------------//
	String shareFilter = "0";

	/**
	 * 加载看看列表
	 */
	final void loadShareList() {
		// Requests page pageIndex of pageSize shares for this activity; callers set pageIndex
		// first.
		Map<String, String> params = new HashMap<String, String>();
		params.put("contentid", activityId);
		params.put("type", "1");
		params.put("acttype", "getsharelist");
		params.put("startpage", String.valueOf(pageIndex));
		params.put("pagecount", String.valueOf(pageSize));
		ApiClient.request(params, new ActivityPsCommentsCallback(this));
	}

	/**
	 * 关闭加载列表动画
	 */
	final void finishListLoading() {
		// Ends both pull animations and stamps the refresh time, so one call serves refresh and
		// load-more alike.
		shareListView.stopRefresh();
		shareListView.stopLoadMore();
		shareListView.setRefreshTime(new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	@Override
	public void onRefresh() {
		// A refresh restarts at page 1 so showShareList replaces the rows instead of appending.
		pageIndex = 1;
		if (!reviewRadio.isChecked() && shareRadio.isChecked()) {
			loadShareList();
		}
	}

	@Override

	public void onLoadMore() {
		// The page is advanced before the request, so showShareList sees a value above 1 and
		// appends.
		pageIndex = pageIndex + 1;
		if (!reviewRadio.isChecked() && shareRadio.isChecked()) {
			loadShareList();
		}
	}

	/**
	 * 恢复时隐藏评论输入栏
	 */
	@Override
	public void onResume() {

		super.onResume();
		// Returning from another screen hides the comment bar opened by the comment button.
		if (commentPanel.getVisibility() == View.VISIBLE) {
			commentPanel.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == shareButton) {// 分享
			// userStatus is an int, so this test is true exactly when it equals 0.
			if ("0".equals(String.valueOf(userStatus))) {
				DialogUtil.showMessage(ActivityDetailActivityPs.this, "您的身份正在审核中,无法使用此功能");
			} else {
				// Users who are not logged in go to the login screen and the application closes
				// its other activities.
				if (!MyApplication.getInstance().isLoggedIn()){
	 				startActivity(new Intent(mActivity, LoginActivity.class));
	 				MyApplication.getInstance().finishActivitiesExceptLogin();
	 			}else 
					if (shareWindow != null) {
						shareWindow.popup();
					}
			}
		} else if (v == commentButton) {// 添加评论
			if ("0".equals(String.valueOf(userStatus))) {
				DialogUtil.showMessage(ActivityDetailActivityPs.this, "您的身份正在审核中,无法使用此功能");
			} else {
				if (!MyApplication.getInstance().isLoggedIn()){
	 				startActivity(new Intent(mActivity, LoginActivity.class));
	 				MyApplication.getInstance().finishActivitiesExceptLogin();
	 			}else {
					commentPanel.setVisibility(View.VISIBLE);
					// 弹出键盘
					DialogUtil.showKeyboard(mActivity);
					commentInput.requestFocus();
				}
			}
		} else if (v.getId() == R.id.btnSubmitComment) {// 发表评论
			// Blank or whitespace-only input is rejected before any request is made.
			if (TextUtils.isEmpty(commentInput.getText().toString().trim())) {
				Toast.makeText(ActivityDetailActivityPs.this, "输入的内容不能为空",Toast.LENGTH_SHORT).show();
			} else {
				submitComment();
				if (emoticonPanel.getVisibility() == View.VISIBLE) {
					emoticonPanel.setVisibility(View.GONE);
				}
			}
		} else if (v == backButton) {// 返回
			finish();
		} else if (v == enrollButton) {// 申请加入
		  // Acts only in the two enabled button states set by bindActivity: open with myStatus "0"
		  // starts enrollment, open with "1" opens the group chat; other states do nothing.
		  if ("1".equals(activityStatus)&&"0".equals(myStatus)) {
			  if ("0".equals(String.valueOf(userStatus))) {
					DialogUtil.showMessage(ActivityDetailActivityPs.this, "您的身份正在审核中,无法使用此功能");
				} else {
				if (!MyApplication.getInstance().isLoggedIn()){
	 				startActivity(new Intent(mActivity, LoginActivity.class));
	 				MyApplication.getInstance().finishActivitiesExceptLogin();
	 			}else {
					Intent intent = new Intent(ActivityDetailActivityPs.this, SignActivity.class);
					intent.putExtra("activityId", activityId);
					intent.putExtra("title", activityTitle);
					// Request code 1; onActivityResult reloads only on result code 1.
					startActivityForResult(intent, 1);
				}}
		  }else if ("1".equals(activityStatus)&&"1".equals(myStatus)) {
				// Opens the activity's linked group as a group chat, using the groupId saved in
				// bindActivity.
				Intent intent = new Intent(ActivityDetailActivityPs.this,ChatActivity.class);
				intent.putExtra("groupName", activityTitle);
				intent.putExtra("groupId", groupId);
				intent.putExtra("activityId", activityId);
				intent.putExtra("chatType", 2);// 群聊
				startActivity(intent);
		  }	
		} else if (v == emoticonButton) {// 表情
			// Toggles the emoji panel; tapping the text field hides it again.
			if (emoticonPanel.getVisibility() == View.VISIBLE) {
				// 隐藏表情面版
				emoticonPanel.setVisibility(View.GONE);
			} else {
				emoticonPanel.setVisibility(View.VISIBLE);
			}
		} else if (v == commentInput) {
			if (emoticonPanel.getVisibility() == View.VISIBLE) {
				emoticonPanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.join_person_count) {
			startActivity(new Intent(ActivityDetailActivityPs.this, EnrolledActivity.class)
					.putExtra("activityId", activityId));
		} else if (v.getId() == R.id.activityLocation) { // 活动地点
			Intent intent2 = new Intent(ActivityDetailActivityPs.this, MapActivity.class);
			intent2.putExtra("address", addressText.getText().toString().trim());
			startActivity(intent2);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on the result code, not the request code, so any child returning 1 reloads the
		// details and refreshes the button state.
		switch (resultCode) {
		case 1:
		    loadActivityInfo();
			break;
		default:
			break;
		}
	}

	/**
	 * 生成表情资源名列表
	 */
	public List<String> buildExpressionNames(int size) {
		// Produces "ee_1" through "ee_size"; size 35 gives ee_1..ee_35, and zero gives an empty
		// list.
		List<String> names = new ArrayList<String>();
		for (int j = 1; j <= size; j++) {
			names.add("ee_" + j);
		}
		return names;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.discover_activity_ps);
		// The header is inflated before createSwipeLayout, which looks up its views and adds it to
		// the list.
		headerView = View.inflate(this, R.layout.discover_activity_ps_header, null);
		createSwipeLayout();
	}

	@Override
	public void onShareSuccess() {
		// An empty count counts as 0, so "3" becomes "4" and "" becomes "1"; a non-numeric count
		// would throw.
		shareCount = String.valueOf((TextUtils.isEmpty(shareCount) ? 0 : Integer.parseInt(shareCount)) + 1);
		shareRadio.setText("分享" + " " + shareCount);
		Log.e("sharecount", shareCount);
		// Reloads the first share page so the new share appears, but only while shareFilter is
		// "0".
		if (TextUtils.equals("0", shareFilter))
		{pageIndex = 1;
			loadShareList();}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public String getShareImageUrl() {
		return imageUrl;
	}

	@Override
	public String getShareImageFile() {
		// No local image file is offered; sharing uses the image URL instead.
		return null;
	}

	@Override
	public String getShareUrl() {
		return shareUrl;
	}

	@Override
 	public String getSharedContent() {
		return "点击链接“马上报名星桥活动";
	}

	@Override
	public String getSharedTitle() {
		return activityName+"| 星桥活动";
	}
}
