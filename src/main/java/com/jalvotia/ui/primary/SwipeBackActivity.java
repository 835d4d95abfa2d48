/*
 * Lets a screen be dragged away. setContentView(int) puts the inflated layout inside a
 * SwipeBackLayout that sits above a full-size translucent black shadow in a RelativeLayout. As the
 * layout reports drag progress, onViewPositionChanged fades the shadow from fully visible at
 * fraction 0 to invisible at 1.
 */
package com.jalvotia.ui.primary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvotia.R;
import com.jalvotia.custom.SwipeBackLayout;

public class SwipeBackActivity extends BaseActivity implements SwipeBackLayout.SwipeBackListener {
    private SwipeBackLayout swipeBackLayout;
    private ImageView shadowView;

    private View createSwipeLayout() {
        RelativeLayout layout = new RelativeLayout(this);
        swipeBackLayout = new SwipeBackLayout(this);
        swipeBackLayout.setOnSwipeBackListener(this);
        shadowView = new ImageView(this);
        shadowView.setBackgroundColor(getResources().getColor(R.color.black_alpha));
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.addView(shadowView, shadowParams);
        layout.addView(swipeBackLayout);
        return layout;
    }

    /**
     * Valid only after setContentView(int), which creates swipeBackLayout.
     */
    public void setDragEdge(final SwipeBackLayout.DragEdge dragEdge) {
        swipeBackLayout.setDragEdge(dragEdge);
    }

    public void onViewPositionChanged(float edgeFlag, float fractionAnchor) {
        // For example, a fractionAnchor of 0.25 gives an alpha of 0.75.
        shadowView.setAlpha(1 - fractionAnchor);
    }

    public void setContentView(int layoutResId) {
        // The swipe container is installed first; the layout is then inflated with no parent and
        // added inside it.
        super.setContentView(createSwipeLayout());
        final View view = LayoutInflater.from(this).inflate(layoutResId, null);
        swipeBackLayout.addView(view);
    }
}
