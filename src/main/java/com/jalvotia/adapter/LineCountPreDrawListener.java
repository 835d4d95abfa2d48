/*
 * Before each draw, collapses trend text of three or more lines to three ellipsized lines and
 * shows the expand button, or hides the button when the text has fewer than three lines.
 */
package com.jalvotia.adapter;

import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class LineCountPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final TrendAdapter adapter;
    final TextView expandButton;
    final TextView contentText;

    LineCountPreDrawListener(TrendAdapter trendadapter, TextView textview, TextView textview1) {
        adapter = trendadapter;
        expandButton = textview;
        contentText = textview1;
    }

    @Override
    public boolean onPreDraw() {
        // Once the button is GONE (8), for example after ExpandCollapseClickListener has run, the
        // text is left alone, so an expanded view stays expanded.
        if(expandButton.getVisibility() != 8)
            if(contentText.getLineCount() < 3) {
                expandButton.setVisibility(8);
            } else {
                contentText.setMaxLines(3);
                contentText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                expandButton.setVisibility(0);
            }
        // 0 above is View.VISIBLE; returning true lets the draw go ahead.
        return true;
    }
}
