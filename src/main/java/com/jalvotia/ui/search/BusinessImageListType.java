package com.jalvotia.ui.search;

import com.google.gson.reflect.TypeToken;
import com.jalvotia.model.ImageModel;

import java.util.List;

/**
 * Keeps the element type of a trend's image list available to Gson at runtime.
 */
class BusinessImageListType extends TypeToken<List<ImageModel>> {
	final BusinessFragment fragment;

	BusinessImageListType(BusinessFragment fragment) {
		this.fragment = fragment;
	}
}
