/*
 * A RecyclerView item decoration that keeps a TrendAdapter reference and the spacing passed at
 * construction.
 */
package com.jalvotia.adapter;

import android.support.v7.widget.RecyclerView;

class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    final TrendAdapter adapter;
    private int spacing;

    public SpacingItemDecoration(TrendAdapter adapter, int spacing) {
        this.adapter = adapter;
        this.spacing = spacing;
    }
}
