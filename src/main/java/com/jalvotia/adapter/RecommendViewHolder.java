/*
 * Caches the image, title and content views of one recommendation row for reuse.
 */
package com.jalvotia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class RecommendViewHolder {

    final RecommendAdapter adapter;

    ImageView image;
    TextView title;
    TextView content;

    RecommendViewHolder(RecommendAdapter adapter) {
        this.adapter = adapter;
    }
}
