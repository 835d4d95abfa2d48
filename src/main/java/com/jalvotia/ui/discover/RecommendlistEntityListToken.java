/*
 * Type token for ArrayList<AdsDetailModel.RecommendlistEntity>. AdsDetailResponseHandler uses it
 * to decode "recommendlist" with Gson.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.AdsDetailModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class RecommendlistEntityListToken extends TypeToken<ArrayList<AdsDetailModel.RecommendlistEntity>> {
	final AdsDetailResponseHandler owner;

	RecommendlistEntityListToken(AdsDetailResponseHandler owner) {
		this.owner = owner;
	}
}
