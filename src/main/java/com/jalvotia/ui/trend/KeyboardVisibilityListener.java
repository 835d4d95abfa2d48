package com.jalvotia.ui.trend;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jalvotia.R;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final AtActivity activity;

    KeyboardVisibilityListener(AtActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {

        // The gap between the root view height and the bottom of the visible window frame is taken
        // as the space the soft keyboard uses.
        View rootView = activity.findViewById(R.id.root_layout).getRootView();
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        int heightDiff = rootView.getHeight() - visibleFrame.bottom;
        // A gap above 100 px counts as keyboard open and shows emptyView.
        if (heightDiff > 100) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }
    }
}
