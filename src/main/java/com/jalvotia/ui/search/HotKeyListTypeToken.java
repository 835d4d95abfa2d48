/*
 * Captures the generic type ArrayList<HotKey>, which OpenHotKeyCallback passes to Gson to parse
 * the hot keyword array.
 */
package com.jalvotia.ui.search;

import com.jalvotia.model.HotKey;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class HotKeyListTypeToken extends TypeToken<ArrayList<HotKey>> {
	final OpenHotKeyCallback callback;

	HotKeyListTypeToken(OpenHotKeyCallback callback) {
		this.callback = callback;
	}
}
