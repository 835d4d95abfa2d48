/*
 * Keeps link navigation inside the news detail WebView. Each requested URL is loaded into the same
 * view, and returning true tells the WebView that the host handled it.
 */
package com.jalvotia.ui.discover;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsWebViewClient extends WebViewClient {
    final NewsDetailActivity activity;

    NewsWebViewClient(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
