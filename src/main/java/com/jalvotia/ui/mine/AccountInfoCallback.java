/*
 * Shows the account's mobile number and account name. onResponse passes the reply string to
 * parseAccountInfo, which updates the activity's views only when the code is 200.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class AccountInfoCallback extends ResponseCallback {
	
	final AccountActivity activity;
	
	AccountInfoCallback(AccountActivity activity) {
		this.activity = activity;
	}

	public void parseAccountInfo(String resultString) {
		Log.i("get_account_info", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			int errorCode = resultObj.getInt("code");
			if (200 == errorCode) {
				// Both values are read from the top level of the reply. If "account" is missing,
				// infoText has already been updated and usernameText stays unchanged.
				String info = resultObj.getString("mobile");
				activity.infoText.setText(info);
				info = resultObj.getString("account");
				activity.usernameText.setText(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(Object resp) {
		parseAccountInfo((String) resp);
	}

}
