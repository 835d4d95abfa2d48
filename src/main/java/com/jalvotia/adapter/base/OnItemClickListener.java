package com.jalvotia.adapter.base;

import android.view.View;

/**
 * Click on a child view of a list row, with the row, its position and its model.
 */
public interface OnItemClickListener {
    void onAction(View parentView, View clickedView, Integer position, Object modelObj, boolean isLongClick);
}
