/*
 * Stores a spacing value for a RecyclerView item decoration, overriding no decoration methods.
 */
package com.jalvotia.widget;

import android.support.v7.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

	private int space;

	public SpaceItemDecoration(int space) {
		this.space = space;
	}
}
