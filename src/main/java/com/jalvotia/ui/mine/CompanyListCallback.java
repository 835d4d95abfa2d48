/*
 * Turns the server's company list reply into the adapter of activity.companyList. onResponse
 * passes the string to parseCompanyList, which checks the code and then has Gson map the
 * "companylist" array to ArrayList<Company> through CompanyListTypeToken.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.adapter.CompanyAdapter;
import com.jalvotia.model.Company;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CompanyListCallback extends ResponseCallback {
	
	final CompanyListActivity activity;
	
	CompanyListCallback(CompanyListActivity activity) {
		this.activity = activity;
	}

	public void parseCompanyList(String resultString) {
		Log.i("get_company_list", resultString);

		try {
			JSONObject resultObj = new JSONObject(resultString);
			int errorCode = resultObj.getInt("code");
			if (200 == errorCode) {
				JSONArray companyArray = resultObj.getJSONArray("companylist");
				// An empty array returns early, so the list keeps whatever adapter it had before.
				if(companyArray.length() == 0) {
					return;
				}
				// The array is turned back into text because Gson is given a String here, not an
				// org.json object.
				String companyListString = companyArray.toString();
				
				Gson gson = new Gson();
				// The subclass keeps the generic type ArrayList<Company> available at runtime,
				// which a plain class literal would lose to erasure.
				Type type = new CompanyListTypeToken(this).getType();
				ArrayList<Company> companyList = gson.fromJson(companyListString, type);
				CompanyAdapter adapter = new CompanyAdapter(activity, companyList);
				activity.companyList.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onResponse(Object resp) {
		parseCompanyList((String) resp);
	}

}
