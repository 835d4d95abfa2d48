/*
 * Shows a paged, searchable list of groups. Every load goes through searchGroups, which sends the
 * current page, page size and search key. The reply reaches showGroups through
 * GroupMoreListCallback. Page 1 replaces the list, and later pages append to it. onRefresh,
 * onLoadMore, the search listeners and a RESULT_OK from a child screen all change page or
 * searchKey and then call searchGroups again.
 */
package com.jalvotia.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.GroupStatusAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.MyXlistview;
import com.jalvotia.model.GroupModel;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView.IXListViewListener;

public class RecommendedGroupActivity extends BaseActivity implements
		OnClickListener,IXListViewListener {

	private ImageButton backButton;

	EditText searchEdit;
	ImageButton clearButton;
	private MyXlistview listView;
	private GroupStatusAdapter adapter;
	private String userId;
	/**
	 * 1-based page number sent as "startpage", reset to 1 on refresh and raised by one on
	 * load-more.
	 */
	private int page = 1;
	/**
	 * Rows requested per page; a reply shorter than this marks the last page.
	 */
	private int pageSize = 10;
	/**
	 * Set by SearchEditorActionListener; null until then, and sent as "".
	 */
	String searchKey;
	/**
	 * The adapter and GroupItemClickListener share this list, so it is cleared and refilled in
	 * place, never replaced.
	 */
	ArrayList<GroupModel> groups = new ArrayList<GroupModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_friendcircles);
		initViews();
		setupUI(findViewById(R.id.friendcircle_parent));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rb_back:
            this.finish();
			break;
		default:
			break;
		}
	}


	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Branches on resultCode, not requestCode, so RESULT_OK from any started activity
		// reloads the first page.
		switch (resultCode) {
		case RESULT_OK:
			onRefresh();
			break;
		default:
			break;
		}
	}
	

	@Override
	public void onLoadMore() {
		// page is raised before the request, so the reply is handled by the append branch of
		// showGroups.
		page++;
		searchGroups(searchKey);
	}

	@Override
	public void onRefresh() {
		// Going back to page 1 makes the next reply replace the list.
		page = 1;
		searchGroups(searchKey);
	}

    /**
     * Called from the network callback once per reply. The current value of page selects whether
     * to replace or append.
     */
    void showGroups(List<GroupModel> groups) {
		if (page==1) {
			this.groups.clear();
			this.groups.addAll(groups);
			// The adapter and list listeners are set up only once, on the first page-1 reply.
			if (adapter == null) {
				adapter = new GroupStatusAdapter(this,this.groups);
				listView.setAdapter(adapter);
				listView.setXListViewListener(this);
				listView.setPullRefreshEnable(true);
				listView.setOnItemClickListener(new GroupItemClickListener(this));
			}
			// Fewer rows than pageSize means no more pages. For example, 7 rows against a pageSize
			// of 10 turns load-more off.
			if(groups.size()<pageSize){
				listView.setPullLoadEnable(false);
			}else{
				listView.setPullLoadEnable(true);	
			}
			
			if(groups.size()==0&&page!=1){
				page--;
			}
			adapter.notifyDataSetChanged();
		}else{
			// Later pages add to the end of the existing rows.
			this.groups.addAll(groups);
			adapter.notifyDataSetChanged();
			if(groups.size()<pageSize){
				listView.setPullLoadEnable(false);
			}else{
				listView.setPullLoadEnable(true);	
			}
		}
	}

	/**
	 * Ends both pull animations, whichever one started the load, and stamps the current time as
	 * the last refresh.
	 */
	final void onLoadFinished() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date()));
	}

	public void initViews() {
		listView = (MyXlistview) findViewById(R.id.commons_listview);
		backButton = (ImageButton) findViewById(R.id.rb_back);
		
		// An empty-list message built in code.
		TextView emptyView = new TextView(this);
		emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		emptyView.setText("抱歉,未找到相关群!");
		emptyView.setTextColor(this.getResources().getColor(R.color.text_color_8));
		emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.font_size_13));
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setVisibility(View.GONE);
		((ViewGroup)listView.getParent()).addView(emptyView);
		listView.setEmptyView(emptyView);
		
		backButton.setOnClickListener(this);
		// The logged-in user's id is kept for the "userid" request parameter.
		userId = MyApplication.getInstance().getHxUsername();
		
		searchEdit = (EditText) findViewById(R.id.search);
		searchEdit.setHint("搜索蚁圈名称");
		clearButton = (ImageButton) findViewById(R.id.search_clear);
		clearButton.setOnClickListener(new SearchClickListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
		
		// Loads the first page with no search key as soon as the views are ready.
		searchGroups(searchKey);
	}
	
	void searchGroups(String searchKey) {
		Map<String, String> params = new HashMap<String, String>();
		// A null or empty key is sent as "", searching with no filter.
		String key = TextUtils.isEmpty(searchKey) ? "" : searchKey;
		params.put("acttype", "getmorecommunitylist");
		params.put("userid", userId);
		params.put("type", "0");
		params.put("searchkey", key);
		params.put("startpage", String.valueOf(page));
		params.put("pagecount", String.valueOf(pageSize));
		ApiClient.request(params, new GroupMoreListCallback(this));
	}

}
