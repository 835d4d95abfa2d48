/*
 * Shows a web page whose URL and title come from the launching intent, under a title bar whose
 * right button goes to AdsWebMenuClickListener. The same URL and title, with a fixed suffix, are
 * what the share window receives through the ShareListener methods.
 */
package com.jalvotia.ui.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.ActionBarActivity;
import com.jalvotia.widget.ShareWindowNew;
import com.jalvotia.widget.ShareWindowNew.ShareListener;

public class AdsWeb extends ActionBarActivity implements ShareListener {
	private String url;
	ShareWindowNew shareWindow;
	private WebView webView;
	private String title;

	private void initWebView() {
		shareWindow = new ShareWindowNew(this, getWindow().getDecorView());
		shareWindow.setShareListener(this);
		// A missing or empty title leaves the title bar text empty.
		setTitleWithRightButton(TextUtils.isEmpty(title) ? "" : title,
				R.drawable.choose_menu_white, "",
				new AdsWebMenuClickListener(this));
		webView = (WebView) findViewById(R.id.web);
		WebSettings settings = webView.getSettings();
		// JavaScript is on, file access is off and the built-in zoom controls are on.
		settings.setJavaScriptEnabled(true);
		settings.setAllowFileAccess(false);
		settings.setBuiltInZoomControls(true);
		// Without a URL extra the view loads nothing.
		if (url != null)
			webView.loadUrl(url);
		webView.setWebViewClient(new AdsWebViewClient(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_web_layout);
		title = getIntent().getStringExtra("title");
		url = getIntent().getStringExtra("url");
		initWebView();
	}

	@Override
	public String getShareImageFile() {
		return null;
	}

	@Override
	public String getShareImageUrl() {
		return null;
	}

	@Override
	public String getShareUrl() {
		return url;
	}

	@Override
	public String getSharedContent() {
		return "点击链接查看详情";
	}

	@Override
	public String getSharedTitle() {
		// The share title is the intent title plus a fixed suffix.
		return title+"| 示例推荐";
	}

	@Override
	public void onShareSuccess() {
	}
}
