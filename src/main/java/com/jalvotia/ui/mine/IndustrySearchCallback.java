/*
 * Builds the industry picker for the task edit screen from the server's industry list. onResponse
 * passes the reply to parseIndustries, which turns each entry into a Choose and adds it to
 * activity.companies. It then creates IndustryPicker over that list and attaches an
 * IndustryDismissListener.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.model.Choose;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.widget.IndustryPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IndustrySearchCallback extends ResponseCallback {
	
	final CompanyPublishTaskEditActivity activity;
	
	IndustrySearchCallback(CompanyPublishTaskEditActivity activity) {
		this.activity = activity;
	}

	public void parseIndustries(String resultString) {
		Log.i("search_commerce", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			// The code is read as a String and compared with "200", not as an int; org.json's
			// getString also accepts a numeric code.
			String errorCode = resultObj.getString("code");
			if ("200".equals(errorCode)) {
				JSONArray array = resultObj.getJSONArray("industrylist");
				for(int i = 0; i < array.length(); i++) {
					Choose company = new Choose();
					JSONObject obj = array.getJSONObject(i);
					company.setId(obj.getString("id"));
					company.setName(obj.getString("name"));
					// Entries are appended to whatever activity.companies already holds, because
					// the list is not cleared first.
					activity.companies.add(company);
				}
				
				// The picker is created only on success; otherwise activity.industryPicker keeps
				// its previous value.
				activity.industryPicker = new IndustryPicker(activity, activity.companies);
				activity.industryPicker.setOnDismissListener(new IndustryDismissListener(this));
			}
		} catch (JSONException e) {
			// Only JSON errors show the retry toast; other exceptions are not caught here.
			Toast.makeText(activity.getApplicationContext(), "请求错误，请重试！", Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	public void onResponse(Object resp) {
		parseIndustries((String) resp);
	}

}
