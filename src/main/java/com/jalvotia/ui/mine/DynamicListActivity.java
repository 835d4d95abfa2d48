/*
 * Shows one user's dynamics in a pull-to-refresh list that loads in pages. onCreate reads the
 * userid extra and loads page 1. onRefresh resets pageIndex to 1 and onLoadMore advances it; both
 * call loadTrends, whose DynamicListCallback receives this activity. parseTrends turns the
 * dynamiclist array into Trend objects and creates the adapter, replaces its data or appends to it
 * according to pageIndex.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.jalvotia.R;
import com.jalvotia.adapter.TrendAdapter;
import com.jalvotia.model.Trend;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 动态列表
 */
public class DynamicListActivity extends BaseActivity implements
		XListView.IXListViewListener, View.OnClickListener {
	private XListView listView;
	private TrendAdapter adapter;
	/**
	 * One-based page number, sent as startpage.
	 */
	private int pageIndex = 1;

	private String userId;

	/**
	 * Stops both the refresh and the load-more indicators, since either may be running, and stamps
	 * the refresh time.
	 */
	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	private void loadTrends(String userId) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("startpage", String.valueOf(pageIndex));
		// Page size; parseTrends compares the returned count with the same 15.
		map.put("pagecount", "15");
		map.put("userid", userId);
		map.put("acttype", "getdynamiclist");
		ApiClient.request(map, new DynamicListCallback(this));
	}

	void parseTrends(JSONObject object) throws JSONException {
		JSONArray array = object.getJSONArray("dynamiclist");
		JSONObject itemObject = null;
		Trend trend;
		Gson gson = new Gson();

		String json;
		List<Trend> trends = new ArrayList<Trend>();

		for (int i = 0; i < array.length(); i++) {
			itemObject = array.getJSONObject(i);
			json = itemObject.toString();
			trend = gson.fromJson(json, Trend.class);
			// 解析图片数组
			Type type = new ImageModelListTypeToken(this).getType();
			String str = itemObject.getString("images");
			trend.setImageModelList((List) gson.fromJson(str, type));
			trends.add(trend);
		}
		// The first response creates the adapter and only then registers this activity as the list
		// listener, so refresh and load-more are not delivered before the first page arrives.
		if (adapter == null) {
			adapter = new TrendAdapter(this, trends);
			listView.setAdapter(adapter);
			listView.setXListViewListener(this);
		} else {
			if (pageIndex == 1) {
				adapter.setData(trends);
			} else {
				// An empty later page steps pageIndex back, so the next load-more asks for the
				// same page again; for example, an empty page 3 leaves pageIndex at 2.
				if (trends.size() == 0) {
					pageIndex--;
				} else {
					adapter.addData(trends);
				}

			}
		}
		// 数量<15，则无需加载更多
		if (trends.size() < Integer.parseInt("15")) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back_button:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dynamic_list);
		findViewById(R.id.top_bar_back_button).setOnClickListener(this);
		listView = (XListView) findViewById(R.id.dynamic_list_view);
		userId = getIntent().getStringExtra("userid");
		loadTrends(userId);
	}

	@Override
	public void onRefresh() {
		pageIndex = 1;
		loadTrends(userId);
	}

	@Override
	public void onLoadMore() {
		pageIndex++;
		loadTrends(userId);
	}
}
