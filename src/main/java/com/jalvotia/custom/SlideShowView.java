/*
 * Banner that loads ads from the server and shows them as ViewPager pages, with a strip of dots at
 * the bottom. The constructor builds the pager and the dots and calls refresh at once; refresh
 * sends a getadlist request whose callback parses the reply and passes the list to showBanners.
 * showBanners rebuilds the image views and the dots together, so both hold one entry per ad. The
 * adapter reads imageViews directly, and the page listener colours the dot of the selected page.
 */
package com.jalvotia.custom;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvotia.model.AdListModel;
import com.jalvotia.net.ApiClient;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.discover.Refreshable;
import com.jalvotia.util.DialogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Banner of the discover page: the ads of type "1" (getadlist) in a ViewPager with one dot per
 * page. refresh() loads them again.
 */
public class SlideShowView extends FrameLayout implements Refreshable {

	private ViewPager viewPager;
	private LinearLayout dotLayout;
	/**
	 * Shared with the adapter: entry i is page i and belongs to dot i.
	 */
	private List<ImageView> imageViews = new ArrayList<ImageView>();

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		addView(viewPager);
		dotLayout = new LinearLayout(context);
		dotLayout.setGravity(Gravity.CENTER);
		addView(dotLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		viewPager.setAdapter(new SlidePagerAdapter());
		viewPager.addOnPageChangeListener(new DotPageListener());
		// The first request is sent as soon as the view is constructed.
		refresh();
	}

	@Override
	public void refresh() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getadlist");
		params.put("type", "1");
		ApiClient.request(params, new BannerCallback());
	}

	void showBanners(List<AdListModel> ads) {
		// The old images are cleared while the list still holds them, before it is emptied.
		destoryBitmaps();
		imageViews.clear();
		dotLayout.removeAllViews();
		for (int i = 0; i < ads.size(); i++) {
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(ads.get(i).getImagepath(), image);
			imageViews.add(image);
			View dot = new View(getContext());
			// The 12 x 12 size and the margins are raw pixels, not dp.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(12, 12);
			params.setMargins(6, 6, 6, 6);
			dotLayout.addView(dot, params);
		}
		// Because getItemPosition returns POSITION_NONE, this drops every old page and
		// instantiates the new image views, which are different objects.
		viewPager.getAdapter().notifyDataSetChanged();
		viewPager.setCurrentItem(0);
		// When the pager is already on page 0, no page change is reported, so the first dot is
		// coloured here directly.
		showDot(0);
	}

	void showDot(int position) {
		for (int i = 0; i < dotLayout.getChildCount(); i++) {
			// With an empty ad list there are no dots, and nothing is coloured.
			dotLayout.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : Color.GRAY);
		}
	}

	/**
	 * 释放图片
	 */
	public void destoryBitmaps() {
		for (ImageView image : imageViews) {
			image.setImageDrawable(null);
		}
	}

	private class SlidePagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return imageViews.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes every page count as changed, so each refresh recreates all
			// pages.
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(imageViews.get(position));
			return imageViews.get(position);
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	private class DotPageListener extends ViewPager.SimpleOnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			showDot(position);
		}
	}

	private class BannerCallback extends ResponseCallback<String> {
		@Override
		public void onResponse(String response) {
			try {
				JSONObject json = new JSONObject(response);
				// The code is compared as text; optString turns a numeric 200 into "200" as well.
				// Any other code leaves the current banners in place.
				if (TextUtils.equals("200", json.optString("code"))) {
					// The adlist field, after DialogUtil.unpack, is parsed by Gson as a list of
					// AdListModel; a parse failure is printed below and the banners stay as they
					// are.
					List<AdListModel> ads = new Gson().fromJson(DialogUtil.unpack(json.optString("adlist")),
							new TypeToken<List<AdListModel>>() {
							}.getType());
					showBanners(ads);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
