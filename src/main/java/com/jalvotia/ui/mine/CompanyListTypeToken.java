/*
 * Captures the generic type ArrayList<Company> for Gson; CompanyListCallback creates one and reads
 * getType() from it.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Company;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CompanyListTypeToken extends TypeToken<ArrayList<Company>> {
	
	final CompanyListCallback callback;

	CompanyListTypeToken(CompanyListCallback callback) {
		super();
		this.callback = callback;
	}
	
}
