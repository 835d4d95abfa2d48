package com.jalvotia.util;

import android.text.util.Linkify;
import android.util.Patterns;
import android.widget.TextView;

/**
 * Makes the web addresses in a trend text clickable, keeping the spans already on the text.
 */
public class TweetTextUtils {

    /**
     * matchFilter may be null, in which case every address found becomes a link.
     */
    public static void setup(TextView view, Linkify.MatchFilter matchFilter) {
        Linkify.addLinks(view, Patterns.WEB_URL, "http://", matchFilter, null);
    }
}
