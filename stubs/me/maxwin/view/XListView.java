// Stand-in for Maxwin's XListView (me.maxwin.view.XListView; not served by Maven Central): a ListView
// with pull-down-to-refresh and load-more. Its header (row 0, added at construction) and footer
// (added at the first setAdapter) are built in code, so it needs no resources of its own.
// Pulling the list down past the header's height and letting go calls onRefresh until stopRefresh;
// when load-more is on, tapping the footer or pulling up at the end calls onLoadMore until
// stopLoadMore.
package me.maxwin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Tracks vertical drags to grow a header at the top of the list or to count a pull-up at its end,
 * and on release starts a refresh or a load-more that lasts until stopRefresh or stopLoadMore is
 * called. Unlike Maxwin's XListView, which slides its header back with a scroller animation and
 * shows an arrow and a progress bar, this one sets the header height at once and shows only text
 * hints. Its footer also stays still while the list is pulled up, where Maxwin's footer lifts with
 * the pull.
 */
public class XListView extends ListView {
	private static final String HEADER_HINT_NORMAL = "下拉刷新";
	private static final String HEADER_HINT_READY = "松开刷新数据";
	private static final String HINT_LOADING = "正在加载...";
	private static final String FOOTER_HINT_NORMAL = "查看更多";
	private static final String FOOTER_HINT_READY = "松开载入更多";
	/** The header follows the finger at this fraction of its move. */
	private static final float OFFSET_RATIO = 1.8f;

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private LinearLayout headerContent;
	private TextView headerHint;
	private TextView headerTime;
	private LinearLayout footer;
	private TextView footerHint;
	private int headerReadyHeight;
	private int loadMoreDelta;
	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled = false;
	private boolean refreshing;
	private boolean loadingMore;
	private boolean footerAdded;
	private float lastY = -1;
	private float pulledUp;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		float density = getResources().getDisplayMetrics().density;
		headerReadyHeight = (int) (60 * density);
		loadMoreDelta = (int) (50 * density);

		LinearLayout header = new LinearLayout(context);
		headerContent = new LinearLayout(context);
		headerContent.setOrientation(LinearLayout.VERTICAL);
		headerContent.setGravity(Gravity.CENTER);
		headerHint = new TextView(context);
		headerHint.setText(HEADER_HINT_NORMAL);
		headerTime = new TextView(context);
		headerContent.addView(headerHint);
		headerContent.addView(headerTime);
		header.addView(headerContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(header);

		footer = new LinearLayout(context);
		footer.setGravity(Gravity.CENTER);
		footerHint = new TextView(context);
		int padding = (int) (10 * density);
		footerHint.setPadding(padding, padding, padding, padding);
		footerHint.setGravity(Gravity.CENTER);
		footer.addView(footerHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		setPullLoadEnable(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer);
		}
		super.setAdapter(adapter);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		headerContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (enable) {
			loadingMore = false;
			footerHint.setVisibility(View.VISIBLE);
			footerHint.setText(FOOTER_HINT_NORMAL);
			footerHint.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startLoadMore();
				}
			});
		} else {
			footerHint.setVisibility(View.GONE);
			footerHint.setOnClickListener(null);
		}
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			setHeaderHeight(0);
			headerHint.setText(HEADER_HINT_NORMAL);
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerHint.setText(FOOTER_HINT_NORMAL);
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(time);
	}

	private int headerHeight() {
		return headerContent.getLayoutParams().height;
	}

	private void setHeaderHeight(int height) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) headerContent.getLayoutParams();
		lp.height = Math.max(0, height);
		headerContent.setLayoutParams(lp);
	}

	private void startRefresh() {
		refreshing = true;
		setHeaderHeight(headerReadyHeight);
		headerHint.setText(HINT_LOADING);
		if (listener != null) {
			listener.onRefresh();
		}
	}

	private void startLoadMore() {
		if (loadingMore || !pullLoadEnabled) {
			return;
		}
		loadingMore = true;
		footerHint.setText(HINT_LOADING);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			if (getFirstVisiblePosition() == 0 && pullRefreshEnabled && !refreshing
					&& (headerHeight() > 0 || deltaY > 0)) {
				setHeaderHeight((int) (headerHeight() + deltaY / OFFSET_RATIO));
				headerHint.setText(headerHeight() > headerReadyHeight ? HEADER_HINT_READY : HEADER_HINT_NORMAL);
			} else if (getLastVisiblePosition() == getCount() - 1 && pullLoadEnabled && !loadingMore
					&& (pulledUp > 0 || deltaY < 0)) {
				pulledUp = Math.max(0, pulledUp - deltaY);
				footerHint.setText(pulledUp > loadMoreDelta ? FOOTER_HINT_READY : FOOTER_HINT_NORMAL);
			}
			break;
		default:
			lastY = -1;
			if (pullRefreshEnabled && !refreshing) {
				if (getFirstVisiblePosition() == 0 && headerHeight() > headerReadyHeight) {
					startRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			if (pulledUp > loadMoreDelta) {
				startLoadMore();
			} else if (pullLoadEnabled && !loadingMore) {
				footerHint.setText(FOOTER_HINT_NORMAL);
			}
			pulledUp = 0;
			break;
		}
		return super.onTouchEvent(ev);
	}
}
