/*
 * Shows the user's campaigns as a paged, pull-to-refresh list. loadCampaigns requests the current
 * page with a CampaignListResponseHandler. showCampaigns merges the returned items and increases
 * the page. onRefresh resets to page 1, and onLoadMore asks for another page only while totalCount
 * allows it.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.CampaignAdapter;
import com.jalvotia.model.Campaign;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class MyCampaignActivity extends BaseActivity implements OnClickListener,
		IXListViewListener {
	private XListView campaignList;
	private CampaignAdapter campaignAdapter;
	private List<Campaign> campaigns = new ArrayList<Campaign>();
	private int page = 1;
	private int pageSize = 20;
	/**
	 * Package-visible and starts at 0. It is compared in onLoadMore to decide whether more pages
	 * remain.
	 */
	int totalCount;

	private void loadCampaigns() {
		Map<String, String> argsMap = new HashMap<String, String>();
		argsMap.put("acttype", "getmyactivitylist");
		String userId = MyApplication.getInstance()
				.getHxUsername();
		// Without a user id, a toast is shown and no request is sent.
		if (userId == null) {
			Toast.makeText(this, "未获取到用户ID", Toast.LENGTH_SHORT).show();
			return;
		}
		argsMap.put("userid", userId);
		argsMap.put("startpage", String.valueOf(page));
		argsMap.put("pagecount", String.valueOf(pageSize));
		ApiClient.request(argsMap, new CampaignListResponseHandler(
				this));
	}

	final void showCampaigns(List<Campaign> result) {
		try {
			List<Campaign> items = result;
			// Page 1 replaces the list. The adapter and the refresh listener are created only the
			// first time.
			if (page == 1) {
				campaigns.clear();
				campaigns.addAll(items);
				if (campaignAdapter == null) {
					campaignAdapter = new CampaignAdapter(this,
							campaigns);
					campaignList.setAdapter(campaignAdapter);
					campaignList.setXListViewListener(this);
				}
			} else {
				// Later pages are appended to the adapter that page 1 created.
				campaigns.addAll(items);
				campaignAdapter.notifyDataSetChanged();
			}
			if (items.size() < pageSize)
				campaignList.setPullLoadEnable(false);
			else
				campaignList.setPullLoadEnable(true);
			// Increased only after a successful merge. For example, page 1 with 20 items leaves
			// page at 2.
			page++;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void stopListLoading() {
		campaignList.stopLoadMore();
		campaignList.stopRefresh();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_campaign);
		brighten();
		campaignList = (XListView) this.findViewById(R.id.list);
		this.findViewById(R.id.back).setOnClickListener(this);
		this.loadCampaigns();
	}

	@Override
	public void onRefresh() {
		this.page = 1;
		this.loadCampaigns();
	}

	@Override
	public void onLoadMore() {
		// More pages are requested only while (page - 1) × pageSize is below totalCount.
		if ((page - 1) * pageSize >= totalCount) {
			// For example, after two full pages page is 3, and (3 − 1) × 20 = 40. With totalCount
			// at 40, this toast appears and no request is sent.
			Toast.makeText(getApplicationContext(), "没有更多了！",
					Toast.LENGTH_SHORT).show();
			stopListLoading();
			return;
		}
		loadCampaigns();
	}

}
