/*
 * Type token for ArrayList<PopModel> that lets Gson decode a JSON array of PopModel items for
 * CityListCallback.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.PopModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class PopModelListToken extends TypeToken<ArrayList<PopModel>> {
	final CityListCallback owner;

	PopModelListToken(CityListCallback owner) {
		this.owner = owner;
	}
}
