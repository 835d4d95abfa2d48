/*
 * Ends the task edit screen when the server accepts the edit. onResponse forwards the reply to
 * handleEditResult, which on code 200 sets RESULT_OK and finishes the activity.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class EditTaskCallback extends ResponseCallback {
	
	final CompanyPublishTaskEditActivity activity;

	EditTaskCallback(CompanyPublishTaskEditActivity activity) {
		this.activity = activity;
	}
	
	public void handleEditResult(String resultString) {
		Log.i("edit_task", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			int errorCode = resultObj.getInt("code");
			// EditTaskClickListener starts this activity from the fragment with request code 1, so
			// this result is delivered back to that fragment.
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
		handleEditResult((String) resp);
	}
	
}
