/*
 * Closes the task form after the server accepts a new task. onResponse passes the reply to
 * parseAddResult, which on code 200 sets RESULT_OK and finishes CreateTaskActivity.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class AddTaskCallback extends ResponseCallback {
	
	final CreateTaskActivity activity;
	
	AddTaskCallback(CreateTaskActivity activity) {
		this.activity = activity;
	}

	public void parseAddResult(String resultString) {
		Log.i("add_task", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			int errorCode = resultObj.getInt("code");
			// Other codes and parse errors leave the activity open with no result set, and errors
			// are only printed.
			if (200 == errorCode) {
				activity.setResult(Activity.RESULT_OK);
				activity.finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(Object resp) {
		parseAddResult((String) resp);
	}
	
}
