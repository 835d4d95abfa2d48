/*
 * Frame whose content can be dragged away from one chosen edge, TOP by default. Touches go to a
 * ViewDragHelper, whose callback lets the content move on one axis only and clamps it to one
 * direction; each move reports its progress to the listener. On release the hosting activity
 * finishes if the content has moved past a third of the way; otherwise it settles back to (0,0),
 * and computeScroll drives that animation. The context must be an Activity, since the release step
 * casts it.
 */
package com.jalvotia.custom;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds a screen's content and lets it be dragged away from one edge; let go past a third of the
 * way, the hosting activity finishes, otherwise the content slides back.
 */
public class SwipeBackLayout extends FrameLayout {

    public enum DragEdge {
        LEFT, TOP, RIGHT, BOTTOM
    }

    public interface SwipeBackListener {
        /** fractionAnchor: the dragged part of the way to the finish point; fractionScreen: of the screen, 0..1. */
        void onViewPositionChanged(float fractionAnchor, float fractionScreen);
    }

    private final ViewDragHelper dragHelper;
    /**
     * With TOP the content moves downward; LEFT moves it right, RIGHT moves it left and BOTTOM
     * moves it up.
     */
    private DragEdge dragEdge = DragEdge.TOP;
    private SwipeBackListener listener;

    public SwipeBackLayout(Context context) {
        super(context);
        // A sensitivity of 1.0 keeps ViewDragHelper's normal touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new DragCallback());
    }

    public void setDragEdge(DragEdge dragEdge) {
        this.dragEdge = dragEdge;
    }

    public void setOnSwipeBackListener(SwipeBackListener listener) {
        this.listener = listener;
    }

    private boolean horizontal() {
        return dragEdge == DragEdge.LEFT || dragEdge == DragEdge.RIGHT;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches are taken from the children only once the helper sees a drag beginning.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Any child can be captured.
            return true;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A range of 0 on the axis not in use keeps the helper from starting a drag along it.
            return horizontal() ? getWidth() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return horizontal() ? 0 : getHeight();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (dragEdge == DragEdge.LEFT) {
                // For example, with a width of 1080, left -50 becomes 0 and left 1200 becomes
                // 1080.
                return Math.max(0, Math.min(left, getWidth()));
            }
            // RIGHT mirrors LEFT into -width..0; the vertical edges pin x at 0.
            return dragEdge == DragEdge.RIGHT ? Math.min(0, Math.max(left, -getWidth())) : 0;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (dragEdge == DragEdge.TOP) {
                return Math.max(0, Math.min(top, getHeight()));
            }
            return dragEdge == DragEdge.BOTTOM ? Math.min(0, Math.max(top, -getHeight())) : 0;
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // For example, with a width of 900 and left 300, screen is 0.333 and the anchor
            // fraction min(1, 1.0) is 1, so the anchor fraction reaches 1 at the same third that
            // finishes the activity.
            float screen = horizontal() ? Math.abs(left) / (float) getWidth() : Math.abs(top) / (float) getHeight();
            if (listener != null) {
                listener.onViewPositionChanged(Math.min(1f, screen * 3), screen);
            }
        }

        @Override
        public void onViewReleased(View child, float xvel, float yvel) {
            int size = horizontal() ? getWidth() : getHeight();
            int offset = horizontal() ? child.getLeft() : child.getTop();
            // The third uses integer division: with a height of 1920 the limit is 640, and an
            // offset of exactly 640 still settles back.
            if (Math.abs(offset) > size / 3) {
                ((Activity) getContext()).finish();
            } else if (dragHelper.settleCapturedViewAt(0, 0)) {
                ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
            }
        }
    }
}
