/*
 * Handles a click on a comment row by opening the adapter's delete dialog, but only when the
 * comment belongs to the adapter's user.
 */
package com.jalvotia.adapter;

import android.view.View;

import com.jalvotia.model.CommentModel;

class CommentDeleteClickListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final CommentModel model;

    CommentDeleteClickListener(CommentAdapter commentadapter, CommentModel commentmodel) {
        adapter = commentadapter;
        model = commentmodel;
    }

    @Override
    public void onClick(View view) {
        // The ids are compared as strings, so clicks on other users' comments do nothing;
        // adapter.userId must be non-null.
        if(adapter.userId.equals(model.getUserid()))
            adapter.deleteComment(model.getId());
    }
}
