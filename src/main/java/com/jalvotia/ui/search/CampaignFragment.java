/*
 * Activity search screen: it shows type "2" hot keyword chips, then pages keyword results into a
 * pull-to-refresh list backed by the activities field. showActivities advances pageNumber after
 * each result, and page 1 replaces the list while later pages append. onLoadMore also refuses to
 * request once totalCount rows are covered. Results enter through the static onActivitiesLoaded
 * and onHotKeysLoaded methods.
 */
package com.jalvotia.ui.search;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.ActivityListAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.MyXlistview;
import com.jalvotia.model.ActivityList;
import com.jalvotia.model.HotKey;
import com.jalvotia.ui.primary.BaseSoftFragment;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class CampaignFragment extends BaseSoftFragment implements View.OnClickListener,XListView.IXListViewListener {
	// the fragment initialization parameters
	private String param1Value;
	private String param2Value;
	private LinearLayout hotKeyContainer;
	private ActivityListAdapter adapter;
	private MyXlistview listView;
	/**
	 * Ten rows per page; also the multiplier in onLoadMore's totalCount check.
	 */
	private int pageSize = 10;
	List<HotKey> hotKeys;
	EditText searchInput;
	/**
	 * Bounds load more: onLoadMore stops once (pageNumber - 1) * pageSize reaches this.
	 */
	int totalCount;
	String keyword;
	/**
	 * Next page to request; showActivities advances it and onRefresh resets it to 1.
	 */
	int pageNumber = 1;
	/**
	 * Created with the fragment, so showActivities can clear and fill it before any adapter
	 * exists; the adapter is then built on this list.
	 */
	ArrayList<ActivityList> activities = new ArrayList<ActivityList>();

	/**
	 * create row for one line
	 */
	private LinearLayout createHotKeyRow(LinearLayout.LayoutParams rowLayout){
		LinearLayout row = new LinearLayout(getActivity());
		row.setLayoutParams(rowLayout);
		row.setGravity(Gravity.NO_GRAVITY);

		return row;
	}

	/**
	 * Package-level entry to the private showActivities; the raw list is passed unchecked, so its
	 * elements must be ActivityList.
	 */
	static void onActivitiesLoaded(CampaignFragment fragment, List list){
		fragment.showActivities(list);
	}

	/**
	 * Sends pageNumber, page size and the key parameter as a type "2" search without a loading
	 * dialog; CampaignSearchHandler gets the response.
	 */
	private void searchActivities(String key){


		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getsearchlist");
		params.put("type", "2");
		params.put("searchkey", key);
		params.put("startpage", String.valueOf(pageNumber));
		params.put("pagecount", String.valueOf(pageSize));
		ApiClient.request(params,new CampaignSearchHandler(this));
	}
	
	/**
	 * 创建热门搜索 按钮
	 */
	private TextView createHotKeyView(final String text){
		LinearLayout.LayoutParams keyLayout =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		keyLayout.leftMargin = 15;
		keyLayout.rightMargin = 15;
		keyLayout.topMargin = 20;
		keyLayout.bottomMargin = 20;

		TextView presonName = new TextView(getActivity());
		presonName.setText(text);
		presonName.setLayoutParams(keyLayout);
		presonName.setBackgroundResource(R.drawable.hot_key_round_btn);
		presonName.setGravity(Gravity.CENTER_VERTICAL);
		presonName.setPadding(20, 15, 20, 15);
		presonName.setFocusableInTouchMode(false);
		// This later call overrides CENTER_VERTICAL, so the gravity ends up CENTER.
		presonName.setGravity(android.view.Gravity.CENTER);
		return presonName;
		
	}
	
	private void bindSearchAction(){
		searchInput.setOnEditorActionListener(new CampaignSearchEditorListener(this));
	}

	static void search(CampaignFragment fragment, String key){
		fragment.searchActivities(key);
	}


	/**
	 * Page 1 replaces the list and wires the adapter, listener and pull refresh once; later pages
	 * append to the same list and rely on the adapter made for page 1.
	 */
	private void showActivities(List<ActivityList> range){
		if(pageNumber == 1){
			activities.clear();
			activities.addAll(range);
			if(adapter == null){
				adapter = new ActivityListAdapter(getActivity(), activities);
				listView.setXListViewListener(this);
				listView.setPullRefreshEnable(true);
				listView.setAdapter(adapter);
			}


			// Example with pageSize 10: 10 rows keep load-more on, 4 rows mark the last page and
			// turn it off.
			if(range.size() < pageSize){
				listView.setPullLoadEnable(false);
			}else{
				listView.setPullLoadEnable(true);
			}

			if(range.size() == 0){
				ToastUtil.show(getActivity(), "没有数据");
			}
			adapter.notifyDataSetChanged();
		}else{
			activities.addAll(range);
			adapter.notifyDataSetChanged();
			if(range.size() < pageSize){
				listView.setPullLoadEnable(false);
			}else{
				listView.setPullLoadEnable(true);
			}
		}
		// Advanced after every result, so both onLoadMore's totalCount check and the next request
		// see the following page.
		pageNumber ++;

	}
	/**
	 * Places one chip per hot key, starting a new row in hotKeyContainer when the running width
	 * would pass the display width; each chip's listener keeps its text.
	 */
	private void showHotKeys(List<HotKey> hotKeys){
		LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();

		float calculateWidth = 0;

		LinearLayout row = null;

		for (HotKey hotKey: hotKeys) {
			String text = hotKey.getName();
			TextView presonName = createHotKeyView(text);
			float textWidth = ((presonName.getPaint().measureText(text) + 40));

			calculateWidth = calculateWidth + (textWidth + 30);

			// The first chip always opens a row. Example: width 1080 and text 200 give 270 per
			// chip; sums up to 1080 fit, the fifth chip reaches 1350, opens a new row and restarts
			// the sum at 270.
			if(row == null||calculateWidth > width){
				calculateWidth = calculateWidth - calculateWidth + textWidth + 30;

				row = createHotKeyRow(rowLayout);
				hotKeyContainer.addView(row);
			}

			row.addView(presonName);
			presonName.setOnClickListener(new CampaignHotKeyClickListener(this,text));

		}
	}
	
	/**
	 * Stops both indicators and stamps the current time; onLoadMore also calls it when it sends no
	 * request, so the load-more indicator still closes.
	 */
	final void finishLoading(){
		this.listView.stopRefresh();
		this.listView.stopLoadMore();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date accessTimeDate = new java.util.Date();
		this.listView.setRefreshTime(sdf.format(accessTimeDate));
	}

	/**
	 * Package-level entry to showHotKeys; elements must be HotKey.
	 */
	static void onHotKeysLoaded(CampaignFragment fragment, List list){
		fragment.showHotKeys(list);
	}
	
	/**
	 * Requests type "2" hot keys behind a loading dialog; CampaignHotKeyHandler gets the response.
	 */
	private void loadHotKeys(){
		Map<String,String> param = new HashMap<String, String>();
		param.put("acttype", "gethotkeyslist");
		param.put("type", "2");
		DialogUtil.showLoading(getActivity(), null);
		ApiClient.request(param,new CampaignHotKeyHandler(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			param1Value = getArguments().getString("param1");
			param2Value = getArguments().getString("param2");
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View vw = inflater.inflate(R.layout.fragment_campaign, container, false);
		
		setupUI(vw.findViewById(R.id.bar_layout));
		searchInput = (EditText) vw.findViewById(R.id.search_input);
		listView = (MyXlistview) vw.findViewById(R.id.my_xlistview);
		vw.findViewById(R.id.back_btn).setOnClickListener(this);
		hotKeyContainer = (LinearLayout) vw.findViewById(R.id.hot_key_container);
		bindSearchAction();
        loadHotKeys();
		return vw;
	}



	@Override
	public void onClick(View view) {
		if(view.getId() == R.id.back_btn){
			getActivity().finish();
		}
	}

	@Override
	public void onRefresh() {
		// Resetting to 1 makes showActivities replace the list rather than append to it.
		this.pageNumber = 1;
		this.searchActivities(this.keyword);
	}

	@Override
	public void onLoadMore() {
		// Example: pageNumber 3 after two pages of 10 and totalCount 20 gives 20 >= 20, so no
		// request is sent.
		if((this.pageNumber - 1) * this.pageSize >= totalCount){
			Toast.makeText(getActivity(), "没有更多了！", Toast.LENGTH_SHORT).show();
			finishLoading();
		}else{
			this.searchActivities(this.keyword);
		}
	}
}
