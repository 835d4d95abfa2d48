package com.jalvotia.ui.discover;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

/**
 * Shows the address passed as the "address" extra above a WebView that loads a bundled map page,
 * then runs MapJavascriptRunnable on this activity shortly afterwards.
 */
public class MapActivity extends BaseActivity implements OnClickListener{

	Handler handler;
	WebView webView;
	String address;
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.map_back_button:
			finish();
			break;
		default:
			break;
		}
	}
	
	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_map_layout);
		findViewById(R.id.map_back_button).setOnClickListener(this);
		handler = new Handler();
		address = getIntent().getStringExtra("address");
		// Without an address only a toast is shown, and webView stays null.
		if(address==null){
			Toast("无效的地址");
		}else{
			((TextView)findViewById(R.id.activity_location)).setText(address);
			webView = (WebView) findViewById(R.id.map);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.loadUrl("file:///android_asset/maps.html");
			// The runnable is posted to run 500 ms after loadUrl starts, with no page-finished
			// callback, so its timing depends only on this delay.
			handler.postDelayed(new MapJavascriptRunnable(this), 500);
		}
	}
	
}
