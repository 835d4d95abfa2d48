/*
 * Dialog listener for deleting a comment. Only the choice with index 0 calls deleteReview, passing
 * the comment id and list position captured at construction. Any other choice does nothing.
 */
package com.jalvotia.ui.discover;

import android.content.DialogInterface;

class DeleteCommentConfirmListener implements DialogInterface.OnClickListener {
	final NewsDetailActivity activity;
	final String commentId;
	final int position;

	DeleteCommentConfirmListener(NewsDetailActivity activity, String commentId, int position) {
		this.activity = activity;
		this.commentId = commentId;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.deleteReview(commentId, position);
		}
	}
}
