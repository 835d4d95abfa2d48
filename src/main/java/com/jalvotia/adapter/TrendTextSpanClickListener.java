/*
 * Handles span clicks in a trend's main text: a non-empty second argument is passed as "userid" to
 * a new DetailActivity, and an empty one does nothing.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.text.TextUtils;

import com.jalvotia.custom.TweetTextView;
import com.jalvotia.ui.trend.DetailActivity;

class TrendTextSpanClickListener
    implements TweetTextView.OnSpanClicklistener {
    final TrendAdapter adapter;

    TrendTextSpanClickListener(TrendAdapter TrendAdapter) {
        adapter = TrendAdapter;
    }

    @Override
    public void onSpanClick(String... as) {
        // Only index 1 is read; fewer than two arguments throws ArrayIndexOutOfBoundsException.
        if(!TextUtils.isEmpty(as[1]))
            adapter.context.startActivity((new Intent(adapter.context, DetailActivity.class)).putExtra("userid", as[1]));
    }
}
