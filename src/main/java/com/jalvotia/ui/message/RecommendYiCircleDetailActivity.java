/*
 * Shows one community's details and lets the user apply to join it or leave it. initViews reads
 * the "id" and "groupId" extras, and loadDetail posts getcommunityinfo. CommunityDetailCallback
 * passes the reply to showDetail, which fills the views and stores status and amount. The action
 * button then depends on groupId: when it is set, requestJoin sends a type "0" request; when it is
 * not, a status of "0" leads to a join, through a payment dialog if amount is above zero. The
 * static instance field points at the live activity between onCreate and onDestroy.
 */
package com.jalvotia.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.AvatarAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.HorizontalLayoutManager;
import com.jalvotia.util.ToastUtil;
import com.jalvotia.model.Avatar;
import com.jalvotia.model.GroupDetail;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.chat.activity.ChatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 推荐蚁圈详情界面
 */
public class RecommendYiCircleDetailActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView nameView;

    private TextView creatorView;

    private TextView descView;

    private TextView dateView;

    private TextView idView;

    private TextView countView;

    private ImageButton moreButton;

    private RelativeLayout manageLayout;

    private ImageView avatarView; // 圈头像

    private ImageView coverView;

    private ImageLoader imageLoader;
    private RecyclerView memberList;

    private ImageButton backButton;

    Button actionButton;

    /**
     * Holds the value of the "id" extra, which the join and payment requests use.
     */
    String circleId;
    /**
     * Holds the value of the "groupId" extra; when it is non-null, the action button switches to
     * leaving.
     */
    String groupId;
    String detailGroupId;
    private String status; // 圈子状态
    private String amount;
    private String communityId; // 圈子id
    private String userId; // 环信ID
    private int userStatus;
    /**
     * It is set in onCreate and cleared in onDestroy, so holders must check for null.
     */
    public static RecommendYiCircleDetailActivity instance;

    /**显示详情**/
    final void showDetail(Context context, GroupDetail detail,
                          ArrayList<Avatar> memberAvatars) {
        imageLoader.displayImage(detail.getImageurl(), avatarView);
        nameView.setText(detail.getName());
        // detailGroupId keeps the group id from the reply, separate from groupId, which comes from
        // the intent.
        detailGroupId = detail.getGroupid();
        idView.setText(detail.getGroupid());
        countView.setText(detail.getCount());
        descView.setText(detail.getDescription());
        dateView.setText(detail.getDatetime());
        creatorView.setText(detail.getCreateuser());
        status = detail.getStatus();
        amount = detail.getAmount();

        // A status other than "0" or "2" leaves the button's text and state as they were.
        if (groupId == null) { // 查看推荐圈子
            if ("0".equals(status)) {
                actionButton.setText("申请加入");
                actionButton.setEnabled(true);
                actionButton.setBackgroundResource(R.drawable.unstroke_blue_small_button);
            } else if ("2".equals(status)) {
                actionButton.setText("等待审核");
                actionButton.setEnabled(false);
                actionButton.setBackgroundResource(R.drawable.unstroke_grey_small_button);
            }
        } else { // 从我的圈子界面点击
            actionButton.setText("退出群组");
            actionButton.setEnabled(true);
            actionButton.setBackgroundResource(R.drawable.unstroke_blue_small_button);
        }

        // A new adapter is built on each call, replacing any earlier one.
        AvatarAdapter adapter = new AvatarAdapter(context, memberAvatars);
        memberList.setAdapter(adapter);
    }

    /**加载蚁圈详细信息**/
    private void loadDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getcommunityinfo");

        // communityId is null only when the "id" extra is empty and "groupId" is absent; in that
        // case nothing is requested.
        if (communityId == null) {
          Toast("获取群组信息失败");
        } else {
            params.put("communityid", communityId);
            params.put("userid", userId);
            // The dialog is shown here and is not dismissed in this method.
            DialogUtil.showProgress(mActivity, null);
            ApiClient.request(params,
                    new CommunityDetailCallback(
                            RecommendYiCircleDetailActivity.this));
        }
    }

    /**付款加入**/
    final void payToJoin() {
        DialogUtil.showProgress(mActivity, "正在处理中,请稍后...");
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "communitypay");
        params.put("userid", MyApplication.getInstance().getHxUsername());
        // This pays for circleId, not communityId, so it needs the "id" extra.
        params.put("communityid", circleId);
        ApiClient.request(params,
                new JoinResultCallback(RecommendYiCircleDetailActivity.this));
    }

    /**申请加入**/
    private void joinCommunity() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "addcommunity");
        params.put("userid", userId);
        params.put("communityid", circleId);
        // Type "1" is sent here; requestJoin sends the same acttype with type "0".
        params.put("type", "1");
        ApiClient.request(params,
                new PendingReviewCallback(RecommendYiCircleDetailActivity.this));
    }

    /**退出**/
    private void requestJoin() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "addcommunity");
        params.put("userid", userId);

        if (communityId == null) {
            Toast("找不到蚁圈");
        } else {
            params.put("communityid", communityId);
            params.put("type", "0");
            DialogUtil.showProgress(this, null);
            ApiClient.request(params,
                    new ExitCommunityCallback(RecommendYiCircleDetailActivity.this));
        }
    }

    public void initViews() {
        // 使用RecyclerView,并设置控件方向
        HorizontalLayoutManager layoutManager = new HorizontalLayoutManager(getApplicationContext());
        // The orientation is forced to horizontal so the member avatars line up in a row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        memberList = (RecyclerView) findViewById(R.id.list_avatar);
        memberList.setLayoutManager(layoutManager);

        // userStatus holds the value of getStatus; onClick treats 0 as identity under review and
        // blocks joining.
        userStatus = MyApplication.getInstance().getStatus();
        imageLoader = ImageLoader.getInstance();
        moreButton = (ImageButton) findViewById(R.id.right_btn);
        backButton = (ImageButton) findViewById(R.id.left_btn);
        avatarView = (ImageView) findViewById(R.id.title_avatar);
        coverView = (ImageView) findViewById(R.id.cover);
        creatorView = (TextView) findViewById(R.id.txt_creator);
        nameView = (TextView) findViewById(R.id.title_name);
        idView = (TextView) findViewById(R.id.txt_id);
        countView = (TextView) findViewById(R.id.txt_member_count);
        descView = (TextView) findViewById(R.id.txt_desc);
        dateView = (TextView) findViewById(R.id.txt_date);
        actionButton = (Button) findViewById(R.id.action_btn);
        manageLayout = (RelativeLayout) findViewById(R.id.manage_layout);
        actionButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        manageLayout.setOnClickListener(this);

        circleId = getIntent().getStringExtra("id");
        groupId = getIntent().getStringExtra("groupId");
        // Falls back to groupId when "id" is null or empty. For example, with id absent and
        // groupId "g7", communityId is "g7"; if both are set, circleId wins.
        communityId = TextUtils.isEmpty(circleId) ? groupId : circleId;
        userId = MyApplication.getInstance().getHxUsername();
        // This is called last because it needs communityId and userId set above.
        loadDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1: // 付款成功后
                // Only RESULT_OK goes on to joinCommunity; any other result shows the failure
                // message and stops.
                if (resultCode == RESULT_OK) {
                    DialogUtil.showMessage(mActivity, "蚁圈付款成功");
                    joinCommunity();
                } else {
                    DialogUtil.showMessage(mActivity, "蚁圈付款失败");
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A back press reports RESULT_OK to the caller before finishing.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.action_btn:
                // groupId decides the branch, not status: when it is set, the button always sends
                // the type "0" request.
                if (groupId != null) { // 退出蚁圈
                    requestJoin();
                } else { // 加入蚁圈
                    // Only status "0" continues; for any other status, a click does nothing.
                    if ("0".equals(status)) {
                        if ("0".equals(String.valueOf(userStatus))) { // 身份正在审核中
                            DialogUtil.showMessage(RecommendYiCircleDetailActivity.this,
                                    "您的身份正在审核中,无法使用此功能");
                            return;
                        }

                        // amount must be an integer string here, since parseInt throws on null or
                        // non-numeric text. For example, "30" shows the payment dialog and "0"
                        // joins directly.
                        if (Integer.parseInt(amount) > 0) {
                            // DialogOkListener receives the dialog's OK; this branch does not pay
                            // by itself.
                            ToastUtil
                                    .showDialog(mActivity,
                                            "亲爱的蚁度用户："
                                                    + "欢迎加入本蚁圈"
                                                    + ("（入圈需支付" + amount + "元）")
                                                    + "，权限每天2点整更新。把握机遇，享受精彩", new DialogOkListener(this));
                        } else {
                            joinCommunity();
                        }
                    }
                }

                break;

            case R.id.left_btn:
                // This is the same action that MessagesGroupsFragment registers its receiver for.
                sendBroadcast(new Intent("exit_community"));
                setResult(RESULT_OK);
                finish();
                // The open chat screen, if any, is also closed through its static instance.
                if (ChatActivity.activityInstance != null) {
                    ChatActivity.activityInstance.finish();
                }

                break;

            case R.id.manage_layout:
                Intent manageIntent = new Intent(
                        RecommendYiCircleDetailActivity.this,
                        ManageMemberActivity.class);
                // Member management uses communityId, so it works whichever extra was supplied.
                manageIntent.putExtra("communityid", communityId);
                startActivity(manageIntent);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_circle_detail);
        // The instance is published before initViews, so the static reference is live while the
        // detail loads.
        instance = this;
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // It is cleared after super.onDestroy, so the field is null once this activity is
        // destroyed.
        instance = null;
    }
}
