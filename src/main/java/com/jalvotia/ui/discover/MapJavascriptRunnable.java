/*
 * Passes MapActivity's address to the page's JavaScript function abc through a javascript: url.
 */
package com.jalvotia.ui.discover;

class MapJavascriptRunnable implements Runnable {
	final MapActivity activity;

	MapJavascriptRunnable(MapActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// escape the address for a single-quoted JavaScript string
		String address = String.valueOf(activity.address).replace("\\", "\\\\").replace("'", "\\'")
				.replace("\n", "\\n").replace("\r", "\\r");
		activity.webView.loadUrl("javascript:abc('" + address + "')");
	}
}
