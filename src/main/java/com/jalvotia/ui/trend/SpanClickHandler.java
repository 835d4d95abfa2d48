/*
 * Opens a user's detail screen when a span in the tweet text is tapped, using the span's second
 * value as the userid extra.
 */
package com.jalvotia.ui.trend;

import android.content.Intent;
import android.text.TextUtils;

import com.jalvotia.custom.TweetTextView.OnSpanClicklistener;

class SpanClickHandler implements OnSpanClicklistener {
    final TrendDetailActivity activity;

    SpanClickHandler(TrendDetailActivity activity) {
        this.activity = activity;
    }

    public void onSpanClick(String... span) {
        // span[1] is read directly, so fewer than two values throws. An empty id does nothing.
        if (!TextUtils.isEmpty(span[1])) {
            Intent intent = new Intent(activity, DetailActivity.class);
            intent.putExtra("userid", span[1]);
            activity.startActivity(intent);
        }
    }
}
