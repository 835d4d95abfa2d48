package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jalvotia.R;

class ContentEllipsizeListener implements ViewTreeObserver.OnPreDrawListener {
    final TrendDetailActivity activity;

    ContentEllipsizeListener(TrendDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * This runs before every draw. Once unfold_label is GONE, the check is skipped from then on.
     */
    public boolean onPreDraw() {
        if (activity.findViewById(R.id.unfold_label).getVisibility() != View.GONE) {
            // Content of 3 or more lines is cut to 3 with an ending ellipsis and unfold_label is shown.
            // Shorter content hides unfold_label.
            if (activity.contentView.getLineCount() >= 3) {
                activity.contentView.setMaxLines(3);
                activity.contentView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                activity.findViewById(R.id.unfold_label).setVisibility(View.VISIBLE);
            } else {
                activity.findViewById(R.id.unfold_label).setVisibility(View.GONE);
            }
        }
        // Returns true so the pending draw goes ahead.
        return true;
    }
}
