/*
 * Loads a published task into the fragment. onResponse passes the reply to parseTaskInfo, which on
 * code 200 decodes the "task" value with Gson into fragment.task and then calls bindTask with it.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.model.Task;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

class PublishTaskInfoCallback extends ResponseCallback {

	final CompanyTaskPublishFragment fragment;
	
	PublishTaskInfoCallback(CompanyTaskPublishFragment fragment) {
		this.fragment = fragment;
	}
	
	public void parseTaskInfo(String resultString) {
		Log.i("get_task_info", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			int errorCode = resultObj.getInt("code");
			if (200 == errorCode) {
				Gson gson = new Gson();
				// getString returns the nested object as JSON text, which Gson then maps to Task.
				String taskString = resultObj.getString("task");
				fragment.task = gson.fromJson(taskString, Task.class);
				// fragment.task is assigned before bindTask, so later handlers such as
				// EditTaskClickListener read the same Task.
				fragment.bindTask(fragment.task);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onResponse(Object resp) {
		parseTaskInfo((String) resp);
	}

}
