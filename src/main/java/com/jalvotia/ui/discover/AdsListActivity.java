/*
 * Shows a paged list of alliances, optionally filtered by industry. onCreate requests the industry
 * list and the first page back to back, without waiting for either. The industry label opens
 * industryPicker only when it is non-null. Paging mirrors the activity list: onRefresh resets
 * pageNumber to 1, and onAlliancesLoaded replaces the list on page 1, appends otherwise, and then
 * advances the page.
 */
package com.jalvotia.ui.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.AdsListAdapter;
import com.jalvotia.custom.MyXlistview;
import com.jalvotia.model.AdsListMore;
import com.jalvotia.model.Choose;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.widget.IndustryPicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView.IXListViewListener;

public class AdsListActivity extends BaseActivity implements OnClickListener,
		IXListViewListener {
	private ImageButton backButton;
	private MyXlistview listView;
	int pendingLoad;
	List<Choose> industries = new ArrayList<Choose>();
	/**
	 * An empty string means no industry filter; it is sent with every page request.
	 */
	String industryId = "";
	private int pageNumber = 1;
	AdsListAdapter adapter = null;
	ArrayList<AdsListMore> alliances = new ArrayList<AdsListMore>();
	/**
	 * Five rows per page; a shorter page turns pull-to-load off.
	 */
	private int pageSize = 5;
	IndustryPicker industryPicker;
	TextView industryLabel;

	private void loadIndustries() {
		// The loading indicator is shown only for the industry request, not for page requests.
		DialogUtil.showLoading(this, null);
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getindustrylist");
		ApiClient.request(params,
				new IndustryListResponseHandler(this));
	}

	private void loadAlliances(String industry) {
		Map<String, String> params = new HashMap<String, String>();
		// A null or empty industry is sent as an empty string, so the key is always present.
		String mindustry = TextUtils.isEmpty(industry) ? "" : industry;
		params.put("acttype", "getalliancelist");
		params.put("startpage", String.valueOf(pageNumber));
		params.put("industryid", mindustry);
		params.put("pagecount", String.valueOf(pageSize));
		ApiClient.request(params,
				new AdsListResponseHandler(this));
	}

	/**
	 * With pageSize 5: page 1 returns 5 rows, so the list is replaced, load-more stays on and
	 * pageNumber becomes 2; page 2 returns 3 rows, so they are appended, load-more turns off and
	 * pageNumber becomes 3. An empty first page also shows a "no more" message.
	 */
	void onAlliancesLoaded(List<AdsListMore> result) {
		if (pageNumber == 1) {
			alliances.clear();
			alliances.addAll(result);
			if (adapter == null) {
				// The adapter wraps alliances itself, so later clear and addAll calls need only
				// notifyDataSetChanged; it and the pull listener are set up once.
				adapter = new AdsListAdapter(this, alliances);
				listView.setAdapter(adapter);
				listView.setXListViewListener(this);
				listView.setPullRefreshEnable(true);

			}
			if (result.size() < pageSize) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
			if (result.size() == 0) {
				DialogUtil.showMessage(this, "没有更多了...");
				if (pageNumber != 1) {
					pageNumber--;
				}
			}
			adapter.notifyDataSetChanged();
		} else {
			alliances.addAll(result);
			adapter.notifyDataSetChanged();
			if (result.size() < pageSize) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}

		}
		pageNumber++;
	}

	/**
	 * Stops both pull indicators, whichever one was running, and stamps the header with the
	 * current local time.
	 */
	final void finishListLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date()));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_list_layout);
		backButton = (ImageButton) findViewById(R.id.ads_detail_back);
		backButton.setOnClickListener(this);
		listView = (MyXlistview) findViewById(R.id.ads_list);
		TextView emptyView = new TextView(this);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView.setText("抱歉,未找到相关内容!");
		emptyView.setTextColor(getResources().getColor(R.color.darkgray));
		emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
				R.dimen.normal_text_size));
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setVisibility(View.GONE);
		((ViewGroup) listView.getParent()).addView(emptyView);
		// The empty view was added to the list's parent first because setEmptyView only toggles
		// its visibility.
		listView.setEmptyView(emptyView);
		// 初始化行业
		loadIndustries();
		loadAlliances(industryId);
		industryLabel = (TextView) findViewById(R.id.ads_list_text_industry);
		industryLabel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ads_list_text_industry: {
			// Taps do nothing until industryPicker has been assigned.
			if (industryPicker != null) {
				industryPicker.show();
			}

			break;
		}
		case R.id.ads_detail_back:
			finish();
			break;
		}
	}

	@Override
	public void onRefresh() {
		// Page 1 makes onAlliancesLoaded clear the list instead of appending.
		pageNumber = 1;
		loadAlliances(industryId);
	}

	@Override
	public void onLoadMore() {
		// Requests the page pageNumber already points to, since onAlliancesLoaded advanced it.
		loadAlliances(industryId);
	}
}
