/*
 * Pages a view pager through a fixed list of ready-made ImageViews. instantiateItem adds the view
 * at a position to the container and returns that same view as the page key, and destroyItem
 * removes it again.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class AdvAdapter extends PagerAdapter {

	private List<ImageView> views;
	private Context context;

	public AdvAdapter(Context context, List<ImageView> base) {
		this.context = context;
		views = base;
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView(views.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Identity comparison works because the key returned by instantiateItem is the view
		// itself.
		return view == object;
	}

}
