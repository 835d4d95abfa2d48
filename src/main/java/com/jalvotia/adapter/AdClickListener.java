/*
 * Opens the web screen for one ad, passing type 3 with the url and title captured when the
 * listener was built.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.ui.mine.WebActivity;

class AdClickListener implements View.OnClickListener {

    final AdPagerAdapter adapter;
    /**
     * Fixed at construction, so a later change to the ad model does not reach an existing
     * listener.
     */
    final String url;
    final String title;

    AdClickListener(AdPagerAdapter adapter, String url, String title) {
        this.adapter = adapter;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, WebActivity.class);
        intent.putExtra("type", 3);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        adapter.context.startActivity(intent);
    }
}
