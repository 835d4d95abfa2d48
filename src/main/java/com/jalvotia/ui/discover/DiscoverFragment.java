/*
 * Builds the discover tab: a pull-to-refresh scroll view whose single header holds a slide show,
 * shortcut buttons and three containers that are filled with news, activity and ad rows.
 * onViewCreated wires the views and issues the first getfoundlist request through ApiClient with a
 * RecommendListResponseHandler that is given this fragment. The add*Items methods are
 * package-visible and turn JSON lists into inflated rows, tagging each row so its click listener
 * can tell which item it stands for. onRefresh empties the containers and their backing lists,
 * refreshes the slide show and issues the same request again.
 */
package com.jalvotia.ui.discover;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.AvatarAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.SlideShowView;
import com.jalvotia.custom.XScrollView;
import com.jalvotia.custom.XScrollView.IXScrollViewListener;
import com.jalvotia.model.Avatar;
import com.jalvotia.model.NewsBean;
import com.jalvotia.ui.primary.ActionBarFragment;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.HorizontalLayoutManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class DiscoverFragment extends ActionBarFragment implements
		OnClickListener, IXScrollViewListener {

	private LinearLayout headerView;
	private SlideShowView slideShow;
	private TextView activityButton;
	private TextView newsButton;
	private TextView adsButton;
	private ImageLoader imageLoader2;
	private LinearLayout activityContainer;
	private XScrollView scrollView;
	private LinearLayout newsContainer;
	private LinearLayout adContainer;
	/**
	 * Package-visible lists for each section. onRefresh clears them together with their
	 * containers.
	 */
	ArrayList<JSONObject> newsItems = new ArrayList<JSONObject>();
	ArrayList<JSONObject> activityItems = new ArrayList<JSONObject>();
	/**
	 * Cleared together with activityItems, since addActivityItems reads avatars by the same index
	 * as the activity items.
	 */
	private ArrayList<Avatar> avatars = new ArrayList<Avatar>();
	ArrayList<JSONObject> adItems = new ArrayList<JSONObject>();
	/**
	 * Set in onViewCreated only when the slide show implements Refreshable; otherwise it stays
	 * null and onRefresh skips it.
	 */
	Refreshable refresher;
	/**
	 * Scratch fields that each add*Items loop overwrites per row, so after a loop they hold the
	 * last row's values.
	 */
	private String adId, activityId, userId, newsUrl, newsId, adTitle,
			newsTitle;

	/**
	 * Adds one row per JSON item to newsContainer, in list order; a null or empty list adds
	 * nothing.
	 */
	void addNewsItems(Context ct, List<JSONObject> items) {
		if (items != null && items.size() != 0) {
			View rowLayout;
			TextView newsTitle, newsSummary;
			ImageView image;
			for (int i = 0; i < items.size(); i++) {
				rowLayout = LayoutInflater.from(ct).inflate(
						R.layout.item_news_layout, null);
				image = (ImageView) rowLayout.findViewById(R.id.news_image);
				newsTitle = (TextView) rowLayout.findViewById(R.id.news_title);
				newsSummary = (TextView) rowLayout
						.findViewById(R.id.news_summary);
				try {
					imageLoader2.displayImage(
							items.get(i).getString("imageurl"), image);
					newsTitle.setText(items.get(i).getString("title"));
					// Summaries are shown with every space removed.
					newsSummary.setText(items.get(i).getString("content")
							.replaceAll(" ", ""));
					newsUrl = items.get(i).getString("contenturl");
					newsId = items.get(i).getString("id");
					this.newsTitle = items.get(i).getString("title");
					// The tag carries id, title and URL so NewsItemClickListener can read them
					// from the clicked row rather than from the overwritten fields.
					NewsBean newsBean = new NewsBean();
					newsBean.setId(newsId);
					newsBean.setTitle(this.newsTitle);
					newsBean.setUrl(newsUrl);
					rowLayout.setTag(newsBean);
				} catch (JSONException e) {
					// A missing key skips the remaining setters, but the row is still added with
					// whatever was set and keeps its listener.
					e.printStackTrace();
				}
				newsContainer.addView(rowLayout);
				rowLayout.setOnClickListener(new NewsItemClickListener(this,rowLayout));
			}
		}
	}

	/**
	 * Expects avatars to hold at least as many lists as items, because row i's user strip uses
	 * avatars.get(i); a shorter list throws IndexOutOfBoundsException.
	 */
	final void addActivityItems(Context ct, List<JSONObject> items,
			List<List<Avatar>> avatars) {
		if (items != null && items.size() != 0) {
			View rowLayout;
			TextView activityTitle, starttime;
			RecyclerView userList;
			ImageView image;
			for (int i = 0; i < items.size(); i++) {
				// Inflates with getActivity(), not the ct argument the other add methods use.
				rowLayout = LayoutInflater.from(getActivity()).inflate(R.layout.item_activity_layout, null);
				image = (ImageView) rowLayout.findViewById(R.id.activity_image);
				activityTitle = (TextView) rowLayout.findViewById(R.id.activity_name);
				starttime = (TextView) rowLayout.findViewById(R.id.activity_starttime);
				userList = (RecyclerView) rowLayout.findViewById(R.id.activity_userlist);
				try {
					imageLoader2.displayImage(items.get(i).getString("imageurl"), image);
					activityTitle.setText(items.get(i).getString("title"));
					starttime.setText(items.get(i).getString("datetime"));
					activityId = items.get(i).getString("id");
					// The tag is only the id string, which ActivityItemClickListener can read back
					// from the row.
					rowLayout.setTag(activityId);
					rowLayout.setOnClickListener(new ActivityItemClickListener(this,rowLayout));
					HorizontalLayoutManager manager = new HorizontalLayoutManager(getActivity());
					manager.setOrientation(0);
					userList.setLayoutManager(manager);
					userList.setAdapter(new AvatarAdapter(ct, avatars.get(i)));
				} catch (JSONException e) {
					e.printStackTrace();
				}
				activityContainer.addView(rowLayout);
			}
		}
	}

	/**
	 * Shows the loading dialog, then sends the request; userid is added only for a logged-in user,
	 * so guests get the list without it.
	 */
	private void loadDiscoverList() {
		DialogUtil.showLoadingDialog(getActivity(), null);
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("acttype", "getfoundlist");
		if(MyApplication.getInstance().isLoggedIn()){
			paramMap.put("userid", MyApplication.getInstance().getHxUsername());
		}
		ApiClient.request(paramMap, new RecommendListResponseHandler(this));
	}
	
	/**
	 * Each ad row shows only an image and is tagged with the ad id; adTitle is stored but not
	 * attached to the row.
	 */
	final void addAdItems(Context ct, List<JSONObject> items) {
		if (items != null && items.size() != 0) {
			View rowLayout;
			ImageView iv;
			for (int i = 0; i < items.size(); i++) {
				rowLayout = LayoutInflater.from(ct).inflate(R.layout.item_ads_layout, null);
				iv = (ImageView) rowLayout.findViewById(R.id.ads_image);
				try {
					imageLoader2.displayImage(items.get(i).getString("imageurl"), iv);
					adId = items.get(i).getString("id");
					adTitle = items.get(i).getString("title");
					rowLayout.setTag(adId);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				adContainer.addView(rowLayout);
				rowLayout.setOnClickListener(new AdsItemClickListener(this,rowLayout));
			}
		}
	}
	
	/**
	 * Stops both the refresh and load-more indicators and stamps the refresh time as two-digit
	 * month-day plus 24-hour hour:minute.
	 */
	private void finishRefresh() {
		scrollView.stopRefresh();
		scrollView.stopLoadMore();
		scrollView.setRefreshTime(new SimpleDateFormat("MM-dd HH:mm",
				Locale.CHINA).format(new Date()));
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_discover;
	}

	/**
	 * Every shortcut opens a new screen without extras; search_button is looked up from the header
	 * view in onViewCreated.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ads_button:
			Intent i = new Intent(getActivity(), AdsListActivity.class);
			startActivity(i);
			break;
		case R.id.activity_button:
			i = new Intent(getActivity(), ActivityListActivity.class);
			startActivity(i);
			break;
		case R.id.news_button:
			i = new Intent(getActivity(), NewsInfoActivity.class);
			startActivity(i);
			break;
		case R.id.search_button:
			i = new Intent(getActivity(), ActivityDiscoverSearch.class);
			startActivity(i);
			break;
		default:
			break;
		}
	}

	@Override
	public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(rootView, savedInstanceState);
		imageLoader2 = ImageLoader.getInstance();
		scrollView = (XScrollView) rootView.findViewById(R.id.scrollview);
		scrollView.setIXScrollViewListener(this);
		scrollView.setPullRefreshEnable(true);
		// Only pull-to-refresh is on, which is why onLoadMore has no body.
		scrollView.setPullLoadEnable(false);
		scrollView.setAutoLoadEnable(false);
		scrollView.setRefreshTime(new SimpleDateFormat(
				"MM-dd HH:mm", Locale.CHINA).format(new Date()));
		headerView = (LinearLayout) android.view.View.inflate(getActivity(),
				R.layout.discover_header_layout, null);
		if (headerView != null) {
			activityButton = (TextView) headerView
					.findViewById(R.id.activity_button);
			newsButton = (TextView) headerView.findViewById(R.id.news_button);
			adsButton = (TextView) headerView.findViewById(R.id.ads_button);
			activityContainer = (LinearLayout) headerView
					.findViewById(R.id.activity_container);
			newsContainer = (LinearLayout) headerView
					.findViewById(R.id.news_container);
			adContainer = (LinearLayout) headerView.findViewById(R.id.ads_container);
			slideShow = (SlideShowView) headerView.findViewById(R.id.slide_show);
		}
		// The whole header, including all three item containers, becomes the scroll view's single
		// content view.
		scrollView.setView(headerView);

		adsButton.setOnClickListener(this);
		activityButton.setOnClickListener(this);
		newsButton.setOnClickListener(this);
		headerView.findViewById(R.id.search_button).setOnClickListener(this);
		userId = MyApplication.getInstance().getHxUsername();
		loadDiscoverList();
		// A slide show that is not Refreshable only causes a logged stack trace; the fragment goes
		// on without a refresher.
		if (slideShow instanceof Refreshable) {
			refresher = slideShow;
		} else {
			try {
				throw new Exception("需要实现接口");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onLoadMore() {
	}

	@Override
	public void onRefresh() {
		if (refresher != null)
			refresher.refresh();
		// Each container is emptied before reloading so the rows from the new response are not
		// added after the old ones.
		if (adContainer.getChildCount() > 0) {
			adContainer.removeAllViews();
			adItems.clear();
		}
		if (newsContainer.getChildCount() > 0) {
			newsContainer.removeAllViews();
			newsItems.clear();
		}
		if (activityContainer.getChildCount() > 0) {
			activityContainer.removeAllViews();
			activityItems.clear();
			avatars.clear();
		}
		loadDiscoverList();
		// Runs right after loadDiscoverList returns, without waiting for the response to arrive.
		finishRefresh();
	}
	
	@Override
	public void onDestroy() {
		// Releases the slide show's bitmaps before the fragment is torn down.
		slideShow.destoryBitmaps();
		super.onDestroy();
	}
}
