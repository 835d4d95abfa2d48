/*
 * Shows a web page under a title. onCreate reads the int "type" extra and, for types 0 to 2, picks
 * a fixed title and page; for type 3 it takes both from the "title" and "url" extras. The page is
 * then loaded into the WebView. The back key destroys the WebView before the normal back handling,
 * while the on-screen back button only finishes the activity.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

public class WebActivity extends BaseActivity implements View.OnClickListener {
	
	private TextView titleView;
	private WebView webView;

	@Override
	public void onBackPressed() {
		// webView is null when no page was loaded, so destroy is skipped; after destroy the field
		// is cleared so nothing later touches the destroyed view.
		if (webView != null) {
			try {
				webView.destroy();
				webView = null;
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.backButton) {
			finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_plain_webview);
		findViewById(R.id.backButton).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.titleText);
		
		Intent intent = getIntent();
		// A missing extra gives -1, which matches no branch, so url stays empty.
		int type = intent.getIntExtra("type", -1);
		String url = "";
		
		if (type == 0) {
			titleView.setText("示例服务协议");
			url = "http://app.vendor.example/cms/html/service.html";
		} else if (type == 1) {
			titleView.setText("示例公约");
			url = "http://app.vendor.example/cms/html/convention.html";
		} else if (type == 2) {
			titleView.setText("示例认证规范");
			url = "http://app.vendor.example/cms/html/authenticate.html";
		} else if (type == 3) {
			String title = intent.getStringExtra("title");
			titleView.setText(title);
			url = intent.getStringExtra("url");
		}
		
		// Only http and https addresses are loaded. Anything else, including the empty default,
		// leaves webView null and the page blank.
		if(url.startsWith("http://") || url.startsWith("https://")) {
			webView = (WebView) findViewById(R.id.webView);
			WebSettings settings = webView.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setAllowFileAccess(false);
			settings.setBuiltInZoomControls(true);
			// WebActivityClient receives this activity and is set before loadUrl, so the first
			// load already goes through it.
			webView.setWebViewClient(new WebActivityClient(this));
			webView.loadUrl(url);
		}
	}
}
