/*
 * Shows one activity's details above a share or review list, and lets the user sign up, share, and
 * post or delete reviews with an emoji panel. onCreate calls initViews, which wires the views and
 * ends by requesting the activity info. bindActivityInfo fills the header and sign button, and
 * bindReviewList fills the list from a JSON reply. Paging is shared state: loadReviews and
 * loadShares send page as startpage, loadMore raises it, and bindReviewList steps it back when a
 * later page is empty. listType picks the JSON key bindReviewList reads; the checked radio button
 * picks the request loadMore sends.
 */
package com.jalvotia.ui.discover;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.AvatarAdapter2;
import com.jalvotia.adapter.CommentAdapter2;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.SourcePanelListView;
import com.jalvotia.model.ActivtyModel;
import com.jalvotia.model.Avatar;
import com.jalvotia.model.CommentModel;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.primary.SwipeBackActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.HorizontalLayoutManager;
import com.jalvotia.widget.ShareWindowNew;
import com.chat.activity.ExpandGridView;
import com.chat.adapter.ExpressionAdapter;
import com.chat.adapter.ExpressionPagerAdapter;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ActivityDetailActivity extends SwipeBackActivity 
	implements View.OnClickListener, AbsListView.OnScrollListener, ShareWindowNew.ShareListener {

    RelativeLayout commentPanel;

	private LinearLayout shareContainer;

    Matrix touchMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    Matrix tempMatrix = new Matrix();
    PointF startPoint = new PointF();

    EditText commentEdit;
    LinearLayout expressionPanel;
    CommentAdapter2 commentAdapter;
    
	private ImageLoader imageLoader;
	private View statusBarSpace;
	private RadioButton viewRadio;
	private RadioButton shareRadio;
	private ImageView expressionToggle;
	private List<String> expressionList;
	private View footerView;
    private TextView loadMoreView;
    private boolean footerVisible;
    private boolean loadingMore;
    private boolean refreshing = false;
    /**
     * 1-based page number; page 1 replaces the list contents in bindReviewList, and any higher
     * page appends to them.
     */
    int page = 1;
    String listType = "0";//0:分享列表，1：评论列表
    
    private ImageButton backButton;
	private RadioGroup tabGroup;
	/**
	 * Set on tabGroup in initViews; it fires when the checked radio button changes, for example
	 * when bindActivityInfo checks shareRadio.
	 */
	private RadioGroup.OnCheckedChangeListener tabCheckListener = new ActivityDetailTabListener(this);
	private String activityId;
	private String status;
	private TextView addressView;
	private ImageView enrolledButton;
	private TextView usernameView;
	private TextView enrollView;
	private TextView contentView;
	private String myStatus;
	private TextView statusView;
	private TextView datetimeView;
	private TextView titleView;
	ImageView coverImage;
	private ImageView headphotoImage;
	private SourcePanelListView commentList;
	private ImageView commentIcon;
	private ImageView shareIcon;

	private ShareWindowNew shareWindow;
	/**
	 * shareUrl, shareContent and activityImageUrl are filled by bindActivityInfo and handed to
	 * ShareWindowNew through the ShareListener getters; they stay null until the info is bound.
	 */
	private String shareUrl;
	private String shareContent;
	private String activityImageUrl;
	private Button signButton;
	private String userId;
	private RecyclerView avatarList;
	private ScrollView scrollView;
	private ViewPager expressionPager;

	/**
	 * Fills the header, avatar strip, counters and sign button from the loaded model; a null model
	 * leaves every view as it was. Because shareRadio is checked first, the tab listener may run
	 * before the other fields are set. status must be non-null, and so must myStatus when status
	 * is "1", since equals is called on them.
	 */
	void bindActivityInfo(ActivtyModel activity,List<Avatar> avatars) {
		if(null != activity){
			shareRadio.setChecked(true);
			
			imageLoader.displayImage(activity.getImageurl(),coverImage);

			HorizontalLayoutManager horizontalLayoutManager =
                    new HorizontalLayoutManager(getApplicationContext());
            // 设置水平滚动方向
            horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            avatarList = (RecyclerView) findViewById(R.id.avatar_list);
            avatarList.setLayoutManager(horizontalLayoutManager);
            // A new adapter is set on each call, so a reload after signing up replaces the avatar
            // list rather than adding to it.
            AvatarAdapter2 avatarAdapter = new AvatarAdapter2(getApplicationContext(), avatars);
            avatarList.setAdapter(avatarAdapter);
            titleView.setText(activity.getTitle());
            datetimeView.setText(activity.getDatetime());
            status = activity.getStatus();
            myStatus = activity.getMystatus();
            shareUrl = activity.getShareurl();
            shareContent = activity.getTitle();
            activityImageUrl = activity.getImageurl();
            shareRadio.setText("分享" + activity.getSharecount());
            viewRadio.setText("浏览量" + activity.getReviewcount());
            // Status "0" and "2" disable the sign button with a gray background; only "1" can
            // enable it, depending on myStatus. Any other status leaves the button's text, state
            // and background unchanged.
            if(status.equals("0")){
            	statusView.setText("报名即将开始");
            	signButton.setText("报名未开始");
            	signButton.setEnabled(false);
            	signButton.setBackgroundResource(R.drawable.btn_round_gray);
            }else if(status.equals("2")){
            	statusView.setText("报名结束");
            	signButton.setEnabled(false);
            	signButton.setText("报名已结束");
            	signButton.setBackgroundResource(R.drawable.btn_round_gray);
            }else if(status.equals("1")){
            	statusView.setText("报名中");
            	// With status "1", myStatus "0" offers sign-up and "1" offers entering the group,
            	// both enabled; any other myStatus shows a disabled gray button. onClick checks
            	// the same status pairs to decide what a tap does.
            	if(myStatus.equals("0")){
            		signButton.setText("我要报名");
            		signButton.setEnabled(true);
            		signButton.setBackgroundResource(R.drawable.btn_round_green);
            	}else if(myStatus.equals("1")){
            		signButton.setText("进入活动的小组");
            		signButton.setEnabled(true);
            		signButton.setBackgroundResource(R.drawable.btn_round_green);
            	}else{
            		signButton.setText("报名审核中");
            		signButton.setEnabled(false);
            		signButton.setBackgroundResource(R.drawable.btn_round_gray);
            	}
            }
            addressView.setText(activity.getAddress());
            usernameView.setText(activity.getUsername());
            enrollView.setText("(报名信息:" + activity.getEnroll()
            		+ "人已报名,剩余名额" + activity.getSurplus() + "人)");
            contentView.setText(activity.getContent());
			imageLoader.displayImage(activity.getImageurl(),coverImage);
			imageLoader.displayImage(activity.getHeadphoto(),headphotoImage);
			
		}
	}
	
	/**
	 * Posts a deletereview request as the logged-in user. The review id comes from the adapter in
	 * onContextItemSelected, and the list position is passed on to ActivityCommentDeleteCallback.
	 */
	private void deleteReview(String reviewId, final int position) {
		Map<String, String> map = new HashMap<>();
		map.put("userid", MyApplication.getInstance().getHxUsername());
		map.put("reviewid", reviewId);
        map.put("acttype", "deletereview");

        ApiClient.post(map, new ActivityCommentDeleteCallback(this, position));
    }
	
	/**
	 * Parses a page reply into CommentModel rows. listType "0" reads the "sharelist" field and any
	 * other value reads "reviewlist"; either field goes through DialogUtil.decodeData before Gson
	 * parses it.
	 */
	void bindReviewList(JSONObject jsonobj) {
		Gson gson = new Gson();
        Type listType = new ActivityCommentListTypeToken(this).getType();
        List<CommentModel> comments;
        if (TextUtils.equals("0", this.listType)) {
            String sharelistStr = DialogUtil.decodeData(jsonobj.optString("sharelist"));
            comments = gson.fromJson(sharelistStr, listType);
        } else {
            String reviewlistStr = DialogUtil.decodeData(jsonobj.optString("reviewlist"));
            comments = gson.fromJson(reviewlistStr, listType);
        }
        // The first reply creates the adapter whatever the page. After that, page 1 replaces the
        // rows and later pages append, so replacing the rows requires page to be 1 when the reply
        // arrives.
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter2(mActivity, comments);
            commentList.setAdapter(commentAdapter);
        } else {
            if (page == 1) {
                commentAdapter.setData(comments);
            } else {
                commentAdapter.addData(comments);
            }
        }
        // An empty page undoes the increment from loadMore: if page 3 returns no rows, page goes
        // back to 2, so the next loadMore asks for page 3 again. Page 1 is never lowered.
        if (comments.size() == 0) {
            DialogUtil.showToast(this, "没有更多了");
            if (page != 1) {
                page--;
            }
        }
    }

    int contentWidth;
    int contentHeight;

	/**
	 * Builds one emoji grid page. Position 1 takes the first 20 names and position 2 the rest, so
	 * with the 35 names from initViews the pages hold ee_1 to ee_20 and ee_21 to ee_35. Any other
	 * position gets only the delete entry. expressionList must hold at least 20 names, or subList
	 * throws IndexOutOfBoundsException.
	 */
	private View createExpressionPage(int position){
    	View pageView = View.inflate(this, R.layout.expression_gridview, null);
    	ExpandGridView gv = (ExpandGridView) pageView.findViewById(R.id.gridview);
    	List<String> list = new ArrayList<String>();
    	if(position==1){
    		list.addAll(expressionList.subList(0, 20));
    	}else if(position==2){
    		list.addAll(expressionList.subList(20, expressionList.size()));
    	}
    	// Each page ends with a delete entry, giving 21 cells on the first page and 16 on the
    	// second when there are 35 names.
    	list.add("delete_expression");
    	final ExpressionAdapter expressionAdapter = new ExpressionAdapter(mActivity, 1, list);
    	gv.setAdapter(expressionAdapter);
    	gv.setOnItemClickListener(new ActivityExpressionClickListener(this,expressionAdapter));
    	return pageView;
    }

    /**
     * Looks up every view, sets click listeners and reads the intent extras, then builds the emoji
     * pager and requests the activity info. Must run after setContentView and before onResume
     * reads commentPanel.
     */
    private void initViews() {
    	scrollView = (ScrollView)findViewById(R.id.sv1);
    	shareContainer = (LinearLayout)findViewById(R.id.share_container);
    	commentIcon = (ImageView)findViewById(R.id.iv_message);
    	shareIcon = (ImageView)findViewById(R.id.iv_share);
    	coverImage = (ImageView)findViewById(R.id.iv_cover);
    	headphotoImage = (ImageView)findViewById(R.id.iv_headphoto);
        backButton = (ImageButton) this.findViewById(R.id.btn_back);
        shareWindow = new ShareWindowNew(this, shareContainer);
        shareWindow.setShareListener(this);
        tabGroup = (RadioGroup)this.findViewById(R.id.tab_group);
        enrolledButton = (ImageView)this.findViewById(R.id.iv_enroll_btn);

        imageLoader = ImageLoader.getInstance();
        titleView = (TextView)this.findViewById(R.id.tv_title);
        datetimeView = (TextView)this.findViewById(R.id.tv_datetime);
        addressView = (TextView)this.findViewById(R.id.tv_address);
        statusView = (TextView)this.findViewById(R.id.tv_status);
        usernameView = (TextView)this.findViewById(R.id.tv_username);
        enrollView = (TextView)this.findViewById(R.id.tv_enroll);
        contentView = (TextView)this.findViewById(R.id.tv_content);
        signButton = (Button)this.findViewById(R.id.btn_sign);
        commentEdit = (EditText)this.findViewById(R.id.et_comment);
    	statusBarSpace = this.findViewById(R.id.status_bar_space);
    	viewRadio = (RadioButton)this.findViewById(R.id.btn_view);
    	shareRadio = (RadioButton)this.findViewById(R.id.btn_share);
    	
    	expressionToggle = (ImageView)this.findViewById(R.id.expression_toggle);
    	expressionPanel = (LinearLayout)this.findViewById(R.id.expression_panel);
    	expressionPager = (ViewPager)this.findViewById(R.id.vp_expression);
    	
    	commentPanel = (RelativeLayout)this.findViewById(R.id.comment_panel);
		commentList = (SourcePanelListView) this.findViewById(R.id.lv_secondary_comment);
        // The footer and loadMoreView must exist before setFooterVisible runs at the end of this
        // method, which changes loadMoreView.
        footerView = View.inflate(mActivity, R.layout.footer_view_more, null);
        loadMoreView = (TextView) footerView.findViewById(R.id.tv_load_more);
    	
    	this.findViewById(R.id.bt_comment).setOnClickListener(this);
    	signButton.setOnClickListener(this);
    	backButton.setOnClickListener(this);
    	shareIcon.setOnClickListener(this);
    	commentIcon.setOnClickListener(this);
    	commentEdit.setOnClickListener(this);
    	enrolledButton.setOnClickListener(this);
    	expressionToggle.setOnClickListener(this);

    	// The footer is added here, before bindReviewList sets the adapter; older ListView
    	// versions only accept addFooterView before setAdapter.
    	commentList.addFooterView(footerView);
    	
        Intent intent = getIntent();
        userId = intent.getStringExtra("userid");
        // Long presses on list rows open the menu built in onCreateContextMenu; onDestroy
        // unregisters it.
        registerForContextMenu(commentList);
        activityId = intent.getStringExtra("activityId");
        tabGroup.setOnCheckedChangeListener(tabCheckListener);
        // Without a tint manager the status bar spacer keeps its layout height; with one, it is
        // sized to the reported status bar height.
        if (mTintManager != null) {
            int statusBarHeight = mTintManager.getConfig().getStatusBarHeight();
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
            statusBarSpace.setLayoutParams(layoutParams);
        }
        
        // The name list is built before the two pages because createExpressionPage slices it.
        expressionList = buildExpressionList(35);
        List<View> viewList = new ArrayList<View>();
        View pageView1 = createExpressionPage(1);
        View pageView2 = createExpressionPage(2);
	    viewList.add(pageView1);
	    viewList.add(pageView2);
	    ExpressionPagerAdapter expressionPagerAdapter = new ExpressionPagerAdapter(viewList);
	    expressionPager.setAdapter(expressionPagerAdapter);
	    
        scrollView.setOnTouchListener(new ImageZoomTouchListener(this));

        // Showing the footer also resets loadingMore to false before the first load starts.
        setFooterVisible(true);
        loadActivityInfo();
    }

    /**
     * Requests the activity info for activityId, sending the userid extra rather than the
     * logged-in username. It runs at startup and again when a child activity returns result code
     * 1.
     */
    private void loadActivityInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("activityid", String.valueOf(activityId));
        map.put("acttype", "getactivityinfo");
        map.put("userid", userId);

        ApiClient.post(map, new ActivityDetailCallback(this));
    }

    /**
     * 提交评论
     */
    private void submitReview() {
    	// Shows a progress dialog, then posts the trimmed comment text as a type "1" review of
    	// this activity from the logged-in user; onClick rejects empty text before calling this.
    	DialogUtil.showProgress(mActivity, null);
        Map<String, String> map = new HashMap<>();
        map.put("userid", MyApplication.getInstance().getHxUsername());
        map.put("type", String.valueOf("1"));
        map.put("contentid", activityId);
        map.put("content", commentEdit.getText().toString().trim());
        map.put("acttype", "addreview");
        ApiClient.post(map, new ActivityCommentPostCallback(this));
    }
    
    /**
     * Requests one 15-row page of reviews at the current page; loadShares below sends the same
     * parameters with acttype getsharelist.
     */
    final void loadReviews() {
        Map<String, String> map = new HashMap<>();
        map.put("contentid", activityId);
        map.put("type", "1");
        map.put("acttype", "getreviewlist");
        map.put("startpage", String.valueOf(page));
        map.put("pagecount", "15");
        ApiClient.post(map, new ActivityDetailReviewCallback(this));

    }

    final void loadShares() {
        Map<String, String> map = new HashMap<>();
        map.put("contentid", activityId);
        map.put("type", "1");
        map.put("acttype", "getsharelist");
        map.put("startpage", String.valueOf(page));
        map.put("pagecount", "15");
        ApiClient.post(map, new ActivityDetailShareCallback(this));
    }

    /**
     * Clears both in-progress flags; each clear does nothing when its flag is already false.
     */
    final void resetLoadingState() {
    	clearRefreshing();
    	clearLoadingMore();
    }
    
    /**
     * Returns the names "ee_1" through "ee_" plus count, in order; a count below 1 gives an empty
     * list.
     */
    public List<String> buildExpressionList(int count){
    	List<String> expressionList = new ArrayList<String>();
		for(int i=1;i<=count;i++){
			expressionList.add("ee_" + i);
		}
		return expressionList;
    }

    /**
     * Raises page before sending, so the request asks for the next page. viewRadio being checked
     * loads reviews and shareRadio loads shares; with neither checked, nothing is sent but page
     * still goes up.
     */
    public void loadMore() {
        page++;
        if (viewRadio.isChecked()) {
            loadReviews();
        } else if (shareRadio.isChecked()) {
            loadShares();
        }
    }

    /**
     * When hidden, the load-more text loses its click listener; when shown, loadingMore is reset
     * and a new ActivityDetailClickListener is attached.
     */
    public void setFooterVisible(boolean visbile) {
        footerVisible = visbile;
        if (!footerVisible) {
            loadMoreView.setVisibility(View.GONE);
            loadMoreView.setOnClickListener(null);
        } else {
            loadingMore = false;
            loadMoreView.setVisibility(View.VISIBLE);
            loadMoreView.setOnClickListener(new ActivityDetailClickListener(this));
        }
    }
    
    public void clearRefreshing() {
        if (refreshing) {
            refreshing = false;
        }
    }
    
    public void clearLoadingMore() {
        if (loadingMore) {
            loadingMore = false;
        }
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Switches on resultCode, not requestCode: any child activity finishing with result code 1
		// reloads the info. Only the sign-up launch in onClick is started for a result.
		switch (resultCode) {
		case 1:
			loadActivityInfo();
			break;
		}
	}

	@Override
	public void onClick(View v) {
		if(v==shareIcon){
			if(null != shareWindow){
				shareWindow.popup();
			}
		}else if(v==commentIcon){
			commentPanel.setVisibility(View.VISIBLE);
			DialogUtil.hideKeyboard(mActivity);
			commentEdit.requestFocus();
		}else if(v.getId()==R.id.bt_comment){
			if(TextUtils.isEmpty(commentEdit.getText().toString().trim())){
				Toast.makeText(this, "输入的内容不能为空", Toast.LENGTH_SHORT).show();
			}else{
				submitReview();
				if(expressionPanel.getVisibility()==View.VISIBLE){
					expressionPanel.setVisibility(View.GONE);
				}
			}
		}else if(v==backButton){
			this.finish();
		}else if(v==enrolledButton){
			startActivity(new Intent(this,EnrolledActivity.class).putExtra("activityId", activityId));
		}else if(v==signButton){
			// Mirrors bindActivityInfo: status "1" with myStatus "0" opens SignActivity for a
			// result, so a returned code 1 reloads the page. Status "1" with myStatus "1" opens it
			// without one, and other pairs do nothing.
			if("1".equals(status) && "0".equals(myStatus)){
				Intent intent = new Intent(this,SignActivity.class);
				intent.putExtra("activityId", activityId);
				startActivityForResult(intent, 1);
			}else if("1".equals(status)&&"1".equals(myStatus)){
				Intent intent = new Intent(this,SignActivity.class);
				intent.putExtra("activityId", activityId);
				startActivity(intent);
			}
		}else if(v==expressionToggle){
			if(expressionPanel.getVisibility()==View.VISIBLE){
				expressionPanel.setVisibility(View.GONE);
			}else{
				expressionPanel.setVisibility(View.VISIBLE);
			}
		}else if(v==commentEdit){
			if(expressionPanel.getVisibility()==View.VISIBLE){
				expressionPanel.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Handles the delete entry (id 1) from onCreateContextMenu; the cancel entry (id 2) falls
	 * through to the superclass.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		switch (item.getItemId()) {
        case 1:
            AdapterView.AdapterContextMenuInfo info1 = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
            // A long press on the load-more footer is consumed without deleting anything.
            if (info1.targetView == footerView) {
                return true;
            }
            // No header views are added, so the menu position equals the adapter index: the third
            // row is position 2 and commentAdapter item 2.
            int listIndex = info1.position;
            CommentModel comment = (CommentModel) commentAdapter.getItem(listIndex);
            deleteReview(comment.getId(), listIndex);
            return true;
		}
		return super.onContextItemSelected(item);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Pan mode is set before the layout is inflated, and initViews follows setContentView
        // because it looks up views in that layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_activity_detail);
        initViews();
	}

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item ids 1 and 2 match the cases handled in onContextItemSelected.
        menu.add(0, 1, 0, "删除");
        menu.add(0, 2, 0, "取消");
    }

	@Override
	public void onDestroy() {
		super.onDestroy();
        unregisterForContextMenu(commentList);
	}

	@Override
	public void onResume() {
		super.onResume();
        // Returning to the screen starts with the comment input panel hidden; the comment icon
        // shows it again.
        if(commentPanel.getVisibility()==View.VISIBLE){
        	commentPanel.setVisibility(View.GONE);
        }
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page when the list reports at least 5 items and at most one item lies
        // past the visible ones; the count includes the footer row. For example, 16 items with the
        // first visible at 11 and 4 visible leaves 1 below, so loadMore runs.
        if (totalItemCount >= 5 && totalItemCount - (firstVisibleItem + visibleItemCount) <= 1) {
            loadMore();
        }
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	/**
	 * No local image file and no title are given to the share window; the image URL, link and
	 * content come from bindActivityInfo.
	 */
	@Override
	public String getShareImageFile() {
		return null;
	}

	@Override
	public String getShareImageUrl() {
		return activityImageUrl;
	}

	@Override
	public String getShareUrl() {
		return shareUrl;
	}

	@Override
	public String getSharedContent() {
		return shareContent;
	}

	@Override
	public String getSharedTitle() {
		return null;
	}

	@Override
	public void onShareSuccess() {
	}
}
