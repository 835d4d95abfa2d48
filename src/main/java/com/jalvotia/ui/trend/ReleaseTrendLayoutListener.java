/*
 * On every layout pass, compares the root view's bottom with the screen height and records in
 * keyboardVisible whether they differ by more than 200.
 */
package com.jalvotia.ui.trend;

import android.graphics.Point;
import android.view.ViewTreeObserver;

import com.jalvotia.util.DialogUtil;

class ReleaseTrendLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ReleaseTrendActivity activity;
    ReleaseTrendLayoutListener(ReleaseTrendActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout() {
        Point point = DialogUtil.getScreenSize(activity.mActivity.getWindowManager());
        int screenHeight = point.y;
        int rootBottom = activity.rootView.getBottom();
        // 比较根布局底部与屏幕高度
        int heightDifference = Math.abs(rootBottom - screenHeight);
        // Example: a screen height of 1920 with root bottom 1100 gives 820, so keyboardVisible
        // becomes true. A root bottom of 1900 gives 20, so it becomes false.
        if (heightDifference > 200) {
            activity.keyboardVisible = true;
        } else {
            activity.keyboardVisible = false;
        }
    }
}
