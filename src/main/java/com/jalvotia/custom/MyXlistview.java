/*
 * Adds nothing to XListView but the constructor used when inflating from XML.
 */
package com.jalvotia.custom;

import android.content.Context;
import android.util.AttributeSet;

import me.maxwin.view.XListView;

/**
 * The app's pull-to-refresh list.
 */
public class MyXlistview extends XListView {

    public MyXlistview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
