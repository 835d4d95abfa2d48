/*
 * Trend search screen: it shows type "1" hot keyword chips, then pages keyword searches into a
 * pull-to-refresh list. Search results arrive as raw JSON that showTrends decodes with Gson,
 * including each trend's nested images value. Paging here moves the other way from the contact and
 * activity searches: onLoadMore advances page before requesting, and showTrends steps it back when
 * a later page comes back empty.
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
import com.jalvotia.adapter.TrendAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.MyXlistview;
import com.jalvotia.model.HotKey;
import com.jalvotia.model.Trend;
import com.jalvotia.ui.primary.BaseSoftFragment;
import com.jalvotia.util.DialogUtil;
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

public class BusinessFragment extends BaseSoftFragment implements View.OnClickListener,XListView.IXListViewListener {
	// the fragment initialization parameters
	private String param1Value;
	private String param2Value;
	private LinearLayout hotKeyContainer;
	private TrendAdapter adapter;
	private MyXlistview listView;
	/**
	 * Rows requested per page; a shorter result marks the last page and turns load-more off.
	 */
	private int pageSize = 20;
	EditText searchInput;
	List<HotKey> hotKeys;
	String keyword;
	/**
	 * Page to request; onLoadMore raises it before the request and onRefresh resets it, so it
	 * names the page currently shown or loading.
	 */
	int page = 1;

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
	 * Package-level entry to the private showTrends; JSON errors from parsing propagate to the
	 * caller.
	 */
	static void onTrendsLoaded(BusinessFragment fragment, JSONObject result) throws JSONException{
		fragment.showTrends(result);
	}

	/**
	 * Hands editor actions on the search field to BusinessSearchEditorListener.
	 */
	private void bindSearchAction(){
		searchInput.setOnEditorActionListener(new BusinessSearchEditorListener(this));
	}

	/**
	 * Package-level entry to searchTrends for other classes in this package.
	 */
	static void search(BusinessFragment fragment, String keyword){
		fragment.searchTrends(keyword);
	}

	static void onHotKeysLoaded(BusinessFragment fragment, List list){
		fragment.showHotKeys(list);
	}

	/**
	 * Requests type "1" hot keys behind a loading dialog; BusinessHotKeyHandler gets the response.
	 */
	private void loadHotKeys(){
		Map<String,String> param = new HashMap<String, String>();
		param.put("acttype", "gethotkeyslist");
		param.put("type", "1");
		DialogUtil.showLoading(getActivity(), null);
		ApiClient.request(param,new BusinessHotKeyHandler(this));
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
		presonName.setGravity(Gravity.CENTER);
		return presonName;

	}

	/**
	 * Lays out one chip per hot key, opening a new row in hotKeyContainer whenever the running
	 * width would pass the display width in pixels; each chip's click listener keeps its text.
	 */
	private void showHotKeys(List<HotKey> hotKeys){
		LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();

		float calculateWidth = 0;

		LinearLayout row = null;

		for (HotKey hotKey: hotKeys) {
			String text = hotKey.getName();
			TextView presonName = createHotKeyView(text);
			// Measured text plus 40 for the 20-pixel side padding; the running sum adds a further
			// 30 for the two 15-pixel margins.
			float textWidth = ((presonName.getPaint().measureText(text) + 40));

			calculateWidth = calculateWidth + (textWidth + 30);

			// The first chip always opens a row. Example: width 1080 and text 200 give 270 per
			// chip; four chips sum to exactly 1080 and fit, the fifth reaches 1350, opens a new
			// row and restarts the sum at 270.
			if(row == null||calculateWidth > width){
				calculateWidth = calculateWidth - calculateWidth + textWidth + 30;

				row = createHotKeyRow(rowLayout);
				hotKeyContainer.addView(row);
			}

			row.addView(presonName);
			presonName.setOnClickListener(new BusinessHotKeyClickListener(this,text));

		}
	}

	/**
	 * Sends the current page, page size and keyword as a type "1" search without a loading dialog;
	 * BusinessSearchHandler gets the response.
	 */
	private void searchTrends(String keyword){
		Map<String,String> params = new HashMap<String,String>();
		params.put("startpage", String.valueOf(page));
		params.put("pagecount", String.valueOf(pageSize));
		params.put("searchkey", keyword);
		params.put("type", "1");
		params.put("acttype", "getsearchlist");
		ApiClient.request(params,new BusinessSearchHandler(this));
	}

	/**
	 * Reads the "dynamiclist" array from the response; a missing key or a non-object entry throws
	 * JSONException to the caller.
	 */
	private void showTrends(JSONObject result) throws JSONException{
		JSONArray dynamicList = result.getJSONArray("dynamiclist");
		// An empty list toasts and turns off load-more. On page 1 it clears the rows; on later pages it steps page back.
		if(dynamicList.length() ==  0){
			Toast.makeText(getActivity(), "没有数据！", Toast.LENGTH_SHORT).show();
			listView.setPullLoadEnable(false);
			if(adapter != null){
				if(page == 1){
					adapter.setData(new ArrayList<Trend>());
				}else{
					page-- ;
				}
			}
		}else{
			Gson gson = new Gson();
			Trend trend;

			List<Trend> trends = new ArrayList<Trend>();
			JSONObject jsonTrend;
			for(int i = 0;i < dynamicList.length();i ++){
				jsonTrend = dynamicList.getJSONObject(i);
				// Each entry is decoded twice: the whole object into Trend, then its "images"
				// value, read as text, into a list typed by BusinessImageListType; a missing
				// "images" key throws.
				trend = gson.fromJson(jsonTrend.toString(), Trend.class);
				Type fsDownImageModelType = new BusinessImageListType(this).getType();
				List trendImages;
				trendImages = gson.fromJson(jsonTrend.getString("images"), fsDownImageModelType);
				trend.setImageModelList(trendImages);
				trends.add(trend);
			}

			// Example with pageSize 20: a 20-entry page keeps load-more on, 12 entries mark the
			// last page.
			if(trends.size()  < this.pageSize ){
				listView.setPullLoadEnable(false);
			}else{
				listView.setPullLoadEnable(true);
			}

			// The adapter is built from the first non-empty result whatever the page; after that
			// page 1 replaces the data and later pages append.
			if(adapter == null){
				adapter = new TrendAdapter(getActivity(),trends);
				listView.setAdapter(adapter);
				listView.setXListViewListener(this);
			}else{
				if(page == 1){
					adapter.setData(trends);
				}else{
					if(trends.size() == 0){
						page-- ;
					}else{
						adapter.addData(trends);
					}

				}

			}
		}
	}

	/**
	 * Stops both list indicators and sets the refresh label to a fixed text rather than a
	 * timestamp.
	 */
	final void finishLoading(){
		this.listView.stopRefresh();
		this.listView.stopLoadMore();
		this.listView.setRefreshTime("刚刚");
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
		View vw = inflater.inflate(R.layout.fragment_business, container, false);
		
		setupUI(vw.findViewById(R.id.bar_layout));

		listView = (MyXlistview) vw.findViewById(R.id.my_xlistview);
		searchInput = (EditText) vw.findViewById(R.id.search_input);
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
		// Resetting to 1 makes showTrends replace the adapter data.
		page = 1;
		searchTrends(keyword);
	}

	@Override
	public void onLoadMore() {
		// Raised before the request, so showTrends sees the new page and steps it back if that
		// page is empty while an adapter exists.
		page ++;
		searchTrends(keyword);
	}
}
