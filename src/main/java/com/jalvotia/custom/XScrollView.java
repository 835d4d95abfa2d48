/*
 * Wraps one vertical column of header, content holder and footer inside the ScrollView and turns
 * touch moves at the top of the scroll into header height. On release the header either starts a
 * refresh through the listener or collapses to zero, and the footer starts a load-more on click
 * or, when auto-load is on, when the scroll reaches the bottom. The fields pull, refreshing and
 * loadingMore are shared by the touch handler and the public methods. Once onRefresh or onLoadMore
 * has fired, the caller must call stopRefresh or stopLoadMore, or later pulls and loads stay
 * blocked.
 */
package com.jalvotia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * ScrollView with pull-to-refresh: a header above the content grows while the top is pulled down;
 * released past PULL_LIMIT it starts a refresh. A footer below loads more when enabled.
 */
public class XScrollView extends ScrollView implements View.OnClickListener {

	public interface IXScrollViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Header height threshold, in raw pixels because setPull writes it straight into the layout
	 * params. Releasing past it starts a refresh, and the header is then held at this height while
	 * refreshing.
	 */
	private static final int PULL_LIMIT = 60;
	private LinearLayout contentLayout;
	private TextView header;
	private TextView footer;
	private IXScrollViewListener listener;
	private boolean pullRefresh = true;
	private boolean pullLoad;
	private boolean autoLoad;
	private boolean refreshing;
	private boolean loadingMore;
	/**
	 * -1 means there is no baseline, so the next ACTION_MOVE counts a delta of 0 instead of
	 * jumping by the whole raw Y.
	 */
	private float lastY = -1;
	/**
	 * Current header height in pixels; setPull clamps it so it is never below 0.
	 */
	private int pull;
	private String refreshTime = "";

	public XScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		// Header starts at height 0, so it stays hidden until a pull gives it height.
		layout.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
		contentLayout = new LinearLayout(context);
		contentLayout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(contentLayout);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, 20, 0, 20);
		footer.setText("查看更多");
		// Footer stays hidden until setPullLoadEnable(true) shows it.
		footer.setVisibility(View.GONE);
		footer.setOnClickListener(this);
		layout.addView(footer);
		addView(layout);
	}

	public void setIXScrollViewListener(IXScrollViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footer.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoad = enable;
	}

	public void setRefreshTime(String time) {
		refreshTime = time;
		// Passing the current pull redraws the header text with the new time and leaves the height
		// unchanged.
		setPull(pull);
	}

	public void setView(View content) {
		// Only one content child is kept; any earlier one is removed first.
		contentLayout.removeAllViews();
		contentLayout.addView(content);
	}

	public void stopRefresh() {
		refreshing = false;
		// Clearing refreshing before setPull lets the header text switch back from the refreshing
		// label, and it lets the touch handler accept pulls again.
		setPull(0);
	}

	public void stopLoadMore() {
		// Until this runs, loadMore ignores both footer clicks and auto-load.
		loadingMore = false;
		footer.setText("查看更多");
	}

	private void setPull(int height) {
		// Clamp example: pull 10 and an upward move of -30 gives 10 + (-15) = -5, which is stored
		// as 0.
		pull = Math.max(height, 0);
		if (refreshing) {
			header.setText("正在刷新...");
		} else {
			// The switch is strictly above the limit: 60 still shows the pull-down text and 61
			// shows the release text.
			header.setText((pull > PULL_LIMIT ? "松开刷新" : "下拉刷新") + "\n最后更新: " + refreshTime);
		}
		// Changing the height on the existing params object only takes effect after requestLayout.
		header.getLayoutParams().height = pull;
		header.requestLayout();
	}

	private void loadMore() {
		if (pullLoad && !loadingMore && listener != null) {
			loadingMore = true;
			footer.setText("正在加载...");
			listener.onLoadMore();
		}
	}

	@Override
	public void onClick(View v) {
		loadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Half-speed drag example: raw Y moves from 300 to 400, so deltaY is 100 and the
			// header grows by 50.
			float deltaY = lastY == -1 ? 0 : ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// Only at scroll top. Once the header is open, upward moves shrink it before the
			// content scrolls. Returning true keeps the ScrollView from also scrolling.
			if (pullRefresh && !refreshing && getScrollY() == 0 && (pull > 0 || deltaY > 0)) {
				setPull(pull + (int) (deltaY / 2));
				return true;
			}
			break;
		// Up, cancel and any other action end the gesture and reset the baseline.
		default:
			lastY = -1;
			if (pull > PULL_LIMIT && pullRefresh && !refreshing && listener != null) {
				// refreshing is set before setPull so the header shows the refreshing text while
				// it snaps to PULL_LIMIT.
				refreshing = true;
				setPull(PULL_LIMIT);
				listener.onRefresh();
			} else if (!refreshing && pull > 0) {
				setPull(0);
			}
			// True when the bottom of the single child lies within the visible area, i.e. scrolled
			// to the end.
			if (autoLoad && getChildAt(0).getBottom() <= getScrollY() + getHeight()) {
				loadMore();
			}
			break;
		}
		// Moves that were not consumed above still reach the ScrollView for normal scrolling.
		return super.onTouchEvent(ev);
	}
}
