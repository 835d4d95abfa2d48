/*
 * Fills the about screen from the server's JSON reply. onResponse casts the response to a String
 * and hands it to parseAbout. On code 200, parseAbout writes the contact fields from the nested
 * "about" object into the activity's text views and loads the logo image through the application's
 * image loader.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.primary.MyApplication;

import org.json.JSONObject;

class AboutInfoCallback extends ResponseCallback {
	
	final AboutUsActivity activity;
	
	AboutInfoCallback(AboutUsActivity activity) {
		this.activity = activity;
	}

	public void parseAbout(String resultString) {
		Log.i("get_about", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			int errorCode = resultObj.getInt("code");
			// Any other code leaves the views as they were. A missing key or malformed JSON
			// throws, and the catch only prints the stack trace.
			if (200 == errorCode) {
				JSONObject about = resultObj.getJSONObject("about");
				String weibo = about.getString("weibo");
				String weixin = about.getString("weixin");
				String email = about.getString("email");
				String service = about.getString("service");
				String logo = about.getString("imagepath");
				
				activity.weiboText.setText(weibo);
				activity.wechatText.setText(weixin);
				// The email value goes into hotlineText and the service value goes into phoneText.
				activity.hotlineText.setText(email);
				activity.phoneText.setText(service);
				
				MyApplication.instance.imageLoader.displayImage(logo, activity.logoImage);
				
				// The activity becomes weiboText's click listener only after a successful parse.
				activity.weiboText.setOnClickListener(activity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(Object resp) {
		parseAbout((String) resp);
	}

}
