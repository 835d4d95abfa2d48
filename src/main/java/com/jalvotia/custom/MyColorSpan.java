package com.jalvotia.custom;

import android.text.style.ForegroundColorSpan;

/**
 * Colours an @mention in an input and remembers the mentioned user's id.
 */
public class MyColorSpan extends ForegroundColorSpan {

    private String userid;

    public MyColorSpan(int color, String userid) {
        super(color);
        this.userid = userid;
    }

    public String getUserid() {
        return userid;
    }
}
