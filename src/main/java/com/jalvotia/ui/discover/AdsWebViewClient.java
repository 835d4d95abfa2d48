/*
 * Keeps followed links inside the AdsWeb WebView: it loads each url itself and returns true to
 * claim it.
 */
package com.jalvotia.ui.discover;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdsWebViewClient extends WebViewClient {
	final AdsWeb web;

	AdsWebViewClient(AdsWeb web) {
		this.web = web;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
