/*
 * Click handler for the expand button of a trend's text: it removes the line limit and the
 * ellipsis from the content view and hides the button.
 */
package com.jalvotia.adapter;

import android.view.View;
import android.widget.TextView;

class ExpandCollapseClickListener implements View.OnClickListener {
    final TrendAdapter adapter;
    final TextView contentText;
    final TextView expandButton;

    ExpandCollapseClickListener(TrendAdapter trendadapter, TextView textview, TextView textview1) {
        adapter = trendadapter;
        contentText = textview;
        expandButton = textview1;
    }

    @Override
    public void onClick(View view) {
        // 0x7fffffff is Integer.MAX_VALUE, so no line cap remains; 8 is View.GONE.
        contentText.setMaxLines(0x7fffffff);
        expandButton.setVisibility(8);
        contentText.setEllipsize(null);
    }
}
