/*
 * Handles a click on a news row by copying that entry's title, id and content URL into a NewsBean.
 * It puts the bean into a Bundle under "newsUrl" and starts NewsDetailActivity with it. The entry
 * is looked up in the adapter's newsList by the stored position when the click happens.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvotia.model.NewsBean;
import com.jalvotia.ui.discover.NewsDetailActivity;

class NewsClickListener implements View.OnClickListener {

    final NewsAdapter adapter;
    final View view;
    final int position;

    NewsClickListener(NewsAdapter adapter, View view, int i) {
        this.adapter = adapter;
        this.view = view;
        position = i;
    }

    @Override
    public void onClick(View v) {
        // The adapter registers this listener on the same view it passes in, so this check passes
        // for clicks on that row.
        if (v == view) {
            NewsBean bean = new NewsBean();
            Intent intent = new Intent(adapter.context, NewsDetailActivity.class);
            bean.setTitle(adapter.newsList.get(position).getTitle());
            bean.setId(adapter.newsList.get(position).getId());
            bean.setUrl(adapter.newsList.get(position).getContenturl());
            Bundle bundle = new Bundle();
            bundle.putParcelable("newsUrl", bean);
            intent.putExtras(bundle);
            intent.setFlags(268435456);
            adapter.context.startActivity(intent);
        }
    }
}
