/*
 * Drives the open search screen and works like the media screen, but uses type 4 and pages of 5.
 * Creating the view binds the search box and requests hot keywords through OpenHotKeyCallback,
 * which stores them and calls showHotKeys. Each chip gets an OpenHotKeyClickListener, which resets
 * currentPage to 1 and calls requestSearch. showAds takes a page of results and advances
 * currentPage. onLoadMore has no count check: paging ends only when a short page turns
 * pull-to-load off.
 */
package com.jalvotia.ui.search;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.AdsListAdapter;
import com.jalvotia.custom.MyXlistview;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.AdsListMore;
import com.jalvotia.model.HotKey;
import com.jalvotia.ui.primary.BaseSoftFragment;
import com.jalvotia.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView.IXListViewListener;

public class OpenFragment extends BaseSoftFragment implements OnClickListener, IXListViewListener {
	private String mParam1;
	private String mParam2;
	/**
	 * Next page to request, counted from 1. OpenHotKeyClickListener and onRefresh set it to 1, and
	 * showAds increments it after each page.
	 */
	int currentPage = 1;
	private LinearLayout hotKeyContainer;
	EditText searchInput;
	private MyXlistview xListView;
	AdsListAdapter adapter = null;
	ArrayList<AdsListMore> adsList = new ArrayList<AdsListMore>();
	List<HotKey> hotKeys;
	String keyword;
	/**
	 * Items per request. A reply shorter than 5 is treated as the last page.
	 */
	private int pageSize = 5;


	private LinearLayout createRowLayout(LayoutParams layoutParams) {
		LinearLayout linearLayout = new LinearLayout(getActivity());
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setGravity(Gravity.NO_GRAVITY);

		return linearLayout;
	}

	/**
	 * Sends a type 4 query with the keyword, currentPage and pageSize, and shows a progress dialog
	 * while it runs.
	 */
	void requestSearch(String keyword) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getsearchlist");
		params.put("type", "4");
		params.put("searchkey", keyword);
		params.put("startpage", String.valueOf(this.currentPage));
		params.put("pagecount", String.valueOf(this.pageSize));

		DialogUtil.showProgress(this.getActivity(), null);
		ApiClient.request(params, new OpenSearchHandler(this));
	}

	/**
	 * Page 1 refills adsList in place, so the adapter created on the first result stays bound to
	 * the same list; later pages append. With pageSize 5, a reply of 3 items disables pull-to-load
	 * and a reply of 5 keeps it enabled.
	 */
	void showAds(List<AdsListMore> ads) {
		if (currentPage == 1) {
			adsList.clear();
			adsList.addAll(ads);
			if (this.adapter == null) {
				this.adapter = new AdsListAdapter(getActivity(), adsList);
				this.xListView.setAdapter(adapter);
				this.xListView.setXListViewListener(this);
				this.xListView.setPullRefreshEnable(true);
			}
			if (ads.size() < this.pageSize) {
				xListView.setPullLoadEnable(false);
			} else {
				xListView.setPullLoadEnable(true);
			}
			// An empty first page shows a short no-data toast, and the list is left cleared.
			if (ads.size() == 0) {
				Toast.makeText(getContext(), "没有数据", Toast.LENGTH_SHORT).show();
			}

			adapter.notifyDataSetChanged();
		} else {
			this.adsList.addAll(ads);
			this.adapter.notifyDataSetChanged();
			if (ads.size() < this.pageSize) {
				xListView.setPullLoadEnable(false);
			} else {
				xListView.setPullLoadEnable(true);
			}
		}
		// Advances after every reply, including empty ones, so the next load-more asks for the
		// following page.
		currentPage++;
	}

	@SuppressWarnings("deprecation")
	private TextView createHotKeyView(String text) {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 15;
		layoutParams.rightMargin = 15;
		layoutParams.topMargin = 20;
		layoutParams.bottomMargin = 20;

		TextView textView = new TextView(getActivity());
		textView.setText(text);
		textView.setLayoutParams(layoutParams);
		textView.setBackgroundResource(R.drawable.bg_header);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(20, 15, 20, 15);
		textView.setFocusableInTouchMode(false);
		textView.setGravity(Gravity.CENTER);

		return textView;
	}

	private void bindSearchInput() {
		searchInput.setOnEditorActionListener(new OpenSearchEditorListener(this));
	}

	@SuppressWarnings("deprecation")
	void showHotKeys(List<HotKey> hotKeys) {
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		float currentRowWidth = 0;
		LinearLayout currentRowLayout = null;

		for (HotKey hotKey : hotKeys) {
			String word = hotKey.getName();
			TextView hotKeyView = createHotKeyView(word);
			// The text width plus 70 px of padding and margins. For example, 200 px of text gives
			// 270 px, so on a 540 px screen exactly two chips fill a row; the sum must exceed the
			// width before a new row opens.
			float hotKeyWidth = hotKeyView.getPaint().measureText(word) + 4 * 10 + 3 * 10;

			float rowWidth = currentRowWidth + hotKeyWidth;

			// Start a new row when the keyword does not fit into the screen width
			if (currentRowLayout == null || rowWidth > screenWidth) {
				currentRowLayout = createRowLayout(linearLayoutParams);
				this.hotKeyContainer.addView(currentRowLayout);
				currentRowWidth = hotKeyWidth;
			} else {
				currentRowWidth = rowWidth;
			}

			currentRowLayout.addView(hotKeyView);
			hotKeyView.setOnClickListener(new OpenHotKeyClickListener(this, word));
		}
	}

	/**
	 * Stops both pull animations and shows the current time as the last refresh time.
	 */
	final void onLoadComplete() {
		xListView.stopRefresh();
		xListView.stopLoadMore();
		xListView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	/**
	 * Requests the type 4 hot keyword list and shows a progress dialog for the call.
	 */
	private void requestHotKeys() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "gethotkeyslist");
		params.put("type", "4");

		DialogUtil.showProgress(this.getActivity(), null);
		ApiClient.request(params, new OpenHotKeyCallback(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString("param1");
			mParam2 = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The views are found before bindSearchInput and requestHotKeys run, because both use the
		// fields set here.
		View contentView = inflater.inflate(R.layout.fragment_open_search, container, false);

		setupUI(contentView.findViewById(R.id.ll_container));

		this.xListView = (MyXlistview) contentView.findViewById(R.id.lv_result_list);
		this.searchInput = (EditText) contentView.findViewById(R.id.tv_search_keyword);
		this.hotKeyContainer = (LinearLayout) contentView.findViewById(R.id.ll_hot_field);

		contentView.findViewById(R.id.iv_cancel_search).setOnClickListener(this);

		bindSearchInput();
		requestHotKeys();

		return contentView;
	}

	@Override
	public void onRefresh() {
		// Restarts from page 1 with the stored keyword, so the reply replaces the list.
		currentPage = 1;
		requestSearch(this.keyword);
	}

	@Override
	public void onLoadMore() {
		// Requests whatever page currentPage holds. Paging ends only when showAds sees a page
		// shorter than 5 and disables pull-to-load.
		requestSearch(this.keyword);
	}

	@Override
	public void onClick(View v) {
		// Only the cancel button id is matched; it finishes the host activity.
		switch (v.getId()) {
		case R.id.iv_cancel_search:
			this.getActivity().finish();
		}
	}
}
