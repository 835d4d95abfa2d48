/*
 * Keeps links inside WebActivity's WebView. Each requested URL is loaded in the same view, and
 * returning true tells the WebView that the host handled it.
 */
package com.jalvotia.ui.mine;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebActivityClient extends WebViewClient {
    final WebActivity activity;

    WebActivityClient(WebActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
