/*
 * Type token that carries ArrayList<EnrollList>, so Gson can decode "enrolllist" in
 * EnrollListResponseHandler.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.EnrollList;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class EnrollListToken extends TypeToken<ArrayList<EnrollList>> {
	final EnrollListResponseHandler owner;

	EnrollListToken(EnrollListResponseHandler owner) {
		this.owner = owner;
	}
}
