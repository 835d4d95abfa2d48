package com.jalvotia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Input of trend texts; the screens add the @mention spans themselves.
 */
public class TweetEditText extends EditText {

    public TweetEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
