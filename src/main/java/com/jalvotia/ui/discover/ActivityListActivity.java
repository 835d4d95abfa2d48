/*
 * Shows a paged list of activities from the server, filtered by sort order, category and city
 * chosen in three popup windows. onCreate builds the sort popup, wires the filter headers and
 * sends three requests in a row: cities, categories and the first page of activities. The type and
 * city popups exist only after showTypePopup and showCityPopup have run, so onClick ignores taps
 * on those headers until then. Paging state lives in pageNumber: onRefresh resets it to 1, and
 * onActivitiesLoaded replaces the list on page 1, appends otherwise, and then advances it.
 */
package com.jalvotia.ui.discover;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.ActivityListAdapter;
import com.jalvotia.adapter.CategoryAdapter;
import com.jalvotia.adapter.PopAdapter;
import com.jalvotia.model.ActivityList;
import com.jalvotia.model.PopModel;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

public class ActivityListActivity extends BaseActivity implements
		OnClickListener, IXListViewListener {
	private XListView listView;
	private RelativeLayout sortLayout;
	private RelativeLayout typeLayout;
	TextView sortLabel;
	TextView typeLabel;
	TextView regionLabel;
	private ImageButton backButton;
	PopupWindow sortPopup;
	PopupWindow typePopup;
	PopupWindow cityPopup;
	private ListView sortListView;
	private ListView typeListView;
	private ListView cityListView;
	/**
	 * Filter values sent with every list request; when one is empty, loadActivities sends "0" for
	 * the order and an empty string for category and city.
	 */
	String sortOrder;
	String categoryId;
	String cityId;
	int pendingIndex;
	/**
	 * The 1-based page to request next; onActivitiesLoaded increments it after each page, so once
	 * the first page arrives it is 2.
	 */
	private int pageNumber = 1;
	private int pageSize = 10;
	ArrayList<ActivityList> activities = new ArrayList<ActivityList>();
	private ActivityListAdapter adapter;
	/**
	 * Row labels of the sort popup (publish time, distance); a label's index here is its position
	 * in the popup list.
	 */
	private String[] sortOptions = { "发布时间", "距离远近" };

	private void loadActivities() {
		Map<String, String> params = new HashMap<String, String>();
		// Empty filters are replaced by defaults so every request carries all four filter keys.
		String myorder = TextUtils.isEmpty(sortOrder) ? "0" : sortOrder;
		String mcategoryId = TextUtils.isEmpty(categoryId) ? "" : categoryId;
		String mcityId = TextUtils.isEmpty(cityId) ? "" : cityId;
		Log.i("city", mcityId);
		params.put("acttype", "getactivitylist");
		params.put("order", myorder);
		params.put("categoryid", mcategoryId);
		params.put("cityid", mcityId);
		params.put("startpage", String.valueOf(pageNumber));
		params.put("pagecount", String.valueOf(pageSize));
		// The user id is sent only for a logged-in user; otherwise the key is left out.
		if (MyApplication.getInstance().isLoggedIn()) {
			params.put("userid", MyApplication.getInstance().getHxUsername());
		}
		DialogUtil.showLoading(this, null);
		ApiClient
				.request(params,
						new ActivityListCallback(this));
	}

	/**
	 * Builds the full-screen city popup from the given entries without showing it; onClick later
	 * shows it centered over the region label's parent.
	 */
	final void showCityPopup(Context context, final List<PopModel> data) {
		LayoutInflater flater = getLayoutInflater();
		final View pop = flater.inflate(R.layout.city_list_pop_layout, null);
		cityPopup = new PopupWindow(pop, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		final PopAdapter adapter = new PopAdapter(context, data);

		cityListView = (ListView) pop.findViewById(R.id.list);
		cityListView.setAdapter(adapter);
		// Highlights the first entry when the popup is first shown.
		adapter.selectItem(0);
		// A background drawable is set along with outside-touchable and focusable so a touch
		// outside the content can dismiss the popup.
		cityPopup.setOutsideTouchable(true);
		cityPopup.setBackgroundDrawable(new ColorDrawable(0x55555555));
		cityPopup.setAnimationStyle(android.R.style.Animation_Translucent);
		cityPopup.update();
		cityPopup.setTouchable(true);
		cityPopup.setFocusable(true);
		((TextView) pop.findViewById(R.id.btnCancel)).setOnClickListener(
				new DismissPopupClickListener(this));
		// Key events on the root view and taps on the cancel button go to dismiss listeners; row
		// taps go to PopItemClickListener with the same data and adapter the list shows.
		pop.setOnKeyListener(new DismissPopupKeyListener(this));
		cityListView.setOnItemClickListener(new PopItemClickListener(this,
				data, adapter));

	}

	/**
	 * Merges one page into activities. With pageSize 10: page 1 returns 10 rows, so the list is
	 * replaced, load-more stays on and pageNumber becomes 2; page 2 returns 4 rows, so they are
	 * appended, load-more turns off and pageNumber becomes 3.
	 */
	final void onActivitiesLoaded(List<ActivityList> data) {
		if (pageNumber == 1) {
			activities.clear();
			activities.addAll(data);
			// 活动列表适配器
			if (adapter == null) {
				// The adapter wraps the activities list itself, so later clear and addAll calls
				// need only notifyDataSetChanged; it and the pull listener are set up once, on the
				// first page-1 result.
				adapter = new ActivityListAdapter(getApplicationContext(),
						activities);
				listView.setXListViewListener(this);
				listView.setPullRefreshEnable(true);
				listView.setAdapter(adapter);
			}

			// A page shorter than pageSize is taken as the last one, so pull-to-load turns off; a
			// full page leaves it on.
			if (data.size() < pageSize) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
			if (data.size() == 0) {
				if (pageNumber != 1) {

					pageNumber--;
				}

			}
			adapter.notifyDataSetChanged();
		} else {
			activities.addAll(data);
			adapter.notifyDataSetChanged();
			if (data.size() < pageSize) {
				listView.setPullLoadEnable(false);
			} else {
				listView.setPullLoadEnable(true);
			}
		}
		pageNumber++;
	}

	private void loadCategories() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getactivitycategory");
		ApiClient.request(params,
				new ActivityCategoryCallback(this));
	}

	final void showTypePopup(Context context, List<PopModel> menuData) {
		// Prepends an "all types" entry to the caller's list, so position 0 in the item listener
		// is that entry and each real category sits one position higher.
		menuData.add(0, new PopModel("全部类型"));
		LayoutInflater inflat = getLayoutInflater();
		View view = inflat.inflate(R.layout.activity_type, null);
		typePopup = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		CategoryAdapter adapter = new CategoryAdapter(context, menuData);
		typeListView = (ListView) view.findViewById(R.id.lv_type);
		typeListView.setAdapter(adapter);
		typePopup.setOutsideTouchable(true);
		typePopup.setBackgroundDrawable(new ColorDrawable(0x55555555));
		typePopup.setAnimationStyle(android.R.style.Animation_Dialog);
		typePopup.update();
		typePopup.setTouchable(true);
		typePopup.setFocusable(true);
		view.setOnKeyListener(new ActivityListKeyListener(this));
		// Row taps receive the same list, including the added entry, so positions line up with the
		// adapter.
		typeListView.setOnItemClickListener(new ActivityListPopItemClickListener(this,menuData));
		view.setOnClickListener(new ActivityListPopDismissListener(this));
	}

	private void loadCities() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getcitylist");
		ApiClient.request(params,
				new CityListCallback(this));
	}

	/**
	 * Built in onCreate before any click listener is attached, which is why onClick uses sortPopup
	 * without a null check.
	 */
	private void showSortPopup() {
		LayoutInflater flater = getLayoutInflater();
		View sortView = flater.inflate(R.layout.activity_sort, null);
		sortPopup = new PopupWindow(sortView, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		SimpleAdapter adapter = new SimpleAdapter(this, buildSortData(),
				R.layout.activity_sort_item, new String[] { "text" },
				new int[] { R.id.activity_sort_item_text });

		sortListView = (ListView) sortView.findViewById(R.id.list);
		sortListView.setAdapter(adapter);
		sortPopup.setOutsideTouchable(true);
		sortPopup.setBackgroundDrawable(new ColorDrawable(0x55555555));
		sortPopup.setAnimationStyle(android.R.style.Animation_Dialog);
		sortPopup.update();
		sortPopup.setTouchable(true);
		sortPopup.setFocusable(true);
		sortView.setOnKeyListener(new DismissSecondPopupKeyListener(this));
		sortListView.setOnItemClickListener(new FilterItemClickListener(this));
		sortView.setOnClickListener(new DismissSecondPopupClickListener(this));

	}

	/**
	 * Wraps each sort label in a map under "text", the key SimpleAdapter binds to
	 * activity_sort_item_text; the result has two rows in sortOptions order.
	 */
	final List<Map<String, String>> buildSortData() {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		for (int i = 0; i < sortOptions.length; i++) {
			Map<String, String> item = new HashMap<String, String>();
			item.put("text", sortOptions[i]);
			result.add(item);
		}
		return result;
	}

	/**
	 * Stops both the refresh and the load-more indicators, whichever one was running, and stamps
	 * the header with the current local time.
	 */
	final void onListLoadFinished() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 选择排序方式
		case R.id.activity_list_layout_sort:
			if (sortPopup.isShowing()) {
				sortPopup.dismiss();
			} else {
				// Drops below the sort header, one pixel down.
				sortPopup.showAsDropDown(sortLayout, 0, 1);

			}
			break;
		// 选择活动类型
		case R.id.activity_list_layout_type:
			// The type popup exists only after showTypePopup has run, so earlier taps do nothing.
			if (typePopup == null) {
				break;
			}
			if (typePopup.isShowing()) {
				typePopup.dismiss();
			} else {
				typePopup.showAsDropDown(typeLayout, 0, 1);
			}

			break;
		// 选择地区
		case R.id.activity_list_text_region:
			if (cityPopup == null) {
				break;
			}
			if (cityPopup.isShowing()) {
				cityPopup.dismiss();
			} else {
				// Unlike the other two popups, the city popup is centered over the region label's
				// parent rather than dropped down.
				cityPopup.showAtLocation(
						(View) regionLabel.getParent(),
						Gravity.CENTER, 0, 0);
			}
			break;
		case R.id.ads_detail_back:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		showSortPopup();
		sortLayout = (RelativeLayout) findViewById(R.id.activity_list_layout_sort);
		typeLayout = (RelativeLayout) findViewById(R.id.activity_list_layout_type);
		sortLabel = (TextView) findViewById(R.id.activity_list_text_sort);
		typeLabel = (TextView) findViewById(R.id.activity_list_text_type);
		backButton = (ImageButton) findViewById(R.id.ads_detail_back);
		regionLabel = (TextView) findViewById(R.id.activity_list_text_region);
		listView = (XListView) findViewById(R.id.activity_listview);
		regionLabel.setText("全部");
		sortLabel.setText("发布时间");
		// Empty-state message, starting hidden; it goes into the list's parent because
		// setEmptyView only toggles the view's visibility and needs it in the layout.
		TextView emptyView = new TextView(this);
		emptyView.setLayoutParams(new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		emptyView.setText("抱歉,未找到相关活动!");
		emptyView.setTextColor(getResources().getColor(R.color.darkgray));
		emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(
				R.dimen.normal_text_size));
		emptyView.setGravity(Gravity.CENTER);
		emptyView.setVisibility(View.GONE);
		((ViewGroup) listView.getParent()).addView(emptyView);

		listView.setEmptyView(emptyView);
		sortLayout.setOnClickListener(this);
		typeLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		regionLabel.setOnClickListener(this);
		// 初始化城市
		loadCities();

		// 初始化活动类型
		loadCategories();
		// 初始化活动列表
		loadActivities();
	}

	@Override
	public void onRefresh() {
		// Page 1 makes onActivitiesLoaded clear the list instead of appending.
		pageNumber = 1;
		loadActivities();
	}

	@Override
	public void onLoadMore() {
		// Requests the page pageNumber already points to, since onActivitiesLoaded advanced it
		// after the previous page.
		loadActivities();
	}
}
