/*
 * Captures the generic type ArrayList<AdsListMore> so that Gson can turn a JSON array into a typed
 * list.
 */
package com.jalvotia.ui.search;

import com.jalvotia.model.AdsListMore;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AdsListTypeToken extends TypeToken<ArrayList<AdsListMore>> {
	final OpenSearchHandler callback;

	AdsListTypeToken(OpenSearchHandler callback) {
		this.callback = callback;
	}
}
