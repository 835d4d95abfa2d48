/*
 * Builds rows for a feed of Trend posts; type "1" uses a share layout that adds the original
 * author's name, post and text. getItemView fills user details by role, sizes the image grid by
 * image count, and sets the click, span and expand/collapse listeners. It also renders emoji text
 * through SmileUtils. confirmDelete shows a dialog whose positive button gets
 * DeleteDialogListener. deleteDynamic shows a loading dialog and sends a "deletedynamic" request
 * that DeleteDynamicCallback handles with the row position. The static call helpers let the
 * listener classes in this package reach the private methods.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.base.BaseListAdapter;
import com.jalvotia.adapter.base.OnItemClickListener;
import com.jalvotia.adapter.base.ViewHolders;
import com.jalvotia.custom.TweetTextView;
import com.jalvotia.model.Trend;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DensityUtil;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.TweetTextUtils;
import com.jalvotia.widget.ShareWindow;
import com.chat.model.SmileUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrendAdapter extends BaseListAdapter<Trend> {
    private SpacingItemDecoration throttler = new SpacingItemDecoration(this, 10);
    /**
     * One instance is shared by every row and by every child id registered through
     * addClickListener.
     */
    private OnItemClickListener clickListener = new TrendActionListener(this);

    public TrendAdapter(Context context, List<Trend> list) {
        super(context, list);
    }

    /**
     * Pairs a text view with its toggle: the pre-draw listener collapses text of three or more
     * lines and shows the toggle, and the toggle's click expands the text again.
     */
    private void bindExpandToggle(TextView content, TextView toggle) {
        content.getViewTreeObserver().addOnPreDrawListener(new LineCountPreDrawListener(this, toggle, content));
        toggle.setOnClickListener(new ExpandCollapseClickListener(this, content, toggle));
    }

    // Give the separate listener classes access to the private helpers.
    static void callBindShareListener(TrendAdapter adapter, ShareWindow window, Trend trend) {
        adapter.bindShareListener(window, trend);
    }

    static void callConfirmDelete(TrendAdapter adapter, String dynamicId, int position) {
        adapter.confirmDelete(dynamicId, position);
    }

    private void bindShareListener(ShareWindow window, Trend trend) {
        // The listener is bound to this trend, so each share window acts on the post it was opened
        // for.
        window.setShareListener(new TrendShareListener(this, trend));
    }

    /**
     * The positive button passes the id and row position to DeleteDialogListener; the negative
     * button gets CancelDialogListener.
     */
    private void confirmDelete(String dynamicId, int position) {
        (new AlertDialog.Builder(context)).setTitle("\u5220\u9664\u52A8\u6001").setMessage("\u786E\u5B9A\u8981\u5220\u9664\u52A8\u6001\u5417\uFF1F").setPositiveButton("\u786E\u5B9A", new DeleteDialogListener(this, dynamicId, position)).setNegativeButton("\u53D6\u6D88", new CancelDialogListener(this)).create().show();
    }

    /**
     * context must be an Activity or the cast fails. The user id sent comes from the application's
     * hx username, not from a field of this adapter, and i is the row position handed to the
     * callback.
     */
    final void deleteDynamic(String s, int i) {
        DialogUtil.showLoading((Activity)context, null);
        Map<String, String> map = new HashMap<>();
        map.put("dynamicid", s);
        map.put("userid", MyApplication.getInstance().getHxUsername());
        map.put("acttype", "deletedynamic");
        ApiClient.request(map, new DeleteDynamicCallback(this, i));
    }

    @Override
    public View getItemView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a new row from the layout for the trend's type; convertView is not
        // used.
        Trend trend = (Trend)getList().get(position);
        TweetTextView wrapContent;
        TextView wrapToggle;
        TextView wrapPost;
        TextView wrapName;
        View root;
        // The share layout has extra views for the original author and text; other types leave
        // these references null, and they are touched only under the same type check below.
        if (TextUtils.equals("1", trend.getType())) {
            root = View.inflate(context, R.layout.item_yidu_share, null);
            wrapName = (TextView)ViewHolders.get(root, R.id.detail_username);
            wrapPost = (TextView)ViewHolders.get(root, R.id.detail_post);
            wrapContent = (TweetTextView)ViewHolders.get(root, R.id.detail_content);
            wrapToggle = (TextView)ViewHolders.get(root, R.id.entity_expand_toggle);
            addClickListener(R.id.detail_username, clickListener);
        } else {
            root = View.inflate(context, R.layout.item_yidu, null);
            wrapContent = null;
            wrapToggle = null;
            wrapPost = null;
            wrapName = null;
        }
        ImageView creditIcon = (ImageView)ViewHolders.get(root, R.id.trend_credit);
        ImageView headImage = (ImageView)ViewHolders.get(root, R.id.trend_head);
        ImageView praiseImage = (ImageView)ViewHolders.get(root, R.id.entity_praise);
        ImageView opportunityIcon = (ImageView)ViewHolders.get(root, R.id.trend_opportunity);
        TextView usernameText = (TextView)ViewHolders.get(root, R.id.trend_user_name);
        TextView postText = (TextView)ViewHolders.get(root, R.id.trend_post);
        TextView companyText = (TextView)ViewHolders.get(root, R.id.trend_company);
        TextView industryText = (TextView)ViewHolders.get(root, R.id.trend_industry);
        TweetTextView contentText = (TweetTextView)ViewHolders.get(root, R.id.trend_text);
        TextView timeText = (TextView)ViewHolders.get(root, R.id.trend_time);
        TextView expandText = (TextView)ViewHolders.get(root, R.id.trend_expand);
        GridView imageGrid = (GridView)ViewHolders.get(root, R.id.trend_images);
        imageLoader.displayImage(trend.getHeadphoto(), headImage);
        usernameText.setText(safeText(trend.getName()));
        // The role picks what is shown: 1 shows the credit icon, 2 shows the industry when
        // non-empty, 3 shows the post and company when each is non-empty, and other roles add
        // nothing; 0 is View.VISIBLE.
        switch (trend.getRole()) {
	        case 1:
	            creditIcon.setVisibility(0);
	            break;
	        case 2:
	            if (trend.getIndustry() != null && !"".equals(trend.getIndustry())) {
	                industryText.setVisibility(0);
	                industryText.setText(trend.getIndustry());
	            }
	            break;
	        case 3:
	            String s = trend.getPost();
	            String s1 = trend.getCompany();
	            if (s != null && !s.equals("")) {
	                postText.setVisibility(0);
	                postText.setText(trend.getPost());
	            }
	            if (s1 != null && !s1.equals("")) {
	                companyText.setVisibility(0);
	                companyText.setText(s1);
	            }
	            break;
	        default:
	            break;
        }
        // A null or empty datetime shows a fixed placeholder string instead.
        if (TextUtils.isEmpty(trend.getDatetime())) {
            timeText.setText("\u521A\u521A");
        } else {
            timeText.setText(safeText(trend.getDatetime()));
        }

        // The grid follows the image count: one image gives 1 column 170dp wide, two give 2
        // columns 230dp wide, three or more give 3 columns 348dp wide, and the height is
        // WRAP_CONTENT (-2). With no images the grid is GONE (8). getImageModelList must be
        // non-null.
        if (trend.getImageModelList().size() != 0) {
            ImageGridAdapter imagegridadapter = new ImageGridAdapter(context, trend.getImageModelList());
            FrameLayout.LayoutParams layoutparams1;
            if (trend.getImageModelList().size() == 1) {
                imageGrid.setNumColumns(1);
                layoutparams1 = new FrameLayout.LayoutParams(DensityUtil.dpToPx(170F, context), -2);
            } else if (trend.getImageModelList().size() == 2) {
                imageGrid.setNumColumns(2);
                layoutparams1 = new FrameLayout.LayoutParams(DensityUtil.dpToPx(230F, context), -2);
            } else {
                imageGrid.setNumColumns(3);
                layoutparams1 = new FrameLayout.LayoutParams(DensityUtil.dpToPx(348F, context), -2);
            }
            imageGrid.setLayoutParams(layoutparams1);
            imageGrid.setAdapter(imagegridadapter);
            imageGrid.setVisibility(0);
        } else {
            imageGrid.setVisibility(8);
        }
        // Only the exact string "0" hides the opportunity icon; null or any other value shows it.
        if (TextUtils.equals("0", trend.getOpportunity())) {
            opportunityIcon.setVisibility(8);
        } else {
            opportunityIcon.setVisibility(0);
        }
        addClickListener(R.id.trend_content, clickListener);
        addClickListener(R.id.entity_branch, clickListener);
        addClickListener(R.id.entity_praise, clickListener);
        addClickListener(R.id.entity_comment, clickListener);
        addClickListener(R.id.entity_auth, clickListener);
        // For a share, the wrapped view gets the content with the rindexs index JSON, its own span
        // listener and its own expand toggle, while trend_text shows the repeattext. Otherwise
        // trend_text shows the content.
        if (TextUtils.equals("1", trend.getType())) {
            wrapName.setText(safeText(trend.getRname()));
            wrapPost.setText(safeText(trend.getRpost()));
            wrapContent.setText(SmileUtils.getSmiledText(context, safeText(trend.getContent())));
            TweetTextUtils.setup(wrapContent, null);
            contentText.setText(SmileUtils.getSmiledText(context, safeText(trend.getRepeattext())));
            wrapContent.setIndexJson(safeText(trend.getRindexs()));
            wrapContent.setOnSpanClickListener(new TrendSpanClickListener(this));
            bindExpandToggle(wrapContent, wrapToggle);
        } else {
            contentText.setText(SmileUtils.getSmiledText(context, safeText(trend.getContent())));
        }
        // Both branches reach this point, so trend_text always gets its expand toggle, tweet
        // setup, indexs JSON and span click listener.
        bindExpandToggle(contentText, expandText);
        TweetTextUtils.setup(contentText, null);
        contentText.setIndexJson(safeText(trend.getIndexs()));
        contentText.setOnSpanClickListener(new TrendTextSpanClickListener(this));
        return root;
    }
}
