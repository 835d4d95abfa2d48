/*
 * Lists the user's communities in two panels: the ones the user manages and the other joined ones.
 * onViewCreated calls loadGroups, which shows a progress dialog and posts getcommunitylist for
 * GroupsResponseCallback. showGroups creates each adapter only while it is still null, so
 * reloadGroups clears and nulls both adapters before loading again. A receiver for the
 * "exit_community" broadcast lives from onCreateView to onDestroyView.
 */
package com.jalvotia.ui.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.GroupListAdapter;
import com.jalvotia.adapter.GroupStatusAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.SourcePanelListView;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.model.GroupModel;
import com.jalvotia.ui.primary.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 消息界面里面的圈界面
 */
@SuppressLint("ValidFragment")
public class MessagesGroupsFragment extends Fragment implements View.OnClickListener {

    private SourcePanelListView managedGroupsList;
    private SourcePanelListView joinedGroupsList;
    private TextView recommendButton;
    private LinearLayout headerLayout;
    private String userId;
    private GroupStatusAdapter managedGroupsAdapter;
    private GroupListAdapter joinedGroupsAdapter;
    RelativeLayout topLayout;
    TextView hintView;
    ArrayList<GroupModel> recommendedGroups = new ArrayList<>();
    ArrayList<GroupModel> joinedGroups = new ArrayList<>();
    String groupId;
    String communityId;
    Handler handler = new Handler();
    /**
     * It is registered in onCreateView and unregistered in onDestroyView. The two calls must stay
     * paired, because unregisterReceiver throws for a receiver that is not registered.
     */
    private GroupsRefreshReceiver exitReceiver;

    /**支付**/
    final void payCommunity(GroupModel community) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "communitypay");
        // This uses getHxUsername, while loadGroups sends the userId read from prefStore.
        params.put("userid", MyApplication.getInstance().getHxUsername());
        // The community id comes from the communityId field, not from the argument; the argument
        // only reaches ChargeCheckCallback.
        params.put("communityid", communityId);
        ApiClient.request(
                params,
                new ChargeCheckCallback(MessagesGroupsFragment.this, community));
    }

    final void showGroups(ArrayList<GroupModel> myGroups,
                          ArrayList<GroupModel> otherGroups) {
        // This is skipped when an adapter already exists, so later calls with new lists change
        // nothing until reloadGroups resets it.
        if (managedGroupsAdapter == null) { // 管理圈
            managedGroupsAdapter = new GroupStatusAdapter(getActivity(), myGroups);
            managedGroupsList.setAdapter(managedGroupsAdapter);
            // Each click listener gets the same list object its adapter displays, so positions
            // line up.
            managedGroupsList.setOnItemClickListener(new RecommendGroupClickListener(
                    MessagesGroupsFragment.this, myGroups));
        }

        if (joinedGroupsAdapter == null) { // 已经加入的圈子
            joinedGroupsAdapter = new GroupListAdapter(getActivity(), otherGroups);
            joinedGroupsList.setAdapter(joinedGroupsAdapter);
            joinedGroupsList.setOnItemClickListener(new MyGroupClickListener(
                    MessagesGroupsFragment.this, otherGroups));
            // A refresh is posted 2000 ms later, once for each rebuild of the joined-groups
            // adapter.
            handler.postDelayed(new RefreshGroupsRunnable(MessagesGroupsFragment.this), 2000L);
        }
    }

    public void loadGroups() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getcommunitylist");
        params.put("userid", userId);
        // The progress dialog is shown before the request and is not dismissed in this method.
        DialogUtil.showProgress(getActivity(), null);
        ApiClient.request(params,
                new GroupsResponseCallback(MessagesGroupsFragment.this));
    }

    void reloadGroups() {
        if (managedGroupsAdapter != null) { // 管理的群组
            // Clearing first empties the visible panels while the new lists load.
            managedGroupsAdapter.clearGroups();
        }

        if (joinedGroupsAdapter != null) {
            joinedGroupsAdapter.clearGroups();
        }

        // Nulling both adapters lets the next showGroups build fresh ones.
        managedGroupsAdapter = null;
        joinedGroupsAdapter = null;
        loadGroups();// 加载群组
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request 1 comes from the recommend button, and only RESULT_OK triggers a reload.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    reloadGroups();
                }

                break;
            case 2: // 付款的返回
                // Any result other than RESULT_OK, including a cancel, shows the failure message.
                if (resultCode == Activity.RESULT_OK) {
                    DialogUtil.showMessage(getActivity(), "蚁圈付款成功");
                } else {
                    DialogUtil.showMessage(getActivity(), "蚁圈付款失败");
                }

                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_recommend:
                // 查找圈子

                startActivityForResult(new Intent(getActivity(),
                        RecommendedGroupActivity.class), 1);

                break;

            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_groups,null);
        managedGroupsList = (SourcePanelListView) view
                .findViewById(R.id.my_circles_list);
        joinedGroupsList = (SourcePanelListView) view
                .findViewById(R.id.my_other_groups_list);
        headerLayout = (LinearLayout) view.findViewById(R.id.header_layout);

        recommendButton = (TextView) view.findViewById(R.id.btn_recommend);
        topLayout = (RelativeLayout) view.findViewById(R.id.top_layout);
        hintView = (TextView) view.findViewById(R.id.txt_hint);
        recommendButton.setOnClickListener(this);
        // The id is read here, before onViewCreated calls loadGroups, so the first request carries
        // it.
        userId = MyApplication.instance.prefStore.getUserId();
        exitReceiver = new GroupsRefreshReceiver(this);

        // 注册刷新广播
        IntentFilter filter = new IntentFilter("exit_community");

        // The receiver is registered on the host activity, so onDestroyView must unregister it
        // from that same activity.
        getActivity().registerReceiver(exitReceiver, filter);
        return view;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(exitReceiver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, so a recreated view fetches the lists again.
        loadGroups();
    }
}
