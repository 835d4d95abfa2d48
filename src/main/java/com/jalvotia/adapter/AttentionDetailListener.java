/*
 * Opens DetailActivity for the clicked entry, passing its userid under the "userid" extra and
 * starting the activity from the adapter's context.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.model.Attention;
import com.jalvotia.ui.trend.DetailActivity;

class AttentionDetailListener implements View.OnClickListener {
    final AttentionAdapter adapter;
    final Attention attention;

    AttentionDetailListener(AttentionAdapter adapter, Attention attention) {
        this.adapter = adapter;
        this.attention = attention;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, DetailActivity.class);
        intent.putExtra("userid", attention.getUserid());
        adapter.context.startActivity(intent);
    }
}
