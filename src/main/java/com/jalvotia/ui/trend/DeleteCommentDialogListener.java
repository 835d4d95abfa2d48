/*
 * Starts a comment deletion when the first choice of the delete dialog is picked.
 */
package com.jalvotia.ui.trend;

import android.content.DialogInterface;

class DeleteCommentDialogListener implements DialogInterface.OnClickListener {
    final TrendDetailActivity activity;
    final String commentId;
    final int position;

    DeleteCommentDialogListener(TrendDetailActivity activity, String commentId, int position) {
        this.activity = activity;
        this.commentId = commentId;
        this.position = position;
    }

    public void onClick(DialogInterface arg0, int arg1) {
        // Only a which value of 0 calls deleteReview. Every other choice closes without deleting.
        if (arg1 == 0) {
            activity.deleteReview(commentId, position);
        }
    }
}
