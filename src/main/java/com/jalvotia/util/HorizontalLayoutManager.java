/*
 * A LinearLayoutManager fixed to horizontal orientation without reversed layout, so items run from
 * the start edge.
 */
package com.jalvotia.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager for the horizontal avatar rows.
 */
public class HorizontalLayoutManager extends LinearLayoutManager {

    public HorizontalLayoutManager(Context context) {
        super(context, HORIZONTAL, false);
    }
}
