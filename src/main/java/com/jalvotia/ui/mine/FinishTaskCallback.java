/*
 * Handles the reply to finishing a published task. On code 200 it calls fragment.loadTaskInfo() so
 * that the fragment reloads its task.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class FinishTaskCallback extends ResponseCallback {
	
	final CompanyTaskPublishFragment fragment;
	
	FinishTaskCallback(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}
	
	public void handleFinishResult(String resultString) {
		Log.i("finish_task", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			int errorCode = resultObj.getInt("code");
			if (200 == errorCode) {
				// Unlike DelayTaskCallback, no toast is shown, and failure codes are silent.
				fragment.loadTaskInfo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(Object resp) {
		handleFinishResult((String) resp);
	}

}
