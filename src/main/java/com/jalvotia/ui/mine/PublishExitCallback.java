/*
 * Finishes the fragment's hosting activity with RESULT_OK once the server accepts the exit
 * request. The reply goes from onResponse to handleExitResult.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class PublishExitCallback extends ResponseCallback {

	final CompanyTaskPublishFragment fragment;
	
	PublishExitCallback(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}
	
	public void handleExitResult(String resultString) {
		Log.i("exit_task", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			int errorCode = resultObj.getInt("code");
			// Other codes and parse failures leave the activity open, and exceptions are only
			// printed.
			if (200 == errorCode) {
				fragment.getActivity().setResult(Activity.RESULT_OK);
				fragment.getActivity().finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(Object resp) {
		handleExitResult((String) resp);
	}

}
