/*
 * Loads company details for CompanyDetailFragment. With code 200, Gson maps the "company" field to
 * a Company object, which is stored on the fragment and passed to bindCompany. Other codes and
 * failed parses leave the fragment's company unchanged.
 */
package com.jalvotia.ui.trend;

import android.util.Log;

import com.jalvotia.model.Company;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import org.json.JSONObject;

class CompanyInfoResponseHandler extends ResponseCallback {
    final CompanyDetailFragment fragment;
    CompanyInfoResponseHandler(CompanyDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(Object object) {
        parseCompanyInfo((String)object);
    }
    public void parseCompanyInfo(String response) {
        Log.i("getCompanyInfo", response);
        try {
            JSONObject json = new JSONObject(response);
            int code = json.getInt("code");
            if(200 == code) {
                Gson gson = new Gson();
                // Storing the object before binding lets bindCompany and later readers of
                // fragment.company share one instance.
                fragment.company = gson.fromJson(json.getString("company"), Company.class);
                fragment.bindCompany(fragment.company);
            }
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }
}
