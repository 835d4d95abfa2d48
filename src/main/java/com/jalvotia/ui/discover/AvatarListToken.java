/*
 * Type token for ArrayList<Avatar>. RecommendListResponseHandler uses it to decode each activity's
 * "enrolllist" array with Gson.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.Avatar;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class AvatarListToken extends TypeToken<ArrayList<Avatar>> {
	final RecommendListResponseHandler owner;

	AvatarListToken(RecommendListResponseHandler owner) {
		this.owner = owner;
	}
}
