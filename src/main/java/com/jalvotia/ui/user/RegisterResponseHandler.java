/*
 * Handles the API reply to the registration fragment's SMS code request. A code of 200 stores the
 * returned SMS code in the fragment and shows a success toast; any other code shows the server's
 * message.
 */
package com.jalvotia.ui.user;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class RegisterResponseHandler extends
		ResponseCallback {
	final RegisterActivity.RegisterActivityFragment fragment;

	RegisterResponseHandler(RegisterActivity.RegisterActivityFragment fragment) {
		this.fragment = fragment;
	}

	public void handleResponse(String content) {
		// the response carries the SMS code, so it is not written to the log
		Log.i("register", "sms code response received");
		try {
			JSONObject jsonObj = new JSONObject(content);
			// The status is compared as a string, and getString turns a JSON number 200 into
			// "200", so that matches too. A missing code, result or smscode key throws
			// JSONException, which is only printed and leaves smsCode unchanged.
			if ("200".equals(jsonObj.getString("code"))) {
				JSONObject result = jsonObj.getJSONObject("result");
				ToastUtil.show(fragment.getActivity(),
						"获取验证码成功！");
				fragment.smsCode = result.getString("smscode");
			} else {
				String message = jsonObj.getString("message");
				Toast.makeText(fragment.activity2.getApplicationContext(),
						message, Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(Object content) {
		// The base callback delivers an Object; this cast expects the content to be a String.
		handleResponse((String) content);
	}
}
