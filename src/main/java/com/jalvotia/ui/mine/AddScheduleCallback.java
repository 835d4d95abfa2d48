/*
 * Closes the schedule form once the server accepts the new schedule. The reply string goes from
 * onResponse to handleAddResult, which on code 200 sets RESULT_OK and finishes the activity.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class AddScheduleCallback extends ResponseCallback {
	
	final CreateScheduleActivity activity;
	
	AddScheduleCallback(CreateScheduleActivity activity) {
		this.activity = activity;
	}
	
	public void handleAddResult(String resultString) {
		Log.i("add_schedule", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			int errorCode = resultObj.getInt("code");
			// On any other code, or on unparseable JSON, the form stays open and no result is set
			// here.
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
		handleAddResult((String) resp);
	}

}
