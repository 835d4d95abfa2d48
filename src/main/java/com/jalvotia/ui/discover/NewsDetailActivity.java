/*
 * Shows one news article in a WebView at the top of a pull-to-refresh list, with two tabs below it
 * that switch the list between shares and reviews of that article. onCreate reads the NewsBean
 * extra, puts the header view into the XListView, builds two emoji pages and requests the article
 * info. showDetail fills the tab counts and the share window from a NewsDetail. handleListResult
 * fills the list from a list response. Paging state lives in page and pageCount, and listType ("0"
 * for shares, anything else for reviews) decides which JSON key is parsed. Sharing and commenting
 * need a nonzero audit status and a login, and a successful share raises the local count and
 * reloads the share list.
 */
package com.jalvotia.ui.discover;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.CommentAdapter2;
import com.jalvotia.model.CommentModel;
import com.jalvotia.model.NewsBean;
import com.jalvotia.model.NewsDetail;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.ActionBarActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.widget.ShareWindowNew;
import com.jalvotia.widget.ShareWindowNew.ShareListener;
import com.chat.activity.ExpandGridView;
import com.chat.adapter.ExpressionAdapter;
import com.chat.adapter.ExpressionPagerAdapter;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

import org.json.JSONObject;

public class NewsDetailActivity extends ActionBarActivity implements
        View.OnClickListener,
        XListView.IXListViewListener, ShareListener {

    private ImageView shareButton;

    private ImageView commentButton;

    private WebView webView;

    private RadioGroup tabGroup;

    RadioButton reviewTab;

    private RadioButton shareTab;

    CommentAdapter2 commentAdapter;

    private XListView commentListView;

    List<CommentModel> comments = new ArrayList<CommentModel>();

    /**
     * Read from the application in onCreate; a value of 0 makes onClick refuse sharing and
     * commenting with a toast.
     */
    private int auditStatus;

    /**
     * Sent as pagecount on both list requests; a returned page shorter than this turns
     * pull-to-load off.
     */
    private int pageCount = 5;

    EditText inputEdit;

    RelativeLayout inputLayout;

    private String newsId;

    private ImageView emojiToggle;

    private ViewPager emojiPager;

    private List<String> emojiNames;

    private String newsUrl;

    /**
     * Set through setReplyTarget, which handleListResult calls with the current listType value.
     */
    String replyTarget;
    /**
     * 当前选择的是分享列表or评论列表
     */
    String listType = "0";

    /**
     * 1-based page of the shown list: onLoadMore raises it before requesting, onRefresh resets it
     * to 1, and handleListResult steps it back when a later page comes back empty.
     */
    int page = 1;

    /**
     * Null until showDetail runs, so tapping share before the article info arrives does nothing.
     */
    private ShareWindowNew shareWindow;

    private String shareUrl;

    private String newsTitle;
    /**
     * Kept as a decimal string because onShareSuccess parses it and adds one.
     */
    private String shareCount = "0";

    String reviewCount = "0";

    LinearLayout emojiLayout;

    /**
     * Lives inside the header rather than being the list's empty view, so handleListResult shows
     * and hides it itself.
     */
    private TextView emptyView;

    private RadioGroup.OnCheckedChangeListener checkedListener = new NewsDetailTabListener(this);

    /**
     * Holds the WebView, the action buttons, the tabs and the empty text; it is added as the list
     * header so all of them scroll with the comments.
     */
    View headerView;

    /**
     * Does nothing for a null detail. Builds the share window with the title taken from the
     * intent. Checks the review tab, which fires the tab group's listener registered in onCreate
     * if the tab was not already checked. Then it sets both tab labels and stores the share URL
     * that getShareUrl returns.
     */
    void showDetail(NewsDetail detail) {
        if (detail == null) {
            return;
        }
        shareWindow = new ShareWindowNew(mActivity, getWindow().getDecorView(), newsTitle);
        shareWindow.setShareListener(newsId, this);

        this.reviewTab.setChecked(true);
        shareCount = DialogUtil.orDefault(detail.getSharecount(), "0");
        reviewCount = detail.getReviewcount();
        // Null or missing counts are shown as "0", and shareCount keeps "0" in that case.
        // onShareSuccess later parses that value as an int.
        this.reviewTab.setText("评论" + DialogUtil.orDefault(reviewCount, "0"));

        this.shareTab.setText("分享" + shareCount);


        shareUrl = detail.getShareurl();
    }

    /**
     * Shows a two-item list dialog; the choice, the reply id and the list position are handled by
     * DeleteCommentConfirmListener.
     */
    private void showDeleteDialog(final String replyId, final int index) {
        new AlertDialog.Builder(mActivity).setItems(new String[] {
                "删除", "取消"
        }, new DeleteCommentConfirmListener(this, replyId, index)).show();
    }

    /**
     * 显示评论或者分享的列表
     * 
     * @param json
     */
    void handleListResult(JSONObject json) {
        Gson gson = new Gson();
        // Parses the array under sharelist when listType is "0" and under reviewlist otherwise.
        // optString yields an empty string for a missing key, which passes through
        // DialogUtil.safeString before Gson reads it.
        Type listType = new NewsCommentListTypeToken(this).getType();
        List<CommentModel> tempList = null;
        if (TextUtils.equals("0", this.listType)) {
            tempList = gson.fromJson(DialogUtil.safeString(json.optString("sharelist")),
                    listType);
        } else {
            tempList = gson.fromJson(DialogUtil.safeString(json.optString("reviewlist")),
                    listType);
        }
        // Only the first result creates the adapter and the long-click listener. Later results go
        // through setData on page 1 or addData on other pages.
        if (commentAdapter == null) {
            commentAdapter = new CommentAdapter2(mActivity, tempList);
            commentListView.setAdapter(commentAdapter);
            commentListView
                    .setOnItemLongClickListener(new NewsCommentLongClickListener(this, tempList));
        } else {
            if (page == 1) {                                            //第一页时替换数据，否则追加
                commentAdapter.setData(tempList);
            } else {
                commentAdapter.addData(tempList);
            }
        }
        // An empty page after the first undoes the increment from onLoadMore: page 3 returning
        // nothing sets page back to 2, so the next pull asks for 3 again.
        if (tempList.size() == 0 && page != 1) {
            page--;
        }

        // Emptiness is judged by the adapter's total, not by this page, and the prompt text
        // depends on which list is showing; load-more is switched off in that case.
        if (commentAdapter.getCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            if (TextUtils.equals("0", this.listType)) {
                emptyView.setText("快来分享精彩内容吧！");
            } else {
                emptyView.setText("快来发表你的评论吧！");
            }
            commentListView.setPullLoadEnable(false);
        } else {
            emptyView.setVisibility(View.GONE);
            // A short page marks the end: with pageCount 5, a page of 3 turns load-more off, while
            // a full page of 5 keeps it on.
            if (tempList.size() < pageCount) {
                commentListView.setPullLoadEnable(false);
            } else {
                commentListView.setPullLoadEnable(true);
            }
        }

        setReplyTarget(this.listType);
    }

    /**
     * Builds the names ee_1 to ee_max in order, and none when max is below 1; onCreate asks for
     * 35.
     */
    public List<String> buildEmojiNames(int max) {
        List<String> emoji2 = new ArrayList<String>();
        for (int i = 1; i <= max; i++) {
            emoji2.add("ee_" + i);
        }
        return emoji2;
    }

    /**
     * Index 1 takes the first 20 names (ee_1 to ee_20) and index 2 takes the rest (ee_21 to ee_35
     * when there are 35 names). Each page ends with a delete_expression cell, so the pages have 21
     * and 16 cells. Any other index gives a page with only the delete cell. emojiNames must hold
     * at least 20 entries first, or subList throws.
     */
    private View createEmojiPage(int index) {
        View emojiPage = View.inflate(this, R.layout.chat_expression_gridview, null);
        ExpandGridView emojiGrid = (ExpandGridView) emojiPage.findViewById(R.id.gridview);
        List<String> emojiNames = new ArrayList<String>();
        if (index == 1) {
            emojiNames.addAll(this.emojiNames.subList(0, 20));
        } else if (index == 2) {
            emojiNames.addAll(this.emojiNames.subList(20, this.emojiNames.size()));
        }
        emojiNames.add("delete_expression");
        ExpressionAdapter emojiAdapter = new ExpressionAdapter(mActivity, 1,
                emojiNames);
        emojiGrid.setAdapter(emojiAdapter);
        emojiGrid.setOnItemClickListener(new ExpressionItemClickListener(this, emojiAdapter));
        return emojiPage;
    }

    /**
     * Sends a deletereview request for the current user; the list position goes to the response
     * handler together with the activity.
     */
    final void deleteReview(String id, int index) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", MyApplication.getInstance().getHxUsername());
        params.put("reviewid", id);
        params.put("acttype", "deletereview");
        ApiClient.request(
                params,
                new DeleteCommentResponseHandler(this, index));
    }

    /**
     * A null or empty user id is sent as an empty string, so the article info is requested even
     * without a login.
     */
    private void loadNewsInfo() {
        Map<String, String> params = new HashMap<String, String>();
        String userId = MyApplication.getInstance().getHxUsername();
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        params.put("acttype", "getnewsinfo");
        params.put("userid", userId);
        params.put("newsid", newsId);
        ApiClient.request(params, new NewsDetailResponseHandler(this));
    }

    /**
     * Ends both the pull-down and the pull-up indicator, since either may be running, and stamps
     * the list with the current local time as yyyy-MM-dd HH:mm:ss.
     */
    final void stopListRefresh() {
        commentListView.stopRefresh();
        commentListView.stopLoadMore();
        @SuppressLint("SimpleDateFormat")
        final SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        final String date = dateFormat.format(new java.util.Date());
        commentListView.setRefreshTime(date);
    }

    /**
     * Shows a progress dialog and posts the trimmed input as a type-2 review of this news id;
     * onClick calls it only when the trimmed text is non-empty.
     */
    private void submitComment() {
        DialogUtil.showProgressDialog(mActivity, null);
        Map<String, String> params = new HashMap<String, String>();
        String userId = MyApplication.getInstance().getHxUsername();
        params.put("userid", userId);
        params.put("type", "2");
        params.put("contentid", newsId);
        params.put("content", inputEdit.getText().toString().trim());
        params.put("acttype", "addreview");
        ApiClient.request(params,
                new CommentSubmitResponseHandler(this));
    }

    /**
     * Requests the current page of reviews, so page must be set first, as onLoadMore and onRefresh
     * do.
     */
    final void loadReviewList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("contentid", newsId);
        params.put("type", "2");
        params.put("startpage", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        params.put("acttype", "getreviewlist");
        ApiClient.request(params, new NewsReviewCallback(this));
    }

    /**
     * Builds the same request as loadReviewList, but with acttype getsharelist and its own
     * callback.
     */
    final void loadShareList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("contentid", newsId);
        params.put("type", "2");
        params.put("startpage", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageCount));
        params.put("acttype", "getsharelist");
        ApiClient.request(params, new NewsShareCallback(this));
    }

    public void setReplyTarget(String targetId) {
        this.replyTarget = targetId;
    }

    @Override
    public String getShareImageFile() {
        return null;
    }

    @Override
    public String getShareImageUrl() {
        return null;
    }

    /**
     * Null until showDetail stores the detail's share URL.
     */
    @Override
    public String getShareUrl() {
        return shareUrl;
    }

    @Override
    public String getSharedContent() {
        return "点击链接查看示例媒体中心";
    }

    @Override
    public String getSharedTitle() {
        return newsTitle + "| 示例媒体中心";
    }

    @Override
    public void onClick(View v) {
        // Share and comment follow the same gate. An audit status of 0 gives a toast. A user who
        // is not logged in is sent to LoginActivity, and the other activities are closed through
        // finishActivitiesExceptLogin.
        if (v == shareButton) {
            if ("0".equals(String.valueOf(auditStatus))) {

                DialogUtil.showToast(this,
                        "您的身份正在审核中,无法使用此功能");

            } else {
                if (!MyApplication.getInstance().isLoggedIn()) {
                    this.startActivity(new Intent(mActivity, LoginActivity.class));
                    MyApplication.getInstance().finishActivitiesExceptLogin();
                } else {
                    // Skips the popup when showDetail has not yet created the window.
                    if (this.shareWindow != null) {
                        this.shareWindow.popup();
                    }
                }
            }
        } else if (v == commentButton) {
            if ("0".equals(String.valueOf(auditStatus))) {

                DialogUtil.showToast(this, "您的身份正在审核中,无法使用此功能");
            } else {
                if (!MyApplication.getInstance().isLoggedIn()) {
                    this.startActivity(new Intent(mActivity, LoginActivity.class));
                    MyApplication.getInstance().finishActivitiesExceptLogin();
                } else {
                    // Shows the input bar, raises the soft keyboard and moves focus to the text
                    // field.
                    inputLayout.setVisibility(View.VISIBLE);
                    DialogUtil.showSoftInput(mActivity);
                    inputEdit.requestFocus();
                }

            }
        } else if (v.getId() == R.id.emoji_submit) {
            // Text made only of whitespace counts as empty and is not sent.
            if (TextUtils.isEmpty(inputEdit.getText().toString().trim())) {
                Toast.makeText(this, "输入的内容不能为空", Toast.LENGTH_SHORT).show();
            } else {
                submitComment();
            }
        } else if (v == this.emojiToggle) {
            if (this.emojiLayout.getVisibility() == View.VISIBLE) {
                this.emojiLayout.setVisibility(View.GONE);
            } else {
                this.emojiLayout.setVisibility(View.VISIBLE);
            }
        } else if (v == inputEdit) {
            // Tapping the text field hides the emoji panel if it is open.
            if (this.emojiLayout.getVisibility() == View.VISIBLE) {
                this.emojiLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        setTitleWithLeftButton("新闻详情");

        // The header is inflated before the lookups below because most views are found inside it,
        // while the input, emoji and list views come from the activity layout.
        headerView = View.inflate(this, R.layout.activity_news_detail_header, null);

        // Expects a NewsBean under the extra named newsUrl, which supplies the URL, id and title
        // used for the rest of the screen.
        NewsBean urlObj = getIntent().getParcelableExtra("newsUrl");
        newsUrl = urlObj.getUrl();
        newsId = urlObj.getId();
        newsTitle = urlObj.getTitle();

        // 查看用户审核状态
        auditStatus = MyApplication.getInstance().getStatus();

        inputEdit = (EditText) findViewById(R.id.emoji_edit);
        commentButton = (ImageView) headerView.findViewById(R.id.comment);
        shareButton = (ImageView) headerView.findViewById(R.id.share);
        webView = (WebView) headerView.findViewById(R.id.webview);
        tabGroup = (RadioGroup) headerView.findViewById(R.id.tab_group);
        reviewTab = (RadioButton) headerView.findViewById(R.id.review_tab);
        shareTab = (RadioButton) headerView.findViewById(R.id.share_tab);

        emojiToggle = (ImageView) findViewById(R.id.emoji_toggle);
        emojiLayout = (LinearLayout) findViewById(R.id.emojis_layout);
        emojiPager = (ViewPager) findViewById(R.id.emoji_pager);

        emptyView = (TextView) headerView.findViewById(R.id.empty_view);


        shareButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        emojiToggle.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        findViewById(R.id.emoji_submit).setOnClickListener(this);
        tabGroup.setOnCheckedChangeListener(checkedListener);

        inputLayout = (RelativeLayout) findViewById(R.id.input_layout);
        commentListView = (XListView) findViewById(R.id.comment_list);
        inputEdit = (EditText) findViewById(R.id.emoji_edit);

        // The header must be added before the list gets an adapter in handleListResult; it puts
        // the WebView and tabs at the top of the scrolling list.
        commentListView.addHeaderView(headerView);
        commentListView.setPullLoadEnable(true);
        commentListView.setPullRefreshEnable(true);
        commentListView.setXListViewListener(this);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true); // 设置允许访问文件数据
        webView.getSettings().setBuiltInZoomControls(true); // 设置内置的缩放控件
        // A null URL leaves the WebView blank while the rest of the screen still loads.
        if (newsUrl != null) {
            webView.loadUrl(newsUrl);
        }
        webView.setWebViewClient(new NewsWebViewClient(this));
        inputEdit.setOnEditorActionListener(new NewsCommentEditorActionListener(this));
        // The names must exist before createEmojiPage slices them into two pages.
        this.emojiNames = buildEmojiNames(35);
        List<View> emojiPages = new ArrayList<View>();
        View emoji1 = createEmojiPage(1);
        View emoji2 = createEmojiPage(2);
        emojiPages.add(emoji1);
        emojiPages.add(emoji2);
        this.emojiPager.setAdapter(new ExpressionPagerAdapter(emojiPages));
        // Sent last, after every view and listener used by the response is in place.
        loadNewsInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns true only when it stepped back through the WebView history.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history. Back with no history finishes the
        // activity and returns false. Any other key returns false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }

        return false;
    }

    /**
     * Moves to the next page, then loads whichever tab is checked.
     */
    @Override
    public void onLoadMore() {
        page++;
        if (reviewTab.isChecked()) {
            loadReviewList();
        } else if (shareTab.isChecked()) {
            loadShareList();
        }
    }

    /**
     * Resets to page 1 so that handleListResult replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        page = 1;
        if (reviewTab.isChecked()) {
            loadReviewList();
        } else if (shareTab.isChecked()) {
            loadShareList();
        }
    }

    /**
     * Hides the input bar whenever the activity comes back to the foreground, for example after
     * LoginActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.inputLayout.getVisibility() == View.VISIBLE) {
            inputLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Counts the share locally, so "4" becomes "5", without asking the server. The share list is
     * reloaded from page 1 only when it is the list showing.
     */
    @Override
    public void onShareSuccess() {
        this.shareCount = String.valueOf(Integer.parseInt(shareCount) + 1);
        this.shareTab.setText("分享 " + shareCount);
        if (TextUtils.equals("0", this.listType)) {
            page = 1;
            loadShareList();
        }
    }
}
