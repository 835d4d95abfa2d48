/*
 * Handles the reply to a request that extends a published task. On code 200 it shows a short
 * success toast and calls fragment.loadTaskInfo() to reload the task.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class DelayTaskCallback extends ResponseCallback {
	
	final CompanyTaskPublishFragment fragment;
	
	DelayTaskCallback(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}
	
	public void handleDelayResult(String resultString) {
		Log.i("delay_task", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			int errorCode = resultObj.getInt("code");
			if (200 == errorCode) {
				// The toast and the reload happen only on success; other codes show nothing.
				Toast.makeText(fragment.getActivity(), "延长委托成功！", Toast.LENGTH_SHORT).show();
				fragment.loadTaskInfo();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(Object resp) {
		handleDelayResult((String) resp);
	}

}
