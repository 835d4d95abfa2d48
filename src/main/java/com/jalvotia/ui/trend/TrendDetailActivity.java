/*
 * Shows one feed post fetched by the "dynamicid" intent extra, with a list header holding the
 * author, text, images and share/comment tabs above a paged list of shares or reviews, plus an
 * input bar with an emoji panel for posting a review. onInitListeners calls requestDetail, and the
 * JSON from the server is bound by bindDetail (header) and bindList (list rows). The callback
 * objects handed to ApiClient.post each receive this activity. The fields page and listType are
 * shared across these steps: page is the 1-based number sent as "startpage", and listType picks
 * which JSON array bindList reads. Header views exist only after onInitViews has inflated
 * headerView, so bindDetail and bindList depend on it having run.
 */
package com.jalvotia.ui.trend;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.CommentAdapter2;
import com.jalvotia.adapter.ImageGridAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.TweetTextView;
import com.jalvotia.model.ImageModel;
import com.jalvotia.model.Trend;
import com.jalvotia.ui.primary.ActionBarActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.TweetTextUtils;
import com.jalvotia.widget.ShareWindow;
import com.chat.activity.ExpandGridView;
import com.chat.adapter.ExpressionAdapter;
import com.chat.adapter.ExpressionPagerAdapter;
import com.chat.model.SmileUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

import org.json.JSONException;
import org.json.JSONObject;

public class TrendDetailActivity extends ActionBarActivity implements XListView.IXListViewListener {
    /**
     * 1-based page sent as "startpage". It is reset to 1 by onRefresh and by a share result,
     * raised by onLoadMore, and stepped back by bindList when a later page comes back empty.
     */
    int page;
    /**
     * "0" means the share list in bindList and onActivityResult; any other value means the review
     * list.
     */
    String listType;
    /**
     * Counts are kept as the server's strings; onActivityResult parses shareCount and raises it
     * locally by one.
     */
    String shareCount;
    String reviewCount;
    private TextView nameView;
    private GridView imageGrid;
    private ImageView headIcon;
    private TextView timeView;
    private ShareWindow shareWindow;
    private RelativeLayout userInfoLayout;
    private ImageView replyIcon;
    private ImageView shareIcon;
    private TextView postView;
    private TextView companyView;
    private TextView industryView;
    private LinearLayout bottomLayout;
    private XListView listView;
    private View headerView;
    RadioButton shareButton;
    RadioButton commentButton;
    private RadioGroup tabGroup;
    private View emptyView;
    private ViewPager expressionPager;
    private List<String> expressions;
    RelativeLayout inputLayout;
    private ImageView expressionToggle;
    LinearLayout expressionPanel;
    EditText commentInput;
    private String dynamicId;
    CommentAdapter2 adapter;
    Trend trend;
    TweetTextView contentView;
    /**
     * Set to listType at the end of every bindList call.
     */
    String selectedId;
    /**
     * Read from the "isComment" intent extra; when true, bindDetail opens the comment input bar as
     * soon as the post is bound.
     */
    private boolean isComment;
    /**
     * Read once in onInitViews; a value of 0 blocks sharing and replying in onClick with a tip.
     */
    private int auditStatus;

    /**
     * Until listType changes, the first list request asks for page 1 and bindList reads
     * "sharelist".
     */
    public TrendDetailActivity() {
        page = 1;
        listType = "0";
        shareCount = "0";
        reviewCount = "0";
    }

