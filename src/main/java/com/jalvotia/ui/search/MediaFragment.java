/*
 * Drives the media search screen. When its view is created, it binds the search box and requests
 * the hot keyword list through a MediaHotKeyHandler. showHotKeys lays a keyword list out as
 * wrapped rows of clickable chips, and each chip gets a MediaHotKeyClickListener. requestSearch
 * sends the keyword with a MediaSearchHandler. currentPage is the shared paging state:
 * requestSearch sends it as startpage, showNews replaces the list on page 1 or appends on later
 * pages and then advances it, and onRefresh resets it to 1.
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
import com.jalvotia.adapter.NewsAdapter;
import com.jalvotia.custom.MyXlistview;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.HotKey;
import com.jalvotia.model.NewsList;
import com.jalvotia.ui.primary.BaseSoftFragment;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView.IXListViewListener;

public class MediaFragment extends BaseSoftFragment implements OnClickListener, IXListViewListener {
	private String mParam1;
	private String mParam2;
	private LinearLayout hotKeyContainer;
	EditText searchInput;
	private MyXlistview xListView;
	private NewsAdapter newsAdapter;
	ArrayList<NewsList> newsList = new ArrayList<NewsList>();
	List<HotKey> hotKeys;
	/**
	 * Next page to request, counted from 1. After each reply, showNews leaves it one past the page
	 * just shown.
	 */
	int currentPage = 1;
	/**
	 * Items asked for per request. A reply with fewer items than this is taken as the last page.
	 */
	private int pageSize = 10;
	/**
	 * Result count that onLoadMore checks against. With the initial value of 10, after page 1
	 * currentPage is 2 and (2 - 1) * 10 = 10 reaches it, so load-more stops there.
	 */
	int totalCount = 10;
	String keyword;

	private LinearLayout createRowLayout(LayoutParams layoutParams) {
		LinearLayout linearLayout = new LinearLayout(getActivity());
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setGravity(Gravity.NO_GRAVITY);

		return linearLayout;
	}

	/**
	 * Builds a type 3 query from the keyword, currentPage and pageSize, shows a progress dialog
	 * and sends it. currentPage must be set before the call, 1 for a fresh search.
	 */
	void requestSearch(String keyword) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getsearchlist");
		params.put("type", "3");
		params.put("searchkey", keyword);
		params.put("startpage", String.valueOf(this.currentPage));
		params.put("pagecount", String.valueOf(this.pageSize));

		DialogUtil.showProgress(this.getActivity(), null);
		ApiClient.request(params, new MediaSearchHandler(this));
	}

	/**
	 * Page 1 clears the backing list and refills it in place, so the adapter bound to that list
	 * sees the new content; later pages append. Pull-to-load stays on only after a full page: with
	 * pageSize 10, a reply of 7 items turns it off and a reply of 10 keeps it on.
	 */
	void showNews(List<NewsList> news) {
		if (currentPage == 1) {
			newsList.clear();
			newsList.addAll(news);

			// The adapter and the list listeners are created on the first page-1 result only.
			// Refresh and load-more therefore become active after the first search.
			if (newsAdapter == null) {
				newsAdapter = new NewsAdapter(getActivity(), newsList);
				xListView.setXListViewListener(this);
				xListView.setPullRefreshEnable(true);
				xListView.setAdapter(newsAdapter);
			}

			if (news.size() < pageSize) {
				xListView.setPullLoadEnable(false);
			} else {
				xListView.setPullLoadEnable(true);
			}
			if (news.size() == 0) {
				ToastUtil.show(getActivity(), "没有数据");
			}

			newsAdapter.notifyDataSetChanged();
		} else {
			this.newsList.addAll(news);
			this.newsAdapter.notifyDataSetChanged();
			if (news.size() < this.pageSize) {
				xListView.setPullLoadEnable(false);
			} else {
				xListView.setPullLoadEnable(true);
			}
		}
		// Advances even after an empty or short page, so a new search must reset currentPage to 1
		// before requesting.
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
		searchInput.setOnEditorActionListener(new MediaSearchEditorListener(this));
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
			// The estimated width is the text width plus 70 px, which matches 40 px of horizontal
			// padding plus 30 px of margins. For example, 120 px of text counts as 190 px, so on a
			// 720 px screen three chips fit (570 px) and a fourth (760 px) opens a new row.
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
			hotKeyView.setOnClickListener(new MediaHotKeyClickListener(this, word));
		}
	}

	/**
	 * Ends both the refresh and load-more animations and stamps the list header with the current
	 * time in yyyy-MM-dd HH:mm:ss format.
	 */
	final void onLoadComplete() {
		xListView.stopRefresh();
		xListView.stopLoadMore();
		xListView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	/**
	 * Asks for the type 3 hot keyword list and shows a progress dialog while the request runs.
	 */
	private void requestHotKeys() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "gethotkeyslist");
		params.put("type", "3");

		DialogUtil.showProgress(this.getActivity(), null);
		ApiClient.request(params, new MediaHotKeyHandler(this));
	}

	@Override
	public void onClick(View v) {
		// Only the cancel button is handled; it finishes the host activity.
		if (v.getId() == R.id.iv_cancel_search) {
			this.getActivity().finish();
		}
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
		// The views are looked up before binding and requesting, because bindSearchInput uses
		// searchInput and showHotKeys fills hotKeyContainer.
		View contentView = inflater.inflate(R.layout.fragment_empty_search, container, false);

		setupUI(contentView.findViewById(R.id.ll_container));
		contentView.findViewById(R.id.iv_cancel_search).setOnClickListener(this);
		this.searchInput = (EditText) contentView.findViewById(R.id.tv_search_keyword);
		this.xListView = (MyXlistview) contentView.findViewById(R.id.lv_result_list);
		this.hotKeyContainer = (LinearLayout) contentView.findViewById(R.id.ll_hot_field);

		bindSearchInput();
		requestHotKeys();

		return contentView;
	}

	@Override
	public void onRefresh() {
		// Restarting at page 1 makes showNews replace the list instead of appending to it.
		currentPage = 1;
		requestSearch(this.keyword);
	}

	@Override
	public void onLoadMore() {
		// Load-more stops once the pages shown, (currentPage - 1) * pageSize, reach totalCount. For
		// example, page 3 with size 10 gives 20, which stops whenever totalCount is 20 or less.
		if ((currentPage - 1) * pageSize >= totalCount) {
			Toast.makeText(getActivity(), "没有更多了！", Toast.LENGTH_SHORT).show();
			onLoadComplete();
		} else {
			requestSearch(this.keyword);
		}
	}
}
