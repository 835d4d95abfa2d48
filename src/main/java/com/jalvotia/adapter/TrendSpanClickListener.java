/*
 * When a span in a shared trend's wrapped text is clicked, opens DetailActivity with the second
 * span argument as "userid"; an empty id does nothing.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.jalvotia.custom.TweetTextView;
import com.jalvotia.ui.trend.DetailActivity;

class TrendSpanClickListener
    implements TweetTextView.OnSpanClicklistener {
    final TrendAdapter adapter;

    TrendSpanClickListener(TrendAdapter TrendAdapter) {
        adapter = TrendAdapter;
    }

    @Override
    public void onSpanClick(String... as) {
        // The argument array needs at least two elements or indexing throws; the first element is
        // ignored.
        if(!TextUtils.isEmpty(as[1]))
            adapter.context.startActivity((new Intent(adapter.context, DetailActivity.class)).putExtra("userid", as[1]));
    }
}
