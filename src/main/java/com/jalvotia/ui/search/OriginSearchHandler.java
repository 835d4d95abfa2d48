/*
 * Handles the reply to OriginFragment's search. It closes the progress dialog and parses the
 * reply. For code 200 it reads the list matching the fragment's currentType into the fragment's
 * list field, wraps it in a new adapter on listView and makes listView visible.
 */
package com.jalvotia.ui.search;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvotia.adapter.CommerceAdapter;
import com.jalvotia.adapter.CompanyAdapter;
import com.jalvotia.adapter.PersonAdapter;
import com.jalvotia.model.Commerce;
import com.jalvotia.model.Company;
import com.jalvotia.model.Person;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shows the companies, persons or commerces found, as the fragment's radio group has chosen.
 */
class OriginSearchHandler extends ResponseCallback {
	final OriginFragment fragment;

	OriginSearchHandler(OriginFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object response) {
		DialogUtil.dismissProgress();
		try {
			JSONObject responseObject = new JSONObject((String) response);
			// A non-200 reply leaves the list, its adapter and listView's visibility as they were.
			if (200 != responseObject.getInt("code")) {
				return;
			}
			Gson gson = new Gson();
			// currentType selects the array: 1 reads companylist, 2 reads userlist and 3 reads
			// commercelist. Any other value parses nothing, yet listView is still made visible.
			switch (this.fragment.currentType) {
			case 1:
				this.fragment.companies = gson.fromJson(responseObject.getJSONArray("companylist").toString(),
						new TypeToken<ArrayList<Company>>() {
						}.getType());
				// Each reply builds a new adapter over the newly parsed list, so listView shows
				// only the latest result of the chosen type.
				this.fragment.companyAdapter = new CompanyAdapter(this.fragment.getActivity(), this.fragment.companies);
				this.fragment.listView.setAdapter(this.fragment.companyAdapter);
				break;
			case 2:
				this.fragment.persons = gson.fromJson(responseObject.getJSONArray("userlist").toString(),
						new TypeToken<ArrayList<Person>>() {
						}.getType());
				this.fragment.personAdapter = new PersonAdapter(this.fragment.getActivity(), this.fragment.persons);
				this.fragment.listView.setAdapter(this.fragment.personAdapter);
				break;
			case 3:
				this.fragment.commerces = gson.fromJson(responseObject.getJSONArray("commercelist").toString(),
						new TypeToken<ArrayList<Commerce>>() {
						}.getType());
				this.fragment.commerceAdapter = new CommerceAdapter(this.fragment.getActivity(), this.fragment.commerces);
				this.fragment.listView.setAdapter(this.fragment.commerceAdapter);
				break;
			}
			// Reached only after the chosen list parsed without error; a missing array throws
			// first and leaves listView as it was.
			this.fragment.listView.setVisibility(View.VISIBLE);
		} catch (Exception e) {
			// A missing array, bad JSON or a reply that is not a String is only logged.
			e.printStackTrace();
		}
	}
}
