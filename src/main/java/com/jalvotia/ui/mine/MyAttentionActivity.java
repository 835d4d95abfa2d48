/*
 * Shows two paged lists of the user's relations: follows (type 0) and fans (type 1). Each list has
 * its own page counter, backing list, adapter and XListView. loadFollows requests one page, and
 * MyFollowResponseHandler receives the page and type. appendData merges a returned page into the
 * matching list, creating the adapter on first use. Tab, pull-refresh and cancel listeners are
 * separate classes that each hold this activity. Cancelling goes through showCancelDialog, then
 * deleteFollow, then a DeleteFollowResponseHandler that carries the type.
 */
package com.jalvotia.ui.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.AttentionAdapter;
import com.jalvotia.adapter.AttentionAdapter2;
import com.jalvotia.model.Attention;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class MyAttentionActivity extends BaseActivity implements
		OnClickListener {
	private RadioGroup tabGroup;
	/**
	 * followListView holds type 0 and fansListView holds type 1.
	 */
	XListView followListView, fansListView;
	List<Attention> followList = new ArrayList<Attention>();
	List<Attention> fansList = new ArrayList<Attention>();
	/**
	 * Both adapters are created lazily by the first appendData call for their type.
	 */
	AttentionAdapter fansAdapter;
	AttentionAdapter2 followAdapter;
	/**
	 * Each counter is the next page to request. It starts at 1 and is increased by appendData
	 * after each append. A value of 1 means the list is replaced rather than appended.
	 */
	int followPage = 1;
	int fansPage = 1;
	/**
	 * The page size. A page with fewer items than this turns off pull-to-load for that list.
	 */
	private int pageCount = 20;

	private void initViews() {
		this.findViewById(R.id.back).setOnClickListener(this);
		tabGroup = (RadioGroup) this.findViewById(R.id.tab_group);
		followListView = (XListView) this
				.findViewById(R.id.follow_listview);
		fansListView = (XListView) this.findViewById(R.id.fans_listview);
	}

	/**
	 * Without a user id, a toast is shown and no request is sent, so no response handler runs.
	 */
	void loadFollows(int type, final int page) {
		Map<String, String> argsMap = new HashMap<String, String>();
		argsMap.put("acttype", "getmyfollow");
		String userId = MyApplication.getInstance()
				.getHxUsername();
		if (userId == null) {
			Toast.makeText(getApplicationContext(), "无效的用户ID！",
					Toast.LENGTH_SHORT).show();
			return;
		}
		argsMap.put("userid", userId);
		argsMap.put("type", String.valueOf(type));
		argsMap.put("startpage", String.valueOf(page));
		argsMap.put("pagecount", String.valueOf(pageCount));
		ApiClient.request(argsMap, new MyFollowResponseHandler(
				this, page, type));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		}
	}

	/**
	 * These fields are set when the activity is constructed, before onCreate. Each listener gets a
	 * reference to this activity.
	 */
	private RadioGroup.OnCheckedChangeListener tabListener = new AttentionTabCheckedListener(MyAttentionActivity.this);

	private XListView.IXListViewListener followListListener = new AttentionFirstPageRefreshListener(MyAttentionActivity.this);
	private XListView.IXListViewListener fansListListener = new AttentionSecondPageRefreshListener(MyAttentionActivity.this);

	private void bindListeners() {
		tabGroup.setOnCheckedChangeListener(tabListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_attention);
		brighten();
		this.initViews();
		this.bindListeners();
		// Only the follow list, page 1, is loaded at start.
		loadFollows(0, followPage);
	}

	/**
	 * The confirm button's listener receives the follow id and list type. The other button's
	 * listener receives only the activity.
	 */
	final void showCancelDialog(final String followId, final int type) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				MyAttentionActivity.this);
		builder.setTitle("警告").setMessage("确定要取消关注吗？")
				.setPositiveButton("确定", new AttentionDeleteDialogListener(MyAttentionActivity.this, followId, type))
				.setNegativeButton("点错了", new AttentionDialogNoOpListener(MyAttentionActivity.this));
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	@SuppressWarnings("deprecation")
	final void appendData(List<Attention> items, int type) {
		switch (type) {
		case 0:
			if (followPage == 1) {
				followList.clear();
			}
			followList.addAll(items);
			followPage++;
			if (followAdapter != null) {
				followAdapter.notifyDataSetChanged();
			} else {
				followAdapter = new AttentionAdapter2(
						this, followList);
				followListView.setAdapter(followAdapter);
				// The size check below decides the final load-more state.
				followListView.setPullLoadEnable(true);
				followListView.setPullRefreshEnable(true);
				followListView.setXListViewListener(followListListener);
				followAdapter
						.setCancelListener(new FollowCancelFirstListener(MyAttentionActivity.this));
			}
			if (items.size() < pageCount)
				followListView.setPullLoadEnable(false);
			else
				followListView.setPullLoadEnable(true);
			break;
		case 1:
			if (fansPage == 1) {
				fansList.clear();
			}
			fansList.addAll(items);
			fansPage++;
			if (fansAdapter != null) {
				fansAdapter.notifyDataSetChanged();
			} else {
				fansAdapter = new AttentionAdapter(this,
						fansList);
				fansListView.setAdapter(fansAdapter);
				fansListView.setPullLoadEnable(true);
				fansListView.setPullRefreshEnable(true);
				fansListView.setXListViewListener(fansListListener);
				fansAdapter
						.setListener(new FollowCancelSecondListener(MyAttentionActivity.this));
			}
			if (items.size() < pageCount)
				fansListView.setPullLoadEnable(false);
			else
				fansListView.setPullLoadEnable(true);
			break;
		}

	}

	/**
	 * Shows a progress dialog and sends the delete request. The type tells the handler which list
	 * the follow came from.
	 */
	final void deleteFollow(String index, final int type) {
		Map<String, String> argsMap = new HashMap<String, String>();
		argsMap.put("acttype", "deletefollow");
		argsMap.put("followid", index);
		DialogUtil.showProgressDialog(this, "请稍候……");
		ApiClient.request(argsMap, new DeleteFollowResponseHandler(
				MyAttentionActivity.this, type));
	}

	/**
	 * Stops the refresh and load-more indicators on both lists, whichever one loaded. Exceptions
	 * are printed.
	 */
	final void stopRefreshing() {
		try {
			followListView.stopRefresh();
			followListView.stopLoadMore();
			fansListView.stopRefresh();
			fansListView.stopLoadMore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
