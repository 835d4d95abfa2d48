/*
 * Turns the @mentions in text that is already set into clickable spans. setIndexJson must be
 * called after setText, since it copies getText(); each JSON key is the character offset of an
 * "@", and its value is the mentioned user's id. A span covers the "@" up to the next space or the
 * end of the text, and a click passes the mention text and the id to the listener set at that
 * moment.
 */
package com.jalvotia.custom;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Shows a trend text whose @mentions are clickable. The index JSON maps the offset of each "@"
 * to the mentioned user's id; a mention runs to the next space.
 */
public class TweetTextView extends TextView {

    public interface OnSpanClicklistener {
        void onSpanClick(String... span);
    }

    OnSpanClicklistener spanClickListener;

    public TweetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSpanClickListener(OnSpanClicklistener listener) {
        spanClickListener = listener;
    }

    public void setIndexJson(String indexJson) {
        // An empty string leaves the text and its movement method as they are; the argument must
        // not be null.
        if (indexJson.length() == 0) {
            return;
        }
        Spannable text = new SpannableString(getText());
        try {
            JSONObject json = new JSONObject(indexJson);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // A key that is not a number throws here, which ends the loop; spans already made
                // are still applied by the setText below.
                int start = Integer.parseInt(key);
                // Offsets outside the text or not on an "@" are skipped, so a stale index never
                // spans the wrong text.
                if (start < 0 || start >= text.length() || text.charAt(start) != '@') {
                    continue;
                }
                // For example, "hi @bob ok" with the key "3" gives end 7 and the span "@bob".
                int end = text.toString().indexOf(' ', start);
                if (end == -1) {
                    end = text.length();
                }
                text.setSpan(new MentionSpan(this, text.subSequence(start, end).toString(), json.optString(key)),
                        start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setText(text);
        // LinkMovementMethod is what delivers clicks to the ClickableSpans.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Reports the mention text and the user id to the listener set at the time of the click.
     */
    static class MentionSpan extends ClickableSpan {
        final TweetTextView view;
        final String name;
        final String userid;

        MentionSpan(TweetTextView view, String name, String userid) {
            this.view = view;
            this.name = name;
            this.userid = userid;
        }

        @Override
        public void onClick(View widget) {
            // The listener is read at click time, so one set after setIndexJson still gets the
            // clicks.
            if (view.spanClickListener != null) {
                view.spanClickListener.onSpanClick(name, userid);
            }
        }
    }
}
