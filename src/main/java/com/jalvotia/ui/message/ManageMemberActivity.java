package com.jalvotia.ui.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.GroupMemberModel;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 管理圈成员界面
 */
public class ManageMemberActivity extends BaseActivity implements
        View.OnClickListener {

    private ListView memberList;

    private ImageButton backButton;
    MemberListAdapter memberAdapter;
    ImageLoader imageLoader;
    private String communityId;
    private String userId;
    EditText searchEdit;
    ImageButton clearButton;
    List<GroupMemberModel> allMembers = new ArrayList<>();
    List<GroupMemberModel> filteredMembers = new ArrayList<>();

    /**设置搜索监听**/
    private TextWatcher searchWatcher = new SearchTextWatcher(this);

    /**设置成员**/
    final void setMembers(List<GroupMemberModel> members) {
        // Null leaves the lists and the adapter untouched. Members are appended, so calling this
        // twice duplicates every entry.
        if (members != null) {
            allMembers.addAll(members);
            filteredMembers.addAll(members);

            // The adapter is handed filteredMembers, while allMembers stays the full set that
            // search reads from.
            memberAdapter = new MemberListAdapter(ManageMemberActivity.this,
                    filteredMembers);

            memberList.setAdapter(memberAdapter);
            memberList.setOnItemClickListener(new MemberItemClickListener(
                    ManageMemberActivity.this));
        }
    }

    /**获取成员列表**/
    private void fetchMembers() {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getcommunitymember");
        params.put("communityid", communityId);
        params.put("userid", userId);
        ApiClient.request(params,
                new MemberListCallback(this));

        // Attached once per fetch; calling fetchMembers again would add a second listener to the
        // same field.
        searchEdit.addTextChangedListener(searchWatcher);
    }

    /**
     * Case-sensitive substring match over allMembers, kept in their original order. A member with
     * no name matches only an empty keyword, an empty keyword returns every member, and a null
     * keyword throws NullPointerException.
     */
    final List<GroupMemberModel> search(String keyword) {
        List<GroupMemberModel> searchedMembers = new ArrayList<>();

        for (int i = 0; i < allMembers.size(); i++) {
            GroupMemberModel member = allMembers.get(i);
            String memberName = TextUtils.isEmpty(member.getName()) ? ""
                    : member.getName();

            if (memberName.contains(keyword)) {
                searchedMembers.add(member);
            }
        }
        return searchedMembers;
    }

    public void initViews() {
        memberList = (ListView) findViewById(R.id.list);
        backButton = (ImageButton) findViewById(R.id.left_btn);
        imageLoader = ImageLoader.getInstance();
        // The chat username serves as the userid parameter of the member request.
        userId = MyApplication.getInstance().getHxUsername();

        communityId = getIntent().getStringExtra(
                "communityid");

        backButton.setOnClickListener(this);

        searchEdit = ((EditText) findViewById(R.id.et_search));
        searchEdit.setHint("搜索名称");

        clearButton = ((ImageButton) findViewById(R.id.search_clear));
        clearButton.setOnClickListener(new ClearSearchClickListener(this));

        // The empty view is added to the list's parent so that setEmptyView can show it; it stays
        // GONE until the list has no items.
        TextView emptyText = new TextView(this);

        ViewGroup.LayoutParams emptyParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        emptyText.setLayoutParams(emptyParams);

        emptyText.setText("暂无其他成员!");
        emptyText.setTextColor(getResources().getColor(R.color.mute_grey_color));
        emptyText.setTextSize(getResources().getDimension(R.dimen.font_size_bold_bg));
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setVisibility(View.GONE);

        ((ViewGroup) memberList.getParent()).addView(emptyText);
        memberList.setEmptyView(emptyText);

        // Runs last, because it uses searchEdit and the member request fills memberList.
        fetchMembers();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                this.finish();

                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_member);
        setupUI(findViewById(R.id.container));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); // 默认隐藏软键盘
        initViews();
    }

}
