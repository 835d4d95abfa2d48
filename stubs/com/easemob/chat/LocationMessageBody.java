// Stand-in for the EaseMob chat SDK 2.x class com.easemob.chat.LocationMessageBody (not served by any
// registry): the place of a LOCATION message.
package com.easemob.chat;

public class LocationMessageBody extends MessageBody {
	private static final long serialVersionUID = 1L;
	private final String address;
	private final double latitude;
	private final double longitude;

	public LocationMessageBody(String address, double latitude, double longitude) {
		this.address = address;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	public String getAddress() {
		return address;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}
}
