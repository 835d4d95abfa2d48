/*
 * Watches global layout changes in ChooseRelationActivity and makes emptyView visible while the
 * soft keyboard appears to be open, hiding it otherwise.
 */
package com.jalvotia.ui.mine;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jalvotia.R;

class ChooseRelationLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChooseRelationActivity activity;

    ChooseRelationLayoutListener(ChooseRelationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // A large gap between root view height and the visible window frame means the soft keyboard is shown
        View rootView = activity.findViewById(R.id.choose_at_contact).getRootView();
        Rect visibleFrame = new Rect();
        rootView.getWindowVisibleDisplayFrame(visibleFrame);
        // Pixels of the root view that lie below the visible frame. For example, a root 1920 high
        // with a visible bottom of 1100 gives 820, which is above 100, so emptyView becomes
        // visible.
        int heightDiff = rootView.getHeight() - visibleFrame.bottom;
        if (heightDiff > 100) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else {
            activity.emptyView.setVisibility(View.GONE);
        }
    }
}
