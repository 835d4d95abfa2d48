// Stand-in for the EaseMob chat SDK 2.x class com.easemob.util.LatLng (not served by any registry):
// a map position carried by location messages.
package com.easemob.util;

public class LatLng {
	public double latitude;
	public double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
