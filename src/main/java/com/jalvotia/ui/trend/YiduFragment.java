/*
 * Shows the trend feed: a pull-to-refresh list under an auto-playing ad banner, plus a publish
 * button that requires login. onCreate sends the ad and feed requests before any view exists, and
 * setupBanner, handleTrendList and finishRefresh are the package-visible steps for applying
 * replies. The shared page counter drives paging. Refresh and a successful publish reset it to 1,
 * load-more raises it, and handleTrendList lowers it again when a later page comes back empty.
 * Pages hold 15 items, and a shorter page turns load-more off.
 */
package com.jalvotia.ui.trend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvotia.R;
import com.jalvotia.adapter.AdPagerAdapter;
import com.jalvotia.adapter.TrendAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.MyXlistview;
import com.jalvotia.model.AdListModel;
import com.jalvotia.model.ImageModel;
import com.jalvotia.model.Trend;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.user.LoginActivity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView.IXListViewListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.taptwo.android.widget.CircleFlowIndicator;
import org.taptwo.android.widget.ViewFlow;

@SuppressLint("ValidFragment")
public class YiduFragment extends Fragment implements View.OnClickListener, IXListViewListener {

	/**
	 * Null until onCreateView runs, even though the feed request is already sent in onCreate.
	 */
	private MyXlistview listView;
	private ViewFlow viewFlow;// 折叠广告活动条
	private TrendAdapter adapter;
	private RelativeLayout topLayout;
	private View headerView;
	/**
	 * 1-based page number sent as startpage. It is shared by refresh, load-more and the empty-page
	 * rollback in handleTrendList.
	 */
	private int page = 1;

	/**
	 * Set only when the host activity implements TrendMarker; otherwise it stays null.
	 */
	private TrendMarker listener;
	StringBuilder builder = new StringBuilder();
	String[] digits = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.release:
			if (MyApplication.getInstance().isLoggedIn()) {
				Intent intent = new Intent(getActivity(), ReleaseTrendActivity.class);
				// Request code 1 is matched in onActivityResult to reload the feed after
				// publishing.
				startActivityForResult(intent, 1);
			} else {
				// Login is opened without a result, so the feed is not reloaded when it returns.
				getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
			}
			break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The release screen sets RESULT_OK after a successful publish or upload, which triggers a
		// reload from page 1.
		if (resultCode == Activity.RESULT_OK && requestCode == 1) {
			onRefresh();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		// A host that does not implement TrendMarker leaves listener unset instead of failing.
		if (activity instanceof TrendMarker) {
			listener = (TrendMarker) activity;
		}
		super.onAttach(activity);
	}

	@Override
	public void onCreate(@Nullable Bundle bundle) {
		super.onCreate(bundle);
		// Both requests start before onCreateView builds the list, so their handling must cope
		// with the views not existing yet.
		loadAds();
		loadTrends();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup group,
			Bundle bundle) {
		// The header is inflated separately and later attached to the list as its first row.
		View contentView = inflater.inflate(R.layout.fragment_purse, null);
		headerView = inflater.inflate(R.layout.layout_trend_list_header, null);
		contentView.findViewById(R.id.release).setOnClickListener(this);
		listView = (MyXlistview) contentView.findViewById(R.id.xlistview);
		topLayout = (RelativeLayout) contentView.findViewById(R.id.topLayout);
		// The header is added here, before handleTrendList calls setAdapter, matching the order
		// that ListView headers need.
		listView.addHeaderView(headerView);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		// The fragment registers as the list's pull listener, so both gestures come back to
		// onRefresh and onLoadMore.
		listView.setOnScrollListener(new YiduScrollListener(this));
		return contentView;
	}

	public void scrollToTop() {
		listView.smoothScrollToPosition(0);
	}

