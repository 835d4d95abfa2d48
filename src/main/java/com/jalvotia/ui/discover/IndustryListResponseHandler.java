/*
 * Fills AdsListActivity's industry picker from the server. After finishListLoading, each entry in
 * a "200" reply's "industrylist" becomes a Choose with its id and name, appended to
 * activity.industries. A new IndustryPicker is then built over that list, industryLabel reads
 * "全部", and IndustrySelectListener handles choices. The list is only appended to, so a second
 * reply adds its entries after the first. A JSONException, including a missing key, shows a long
 * error toast.
 */
package com.jalvotia.ui.discover;

import android.widget.Toast;

import com.jalvotia.model.Choose;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.widget.IndustryPicker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class IndustryListResponseHandler extends ResponseCallback {
	final AdsListActivity activity;

	IndustryListResponseHandler(AdsListActivity activity) {
		this.activity = activity;
	}

	public void parseResponse(String response) {
		try {
			activity.finishListLoading();
			JSONObject jsonObject = new JSONObject(response);
			String code = jsonObject.getString("code");
			if ("200".equals(code)) {
				JSONArray dataArray = jsonObject.getJSONArray("industrylist");
				for (int i = 0; i < dataArray.length(); i++) {
					Choose des = new Choose();
					JSONObject dataObject = dataArray.getJSONObject(i);
					des.setId(dataObject.getString("id"));
					des.setName(dataObject.getString("name"));
					activity.industries.add(des);
				}
				// picker
				activity.industryPicker = new IndustryPicker(activity, activity.industries);
				activity.industryLabel.setText("全部");
				activity.industryPicker.setOnDismissListener(new IndustrySelectListener(this));
			}
		} catch (JSONException e) {
			Toast.makeText(activity.getApplicationContext(), "请求错误，请重试！", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onResponse(Object o) {
		parseResponse((String) o);
	}
}
