/*
 * Subclassing TypeToken keeps the ArrayList<AdsListMore> argument at runtime, so
 * AdsListResponseHandler can decode "alliancelist" with Gson.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.AdsListMore;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AdsListMoreListToken extends TypeToken<ArrayList<AdsListMore>> {
	final AdsListResponseHandler owner;

	AdsListMoreListToken(AdsListResponseHandler owner) {
		this.owner = owner;
	}
}