    private void setSelectedId(final String selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Builds a two-item menu (delete, cancel). What a tap does is decided by
     * DeleteCommentDialogListener, which receives this activity, the review id and the row
     * position.
     */
    void showDeleteDialog(String reviewId, int position) {
        String[] items = { "删除", "取消" };
        new AlertDialog.Builder(mActivity).setItems(items, new DeleteCommentDialogListener(this, reviewId, position)).show();
    }

    /**
     * Throws JSONException if "dynamic" is missing or is not an object, because the getJSONObject
     * calls below need it.
     */
    void bindDetail(JSONObject object) throws JSONException {
        final Gson gson = new Gson();
        // Gson maps the whole "dynamic" object onto Trend. The image list is then parsed on its
        // own from the "images" string with the list token type and attached to the trend.
        trend = gson.fromJson(object.optString("dynamic"), Trend.class);
        final Type type = new ImageListTypeToken(this).getType();
        final List<ImageModel> imageModelList = gson.fromJson(object.getJSONObject("dynamic").optString("images"), type);
        trend.setImageModelList(imageModelList);
        shareCount = object.getJSONObject("dynamic").optString("sharecount");
        reviewCount = object.getJSONObject("dynamic").optString("reviewcount");
        shareButton.setText("分享 " + DialogUtil.textOrDefault(shareCount, "0"));
        commentButton.setText("评论 " + DialogUtil.textOrDefault(reviewCount, "0"));
        if (trend != null) {
            // A new share popup is built on every bind, tied to the window's decor view and this
            // trend. bindShareWindow then attaches the share callback keyed on dynamicId.
            shareWindow = new ShareWindow(mActivity, getWindow().getDecorView(), trend);
            bindShareWindow();

            mImageLoader.displayImage(trend.getHeadphoto(), headIcon);
            if (trend.getImageModelList() != null && trend.getImageModelList().size() != 0) {
                imageGrid.setVisibility(View.VISIBLE);
                final ImageGridAdapter imageAdapter = new ImageGridAdapter(this, trend.getImageModelList());
                // A single image gets one column so it fills the row. Two or more use three
                // columns; for example, four images give two rows of three and one.
                if (trend.getImageModelList().size() == 1) {
                    imageGrid.setNumColumns(1);
                } else {
                    imageGrid.setNumColumns(3);
                }
                imageGrid.setAdapter(imageAdapter);
            } else {
                imageGrid.setVisibility(View.GONE);
            }
            nameView.setText(DialogUtil.textOrEmpty(trend.getName()));
            timeView.setText(DialogUtil.textOrEmpty(trend.getDatetime()));
            // Role 3 reveals post and company, role 2 reveals industry, and any other role reveals
            // neither. These views are only ever made visible here, so their hidden state comes
            // from the layout.
            switch (trend.getRole()) {
                case 3:
                    final String post = trend.getPost();
                    final String company = trend.getCompany();
                    if (post != null && !post.equals("")) {
                        postView.setVisibility(View.VISIBLE);
                        postView.setText(trend.getPost());
                    }
                    if (company != null && !company.equals("")) {
                        companyView.setVisibility(View.VISIBLE);
                        companyView.setText(company);
                    }
                    break;
                case 2:
                    if (trend.getIndustry() != null && !"".equals(trend.getIndustry())) {
                        industryView.setVisibility(View.VISIBLE);
                        industryView.setText(trend.getIndustry());
                    }
                    break;
            }
            // 将文本内容中的网址、话题标签、@用户名等 转换成可以点击的链接
            contentView.setText(SmileUtils.getSmiledText(this, DialogUtil.textOrEmpty(trend.getContent())));
            // The post's "indexs" string is handed to the text view, and SpanClickHandler receives
            // taps on the spans it makes.
            TweetTextUtils.setup(contentView, null);
            contentView.setIndexJson(DialogUtil.textOrEmpty(trend.getIndexs()));
            contentView.setOnSpanClickListener(new SpanClickHandler(this));

            final RadioButton radio = (RadioButton) findViewById(R.id.radio_comment_list);
            // 默认展示评论列表
            radio.setChecked(true);
            // An isComment launch opens the input bar at once. Otherwise the bar is hidden if it
            // is showing.
            if (isComment) {
                inputLayout.setVisibility(View.VISIBLE);
                inputLayout.requestFocus();
            } else {
                if (inputLayout.getVisibility() == View.VISIBLE) {
                    inputLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Page 1 takes names 0..19 and page 2 takes 20 to the end; any other index takes none. Every
     * page gets a trailing "delete_expression" cell. With the 35 names from onInitViews, page 1
     * has 21 cells and page 2 has 16. Fewer than 20 names makes subList throw
     * IndexOutOfBoundsException.
     */
    private View buildExpressionPage(int index) {
        final View view = View.inflate(this, R.layout.expression_grid, null);
        final ExpandGridView gridView = (ExpandGridView) view.findViewById(R.id.gridview);
        final List<String> data = new ArrayList<String>();
        if (index == 1) {
            data.addAll(expressions.subList(0, 20));
        } else if (index == 2) {
            data.addAll(expressions.subList(20, expressions.size()));

        }
        data.add("delete_expression");
        final ExpressionAdapter gridAdapter = new ExpressionAdapter(mActivity, 1, data);
        gridView.setAdapter(gridAdapter);

        gridView.setOnItemClickListener(new DetailExpressionClickListener(this, gridAdapter));
        return view;

    }

    /**
     * Deletes as the current chat user; DeleteCommentCallback receives the row position along with
     * this activity.
     */
    final void deleteReview(String reviewId, int position) {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("userid", MyApplication.getInstance().getHxUsername());
        map.put("reviewid", reviewId);
        map.put("acttype", "deletereview");
        ApiClient.post(map, new DeleteCommentCallback(this, position));
    }

    void bindList(JSONObject object) {
        final Gson gson = new Gson();
        final Type type = new CommentListTypeToken(this).getType();
        List dataList;
        // Both arrays are parsed with the same comment-list token type; only the JSON key differs.
        if (TextUtils.equals("0", listType)) {
            dataList = gson.fromJson(DialogUtil.textOrEmpty(object.optString("sharelist")), type);
        } else {
            dataList = gson.fromJson(DialogUtil.textOrEmpty(object.optString("reviewlist")), type);
        }
        // The first bind creates the adapter and the long-press listener, and hands that first
        // dataList to both.
        if (adapter == null) {
            adapter = new CommentAdapter2(mActivity, dataList);
            listView.setAdapter(adapter);

            // 长按删除自己的回复
            listView.setOnItemLongClickListener(new CommentLongClickListener(this, dataList));
        } else {
            // Page 1 replaces the rows; later pages append to them.
            if (page == 1) {
                adapter.setData(dataList);
            } else {
                adapter.addData(dataList);
            }
        }
        // An empty later page undoes the increment from onLoadMore. For example, if page 3 returns
        // nothing, page goes back to 2, and the next load-more asks for page 3 again.
        if (dataList.size() == 0 && page != 1) {
            page--;
        }
        // The empty hint lives in the list header and its text depends on listType; load-more is
        // switched off while the list is empty.
        if (adapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            final TextView hintView = (TextView) emptyView.findViewById(R.id.name_text);
            if (TextUtils.equals("0", listType)) {
                hintView.setText("快来分享精彩内容吧！");
            } else {
                hintView.setText("快来发表你的评论吧！");
            }
            listView.setPullLoadEnable(false);
        } else {
            emptyView.setVisibility(View.GONE);
            // Fewer than 15 rows (the "pagecount" sent in the requests) marks the last page. For
            // example, 15 rows keep load-more on and 9 rows turn it off.
            if (dataList.size() < Integer.parseInt("15")) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        }
        setSelectedId(listType);
    }

    /**
     * Fetches the post itself; the list requests are separate calls.
     */
    private void requestDetail() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("dynamicid", dynamicId);
        map.put("acttype", "getdynamicinfo");
        ApiClient.post(map, new DynamicInfoCallback(this));
    }

    // 分享所要反馈的回调信息
    private void bindShareWindow() {
        shareWindow.setShareListener(dynamicId, new ShareCallback(this));
    }

    /**
     * Asks for one page of 15 reviews starting at the current page; both list requests send "type"
     * 0.
     */
    final void requestReviewList() {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("contentid", dynamicId);
        map.put("type", "0");
        map.put("startpage", String.valueOf(page));
        map.put("pagecount", "15");
        map.put("acttype", "getreviewlist");
        ApiClient.post(map, new CommentsLoadCallback(this));

    }

    /**
     * Same paging as requestReviewList, but with acttype getsharelist and a different callback
     * class.
     */
    final void requestShareList() {
        final Map<String, String> map = new HashMap<String, String>();
        map.put("contentid", dynamicId);
        map.put("type", "0");
        map.put("startpage", String.valueOf(page));
        map.put("pagecount", "15");
        map.put("acttype", "getsharelist");
        ApiClient.post(map, new CommentsRefreshCallback(this));

    }

    /**
     * Uses trend.getId() as the content id, so bindDetail must have set trend before a review is
     * sent. The loading dialog is shown before posting and the text is trimmed.
     */
    private void sendReview() {
        DialogUtil.showLoading(mActivity, null);
        final Map<String, String> map = new HashMap<String, String>();
        map.put("userid", MyApplication.getInstance().getHxUsername());
        map.put("type", "0");
        map.put("contentid", trend.getId());
        map.put("content", commentInput.getText().toString().trim());
        map.put("acttype", "addreview");
        ApiClient.post(map, new CommentPostCallback(this));
    }

    /**
     * Ends both the refresh and load-more indicators, because either kind of request can be in
     * flight.
     */
    final void stopListRefresh() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    /**
     * Returns "ee_1" through "ee_<row>"; for example, a row of 35 gives 35 names, and 0 or less
     * gives an empty list.
     */
    public List<String> buildEmojiNames(int row) {
        final List<String> emojiList = new ArrayList<String>();
        for (int i = 1; i <= row; i++) {
            final String name = "ee_" + i;
            emojiList.add(name);
        }
        return emojiList;
    }

    /**
     * Header views are looked up in headerView, which is inflated separately and added to the
     * list, so they scroll with the rows. The input bar and emoji views come from the activity
     * layout. expressions must be filled before buildExpressionPage runs, because each page reads
     * it.
     */
    @Override
    public void onInitViews() {

        setTitleWithLeftButton("动态详情");

        listView = (XListView) findViewById(R.id.list_comment);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom_layout);
        commentInput = (EditText) findViewById(R.id.comment_input);
        inputLayout = (RelativeLayout) findViewById(R.id.input_layout);
        // 1.listview添加的 headerView
        headerView = View.inflate(this, R.layout.activity_trend_detail_header, null);
        industryView = (TextView) headerView.findViewById(R.id.industry_text);
        postView = (TextView) headerView.findViewById(R.id.post_text);
        companyView = (TextView) headerView.findViewById(R.id.company_text);
        emptyView = headerView.findViewById(R.id.empty_view);
        imageGrid = (GridView) headerView.findViewById(R.id.image_grid);
        replyIcon = (ImageView) headerView.findViewById(R.id.reply_icon);
        userInfoLayout = (RelativeLayout) headerView.findViewById(R.id.user_info_layout);
        shareButton = (RadioButton) headerView.findViewById(R.id.radio_share_list);
        commentButton = (RadioButton) headerView.findViewById(R.id.radio_comment_list);
        shareIcon = (ImageView) headerView.findViewById(R.id.share_icon);
        tabGroup = (RadioGroup) headerView.findViewById(R.id.comment_share_list_group);
        nameView = (TextView) headerView.findViewById(R.id.name_text);
        contentView = (TweetTextView) headerView.findViewById(R.id.content_text);
        timeView = (TextView) headerView.findViewById(R.id.time_text);
        headIcon = (ImageView) headerView.findViewById(R.id.head_icon);
        expressionToggle = (ImageView) findViewById(R.id.expression_toggle);
        expressionPanel = (LinearLayout) findViewById(R.id.expression_panel);
        expressionPager = (ViewPager) findViewById(R.id.vPager);

        shareIcon.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        replyIcon.setOnClickListener(this);
        expressionToggle.setOnClickListener(this);
        commentInput.setOnClickListener(this);
        findViewByIdAndListen(R.id.send_comment_btn, true);
        headerView.findViewById(R.id.unfold_label).setOnClickListener(this);
        auditStatus = MyApplication.getInstance().getStatus();
        listView.addHeaderView(headerView);

        // Pull-to-refresh is off and load-more is on; this activity itself is the listener for
        // both.
        listView.setPullLoadEnable(true);
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);

        // emoji表情
        expressions = buildEmojiNames(35);
        final List<View> viewList = new ArrayList<View>();
        final View view1 = buildExpressionPage(1);
        final View view2 = buildExpressionPage(2);
        viewList.add(view1);
        viewList.add(view2);
        expressionPager.setAdapter(new ExpressionPagerAdapter(viewList));

    }

    /**
     * The pre-draw listener lets ContentEllipsizeListener check the rendered post text once it is
     * laid out.
     */
    @Override
    public void onInitData() {
        // 评论、分享切换事件
        tabGroup.setOnCheckedChangeListener(tabCheckListener);
        // 内容过长的话,展开
        contentView.getViewTreeObserver().addOnPreDrawListener(new ContentEllipsizeListener(this));
    }

    /**
     * Built when the activity is constructed, so it already exists when onInitData sets it on
     * tabGroup.
     */
    private RadioGroup.OnCheckedChangeListener tabCheckListener = new TabCheckListener(this);

    /**
     * Without an intent, no request is made and the header stays unbound.
     */
    @Override
    public void onInitListeners() {
        final Intent intent = getIntent();
        if (intent != null) {
            dynamicId = intent.getStringExtra("dynamicid");
            isComment = intent.getBooleanExtra("isComment", false);
            requestDetail();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any RESULT_OK counts as one finished share, whatever the request code. shareCount must
        // be empty or a plain integer string here, or parseInt throws. The share list is reloaded from page
        // 1 only when it was the last list bound.
        if (resultCode == RESULT_OK) {
            // For example, shareCount "4" becomes "5" and an empty count becomes "1".
            shareCount = String.valueOf((TextUtils.isEmpty(shareCount) ? 0 : Integer.parseInt(shareCount)) + 1);
            shareButton.setText("分享 " + shareCount);
            if (TextUtils.equals("0", listType)) {
                page = 1;
                requestShareList();
            }
        }
    }

    /**
     * Share and reply pass the same gate: audit status 0 shows a tip, a logged-out user is sent to
     * login with the other activities finished, and otherwise the action runs. Share does nothing
     * until bindDetail has built shareWindow.
     */
    @Override
    public void onClick(View v) {
        if (v == shareIcon) {
            if ("0".equals(String.valueOf(auditStatus))) {
                DialogUtil.showTip(mActivity, "您的身份正在审核中,无法使用此功能");
            } else if (!MyApplication.getInstance().isLoggedIn()) {
                startActivity(new Intent(mActivity, LoginActivity.class));
                MyApplication.getInstance().finishActivitiesExceptLogin();
            } else {
                if (shareWindow != null) {
                    shareWindow.popup();
                }
            }
        } else if (v == userInfoLayout) {
            if (trend != null) {
                startActivity(new Intent(mActivity, DetailActivity.class).putExtra(
                        "userid", trend.getUserid()));
            }
        } else if (v == replyIcon) {
            if ("0".equals(String.valueOf(auditStatus))) {
                DialogUtil.showTip(mActivity, "您的身份正在审核中,无法使用此功能");
            } else if (!MyApplication.getInstance().isLoggedIn()) {
                startActivity(new Intent(mActivity, LoginActivity.class));
                MyApplication.getInstance().finishActivitiesExceptLogin();
            } else {
                inputLayout.setVisibility(View.VISIBLE);
                DialogUtil.updateKeyboard(mActivity);
                commentInput.requestFocus();
            }
        } else if (v.getId() == R.id.send_comment_btn) {
            // Text that is blank after trimming is refused with a toast; otherwise the review is
            // sent and the emoji panel is closed.
            if (TextUtils.isEmpty(commentInput.getText().toString().trim())) {
                showToast("输入的内容不能为空");
            } else {
                sendReview();
                if (expressionPanel.getVisibility() == View.VISIBLE) {
                    expressionPanel.setVisibility(View.GONE);
                }
            }
        } else if (v.getId() == R.id.unfold_label) {
            // Unfolding lifts the line limit and ellipsis and hides the unfold label for good.
            contentView.setMaxLines(Integer.MAX_VALUE);
            findViewById(R.id.unfold_label).setVisibility(View.GONE);
            contentView.setEllipsize(null);
        } else if (v == expressionToggle) {
            if (expressionPanel.getVisibility() == View.VISIBLE) {
                expressionPanel.setVisibility(View.GONE);
            } else {
                expressionPanel.setVisibility(View.VISIBLE);
            }
        } else if (v == commentInput) {
            if (expressionPanel.getVisibility() == View.VISIBLE) {
                expressionPanel.setVisibility(View.GONE);
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trend_detail);

        setupUI(findViewById(R.id.rootView));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * page is raised before the request, and the checked tab picks the list. If neither tab is
     * checked, page still rises but no request is sent.
     */
    @Override
    public void onLoadMore() {
        page++;
        RadioButton commentRadio = (RadioButton) headerView.findViewById(R.id.radio_comment_list);
        RadioButton shareRadio = (RadioButton) headerView.findViewById(R.id.radio_share_list);
        if (commentRadio.isChecked()) {
            requestReviewList();
        } else if (shareRadio.isChecked()) {
            requestShareList();
        }

    }

    /**
     * Reloads from page 1 for whichever tab is checked.
     */
    @Override
    public void onRefresh() {
        page = 1;
        RadioButton commentRadio = (RadioButton) headerView.findViewById(R.id.radio_comment_list);
        RadioButton shareRadio = (RadioButton) headerView.findViewById(R.id.radio_share_list);
        if (commentRadio.isChecked()) {
            requestReviewList();
        } else if (shareRadio.isChecked()) {
            requestShareList();
        }
    }

}
