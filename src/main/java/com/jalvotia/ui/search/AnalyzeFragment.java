/*
 * Contact search screen: it loads type "5" hot keywords as clickable chips, then pages keyword
 * search results into a pull-to-refresh list. Requests go out through ApiClient with one handler
 * per request, and the static onHotKeysLoaded and onContactsLoaded methods pass results to the
 * private showHotKeys and showContacts. The page field is the next page to ask for: showContacts
 * advances it after each result and onRefresh resets it to 1.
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

import com.jalvotia.R;
import com.jalvotia.adapter.AtContactAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.MyXlistview;
import com.jalvotia.model.AtContactModel;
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

public class AnalyzeFragment extends BaseSoftFragment implements View.OnClickListener,XListView.IXListViewListener {
	// the fragment initialization parameters
	private String param1Value;
	private String param2Value;
	private LinearLayout hotKeyContainer;
	private AtContactAdapter adapter;
	private List<AtContactModel> contacts;
	private MyXlistview listView;
	private int pageSize = 20;
	List<HotKey> hotKeys;
	EditText searchInput;
	/**
	 * Next page to request, starting at 1; only showContacts advances it and only onRefresh resets
	 * it.
	 */
	int page = 1;
	String keyword;
	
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
	 * Package-level entry to the private showContacts; the raw list is passed on unchecked, so its
	 * elements must be AtContactModel.
	 */
	static void onContactsLoaded(AnalyzeFragment fragment, List list){
		fragment.showContacts(list);
	}
	
	/**
	 * Requests the page held in the page field, not a parameter, as a type "5" search for the
	 * keyword, showing a loading dialog first; AnalyzeSearchHandler gets the response.
	 */
	private void searchContacts(String keyword){
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getsearchlist");
		params.put("type", "5");
		params.put("searchkey", keyword);
		params.put("startpage", String.valueOf(page));
		params.put("pagecount", String.valueOf(pageSize));
		DialogUtil.showLoading(getActivity(), null);
		ApiClient.request(params,new AnalyzeSearchHandler(this));
	}
	
	/**
	 * Page 1 replaces contacts and creates the adapter, listener and pull refresh on first use;
	 * later pages append and rely on that adapter, which exists because page only passes 1 after a
	 * first call here.
	 */
	private void showContacts(List<AtContactModel> range){
		if(page ==1 ){
			contacts.clear();
			contacts.addAll(range);
			if(adapter == null){
				adapter = new AtContactAdapter(getActivity(), contacts);
				listView.setAdapter(adapter);
				listView.setXListViewListener(this);
				listView.setPullRefreshEnable(true);
		
			}
			// Example with pageSize 20: 20 rows keep load-more on, 7 rows mark the last page and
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
			contacts.addAll(range);
			adapter.notifyDataSetChanged();
			if(range.size() < pageSize){
				listView.setPullLoadEnable(false);
			}else{
				listView.setPullLoadEnable(true);
			}
		}
		// Advancing here rather than in onLoadMore means the next request fetches the following
		// page; a refresh sets it back to 1.
		page++;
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
		// This later call wins over CENTER_VERTICAL, so the chip's final gravity is CENTER.
		presonName.setGravity(Gravity.CENTER);
		return presonName;
		
	}
	
	/**
	 * Stops both the refresh and load-more indicators and stamps the current time as the refresh
	 * label.
	 */
	final void finishLoading(){
		this.listView.stopRefresh();
		this.listView.stopLoadMore();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		java.util.Date accessTimeDate = new java.util.Date();
		this.listView.setRefreshTime(sdf.format(accessTimeDate));
	}

	static void search(AnalyzeFragment fragment, String keyword){
		fragment.searchContacts(keyword);
	}
	
	/**
	 * Lays out one clickable chip per hot key, starting a new row in hotKeyContainer when the
	 * running width would pass the display width in pixels; each chip's listener carries its own
	 * text.
	 */
	private void showHotKeys(List<HotKey> hotKeys){
		LinearLayout.LayoutParams rowLayout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

		 int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();

		float calculateWidth = 0;

		LinearLayout row = null;

		for (HotKey hotKey: hotKeys) {
			String text = hotKey.getName();
			 TextView presonName = createHotKeyView(text);
			// Chip width is the measured text plus 40, the 20-pixel left and right padding; the
			// running sum then adds 30 for the two 15-pixel side margins.
			float textWidth = ((presonName.getPaint().measureText(text) + 40));

			 calculateWidth = calculateWidth + (textWidth + 30);

			// The first chip always opens a row. Example: width 1080 and text 200 give 270 per
			// chip; sums 270, 540, 810 and 1080 fit, the fifth reaches 1350 > 1080, opens a new
			// row, and the sum restarts at 270.
			if(row == null||calculateWidth > width){
				calculateWidth = calculateWidth - calculateWidth + textWidth + 30;

				row = createHotKeyRow(rowLayout);
				 hotKeyContainer.addView(row);
			}

			row.addView(presonName);
			presonName.setOnClickListener(new AnalyzeHotKeyClickListener(this,text));

		}
	}
	
	/**
	 * Asks for type "5" hot keys behind a loading dialog; AnalyzeHotKeyHandler gets the response.
	 */
	private void loadHotKeys(){
		Map<String,String> param = new HashMap<String,String>();
		param.put("acttype", "gethotkeyslist");
		param.put("type", "5");
		DialogUtil.showLoading(getActivity(), null);
		ApiClient.request(param,new AnalyzeHotKeyHandler(this));
	}

	static void onHotKeysLoaded(AnalyzeFragment fragment, List list){
		fragment.showHotKeys(list);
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
		View vw = inflater.inflate(R.layout.fragment_analyze, container, false);
		
		setupUI(vw.findViewById(R.id.bar_layout));
		
		listView = (MyXlistview) vw.findViewById(R.id.my_xlistview);
		searchInput = (EditText) vw.findViewById(R.id.search_input);
		contacts = new ArrayList<AtContactModel>();
		vw.findViewById(R.id.back_btn).setOnClickListener(this);
		hotKeyContainer = (LinearLayout) vw.findViewById(R.id.hot_key_container);
		searchInput.setOnEditorActionListener(new AnalyzeEditorListener(this));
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
		// Resetting to 1 makes showContacts replace the list instead of appending.
		page = 1;
		this.searchContacts(keyword);
	}

	/**
	 * Sends the page field as it stands, because showContacts already advanced it after the
	 * previous result.
	 */
	@Override
	public void onLoadMore() {
		this.searchContacts(keyword);
	}
}
