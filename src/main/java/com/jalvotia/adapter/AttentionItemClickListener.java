/*
 * Opens DetailActivity for the followed user when a row is tapped. It sends the entry's userid
 * under the "userid" extra, a different field from the id given to the cancel callback.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.model.Attention;
import com.jalvotia.ui.trend.DetailActivity;

class AttentionItemClickListener implements View.OnClickListener {

    final AttentionAdapter2 adapter;
    final Attention attention;

    AttentionItemClickListener(AttentionAdapter2 adapter, Attention attention) {
        this.adapter = adapter;
        this.attention = attention;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(adapter.context, DetailActivity.class);
        it.putExtra("userid", attention.getUserid());
        adapter.context.startActivity(it);
    }
}
