/*
 * Handles the cancel button of CommentAdapter's delete-confirmation dialog; onClick is empty, so
 * pressing cancel only dismisses the dialog.
 */
package com.jalvotia.adapter;

import android.content.DialogInterface;

class CancelDeleteClickListener implements DialogInterface.OnClickListener {
    final CommentAdapter adapter;

    CancelDeleteClickListener(CommentAdapter commentadapter) {
        adapter = commentadapter;
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i) {
    }
}
