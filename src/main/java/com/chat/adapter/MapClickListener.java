/*
 * Opens BaiduMapActivity for a location message, passing its latitude, longitude and address as
 * extras.
 */
package com.chat.adapter;

import android.content.Intent;
import android.view.View;

import com.chat.activity.BaiduMapActivity;
import com.easemob.util.LatLng;

class MapClickListener implements View.OnClickListener {
	final MessageAdapter adapter;
	String address;
	LatLng location;

	public MapClickListener(MessageAdapter adapter, LatLng loc, String address) {
		this.adapter = adapter;
		location = loc;
		this.address = address;
	}

	public void onClick(View v) {
		// The intent is built with adapter.context but started from adapter.activity. location
		// must be non-null by click time.
		Intent intent = new Intent(adapter.context, BaiduMapActivity.class);
		intent.putExtra("latitude", location.latitude);
		intent.putExtra("longitude", location.longitude);
		intent.putExtra("address", address);
		adapter.activity.startActivity(intent);
	}

}
