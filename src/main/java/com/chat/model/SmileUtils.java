/*
 * Maps thirty-five bracketed key texts to drawable names and turns those keys inside a text into
 * image spans. A static block reads each public constant ee_1 to ee_35 by reflection and stores
 * its text against the field's own name, so the drawable looked up for a key is always named like
 * the field that holds it. getSmiledText then resolves each drawable by that name in the app's
 * resources and spans every occurrence, and containsKey tells whether a text is exactly one key.
 */
package com.chat.model;

import android.content.Context;
import android.text.Spannable;
import android.text.style.ImageSpan;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Emoji keys and their pictures. The screens look the fields ee_1 .. ee_35 up by name and put
 * their texts into inputs; getSmiledText shows each key text as the drawable of the same name.
 */
public class SmileUtils {
	public static final String ee_1 = "[):]";
	public static final String ee_2 = "[:D]";
	public static final String ee_3 = "[;)]";
	public static final String ee_4 = "[:-o]";
	public static final String ee_5 = "[:p]";
	public static final String ee_6 = "[(H)]";
	public static final String ee_7 = "[:@]";
	public static final String ee_8 = "[:s]";
	public static final String ee_9 = "[:$]";
	public static final String ee_10 = "[:(]";
	public static final String ee_11 = "[:'(]";
	public static final String ee_12 = "[:|]";
	public static final String ee_13 = "[(a)]";
	public static final String ee_14 = "[8o|]";
	public static final String ee_15 = "[8-|]";
	public static final String ee_16 = "[+o(]";
	public static final String ee_17 = "[<o)]";
	public static final String ee_18 = "[|-)]";
	public static final String ee_19 = "[*-)]";
	public static final String ee_20 = "[:-#]";
	public static final String ee_21 = "[:-*]";
	public static final String ee_22 = "[^o)]";
	public static final String ee_23 = "[8-)]";
	public static final String ee_24 = "[(|)]";
	public static final String ee_25 = "[(u)]";
	public static final String ee_26 = "[(S)]";
	public static final String ee_27 = "[(*)]";
	public static final String ee_28 = "[(#)]";
	public static final String ee_29 = "[(R)]";
	public static final String ee_30 = "[({)]";
	public static final String ee_31 = "[(})]";
	public static final String ee_32 = "[(k)]";
	public static final String ee_33 = "[(F)]";
	public static final String ee_34 = "[(W)]";
	public static final String ee_35 = "[(D)]";

	/** key text -> drawable name */
	private static final Map<String, String> emoticons = new LinkedHashMap<String, String>();

	static {
		// The bound 35 must match the highest ee_ field: a missing field makes getField throw, and
		// the rethrown exception fails the class's static initialisation.
		for (int i = 1; i <= 35; i++) {
			try {
				// get(null) works because the fields are static; the LinkedHashMap keeps the ee_1
				// to ee_35 order, so spans are added in that order.
				emoticons.put((String) SmileUtils.class.getField("ee_" + i).get(null), "ee_" + i);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
	}

	public static boolean containsKey(String key) {
		return emoticons.containsKey(key);
	}

	/**
	 * Returns the text with an image span on every key text it holds.
	 */
	public static Spannable getSmiledText(Context context, CharSequence text) {
		Spannable spannable = Spannable.Factory.getInstance().newSpannable(text);
		String plain = text.toString();
		for (Map.Entry<String, String> entry : emoticons.entrySet()) {
			// The drawable id is resolved once per key, not once per occurrence; getIdentifier
			// gives 0 when no drawable has that name.
			int resId = context.getResources().getIdentifier(entry.getValue(), "drawable", context.getPackageName());
			// The search runs on the plain string copy, so the spans being added never change what
			// is searched.
			int start = plain.indexOf(entry.getKey());
			while (start != -1) {
				int end = start + entry.getKey().length();
				spannable.setSpan(new ImageSpan(context, resId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// Searching resumes at the end of the match, e.g. "[:D]hi[:D]" gets spans at 0..4
				// and 6..10, and one occurrence is never spanned twice.
				start = plain.indexOf(entry.getKey(), end);
			}
		}
		return spannable;
	}
}
