// Stand-in for android-viewflow's org.taptwo.android.widget.ViewFlow, in the fork with an auto-flow
// timer (not served by Maven Central): an AdapterView that shows one view of its adapter at a time,
// going round from the last to the first. A horizontal swipe shows the next or previous view;
// startAutoFlowTimer shows the next one every time span (only while attached to a window). The
// indicator is told of each switch. Built in code, it needs no resources of its own.
package org.taptwo.android.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Holds only the view on screen and swaps it at once, with no animation, after a swipe past the
 * touch slop or on each timer tick. It rebuilds that view from the adapter each time and never
 * passes a view back for reuse. Unlike android-viewflow's ViewFlow, which keeps neighbouring views
 * loaded and slides between them with a scroller, this one has no sliding and no fling.
 */
public class ViewFlow extends AdapterView<Adapter> {
	private Adapter adapter;
	private int currentPosition;
	private View currentView;
	private FlowIndicator indicator;
	private long timeSpan = 3000;
	private int sideBuffer;
	private boolean autoFlow;
	private float downX;
	private final int touchSlop;
	private final Handler handler = new Handler(Looper.getMainLooper());

	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			setSelection(currentPosition);
		}

		@Override
		public void onInvalidated() {
			setSelection(currentPosition);
		}
	};

	private final Runnable flowRunnable = new Runnable() {
		@Override
		public void run() {
			if (autoFlow && adapter != null && adapter.getCount() > 0) {
				setSelection(currentPosition + 1);
				handler.postDelayed(this, timeSpan);
			}
		}
	};

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		setAdapter(adapter, 0);
	}

	public void setAdapter(Adapter adapter, int initialPosition) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		setSelection(initialPosition);
	}

	@Override
	public View getSelectedView() {
		return currentView;
	}

	@Override
	public int getSelectedItemPosition() {
		return currentPosition;
	}

	/** Shows the view at position, counted round the adapter's views. */
	@Override
	public void setSelection(int position) {
		removeAllViewsInLayout();
		currentView = null;
		int count = adapter == null ? 0 : adapter.getCount();
		if (count == 0) {
			currentPosition = 0;
			requestLayout();
			return;
		}
		currentPosition = ((position % count) + count) % count;
		View view = adapter.getView(currentPosition, null, this);
		ViewGroup.LayoutParams lp = view.getLayoutParams();
		if (lp == null) {
			lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(view, -1, lp, true);
		currentView = view;
		requestLayout();
		invalidate();
		if (indicator != null) {
			indicator.onSwitched(view, currentPosition);
		}
	}

	public void setFlowIndicator(FlowIndicator flowIndicator) {
		indicator = flowIndicator;
		indicator.setViewFlow(this);
	}

	/** The number of views the indicator shows: the side buffer when set, else the adapter's count. */
	public int getViewsCount() {
		if (sideBuffer > 0) {
			return sideBuffer;
		}
		return adapter == null ? 0 : adapter.getCount();
	}

	public void setmSideBuffer(int sideBuffer) {
		this.sideBuffer = sideBuffer;
	}

	public void setTimeSpan(long timeSpan) {
		this.timeSpan = timeSpan;
	}

	public void startAutoFlowTimer() {
		autoFlow = true;
		handler.removeCallbacks(flowRunnable);
		handler.postDelayed(flowRunnable, timeSpan);
	}

	public void stopAutoFlowTimer() {
		autoFlow = false;
		handler.removeCallbacks(flowRunnable);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (autoFlow) {
			handler.removeCallbacks(flowRunnable);
			handler.postDelayed(flowRunnable, timeSpan);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeCallbacks(flowRunnable);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		if (currentView != null) {
			measureChild(currentView, widthMeasureSpec, heightMeasureSpec);
			if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
				width = currentView.getMeasuredWidth();
			}
			if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
				height = currentView.getMeasuredHeight();
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (currentView != null) {
			currentView.layout(0, 0, right - left, bottom - top);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return Math.abs(ev.getX() - downX) > touchSlop;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			return true;
		case MotionEvent.ACTION_UP:
			float deltaX = ev.getX() - downX;
			if (Math.abs(deltaX) > touchSlop) {
				setSelection(deltaX < 0 ? currentPosition + 1 : currentPosition - 1);
			}
			return true;
		default:
			return true;
		}
	}
}
