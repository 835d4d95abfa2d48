/*
 * Keeps the looked-up child views of a row in a SparseArray stored as the row's tag, so each id is
 * searched only once per row; the tag must hold nothing else, or the cast throws
 * ClassCastException.
 */
package com.jalvotia.adapter.base;

import android.util.SparseArray;
import android.view.View;

/**
 * Caches findViewById results of a row in the row's tag.
 */
public class ViewHolders {

    @SuppressWarnings("unchecked")
    public static View get(View root, int id) {
        SparseArray<View> views = (SparseArray<View>) root.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            root.setTag(views);
        }
        View child = views.get(id);
        // A null lookup is cached too, but since get then returns null again, it is searched anew
        // on the next call.
        if (child == null) {
            child = root.findViewById(id);
            views.put(id, child);
        }
        return child;
    }
}
