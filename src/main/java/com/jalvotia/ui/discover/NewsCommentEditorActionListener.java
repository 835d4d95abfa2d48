/*
 * Consumes every editor action on NewsDetailActivity's field by returning true without acting on
 * it, so the keyboard action key does nothing.
 */
package com.jalvotia.ui.discover;

import android.view.KeyEvent;
import android.widget.TextView;

class NewsCommentEditorActionListener implements TextView.OnEditorActionListener {
	final NewsDetailActivity activity;

	NewsCommentEditorActionListener(NewsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		return true;
	}
}