	/**
	 * 在banner初始化
	 */
	@SuppressWarnings("deprecation")
	final void setupBanner(View contentView, List<AdListModel> imgList) {
		viewFlow = (ViewFlow) contentView.findViewById(R.id.viewflow);
		AdPagerAdapter adater = new AdPagerAdapter(getActivity(), imgList);
		// The ad list is given to the adapter and shown from position 0.
		viewFlow.setAdapter(adater, 0);
		CircleFlowIndicator indic = (CircleFlowIndicator) contentView
				.findViewById(R.id.viewflowindic);
		viewFlow.setFlowIndicator(indic);
		// Auto-advance interval passed to ViewFlow as 1000.
		viewFlow.setTimeSpan(1000);
		viewFlow.setmSideBuffer(imgList.size()); // 实际图片张数，
		viewFlow.setSelection(0); // 设置初始位置
		// The banner starts moving without a touch once set up.
		viewFlow.startAutoFlowTimer(); // 启动自动播放
	}

	/**
	 * 解析动态列表并绑定到列表视图
	 * @throws JSONException
	 */
	final void handleTrendList(JSONObject jObject) throws JSONException {
		// A reply without "dynamiclist" throws JSONException to the caller before the list is
		// touched.
		JSONArray jArray = jObject.getJSONArray("dynamiclist");
		Gson gson = new Gson();
		List<Trend> trendList = new ArrayList<>();
		for (int i = 0; i < jArray.length(); i++) {
			JSONObject itemObject = jArray.getJSONObject(i);
			Trend trend = gson.fromJson(itemObject.toString(), Trend.class);
			// Each item's "images" value is read as text and parsed with the List<ImageModel>
			// token. A missing key throws and aborts the whole page.
			Type imgList = new ImageListTypeToken2(this).getType();
			trend.setImageModelList((List<ImageModel>) gson.fromJson(itemObject.getString("images"), imgList));
			trendList.add(trend);
		}
		// The first reply creates the adapter whatever the page. Later page-1 replies replace the
		// data, and later pages are appended.
		if (adapter == null) {
			adapter = new TrendAdapter(getActivity(), trendList);
			listView.setAdapter(adapter);
		} else {
			if (page == 1) {
				adapter.setData(trendList);
			} else {
				if (trendList.size() == 0) {
					// An empty later page undoes the load-more step. For example, page 3 coming
					// back empty sets page to 2, so the next pull asks for 3 again.
					page--;
				} else {
					adapter.addData(trendList);
				}
			}
		}
		// 当获取到的数据量够"15"，就允许加载更多（上拉）
		if (trendList.size() < Integer.parseInt("15")) {
			// A page shorter than 15, such as 9 items, turns off pull-to-load; exactly 15 keeps it
			// on. This also applies to page 1, so a short first page blocks load-more.
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
	}

	/**
	 * 网络请求广告列表
	 */
	private void loadAds() {
		Map<String, String> requestMap = new HashMap<String, String>();
		requestMap.put("type", "0");
		requestMap.put("acttype", "getadlist");
		// The ad reply is handed to AdListResponseHandler along with this fragment.
		ApiClient.send(requestMap, new AdListResponseHandler(this));
	}

	/**
	 * 网络请求动态列表
	 */
	private void loadTrends() {
		Map<String, String> requestMap = new HashMap<>();
		// startpage carries the current page. pagecount 15 matches the threshold that
		// handleTrendList uses to decide on load-more.
		requestMap.put("startpage", String.valueOf(page));
		requestMap.put("pagecount", "15");
		requestMap.put("acttype", "getdynamiclist");
		ApiClient.send(requestMap, new DynamicListResponseHandler(this));
	}

	/**
	 * 停止刷新和加载更多，同时设置刷新时间
	 */
	final void finishRefresh() {
		// Both indicators are stopped because either gesture may have started the request.
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	@Override
	public void onLoadMore() {
		// page rises before the request is sent; handleTrendList lowers it again if that page is
		// empty.
		page++;
		loadTrends();
	}

	@Override
	public void onRefresh() {
		// Refresh always restarts from page 1, so handleTrendList replaces the data instead of
		// appending.
		page = 1;
		loadTrends();
	}
}
