/*
 * Opens the commenter's DetailActivity when the avatar of a comment row is tapped. It casts the
 * supplied model to CommentModel and sends its userid as the "userid" extra. The row views,
 * position and long-click flag are not used.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.adapter.base.OnItemClickListener;
import com.jalvotia.model.CommentModel;
import com.jalvotia.ui.trend.DetailActivity;

class CommentUserClickListener implements OnItemClickListener {

    final CommentAdapter2 adapter;

    CommentUserClickListener(CommentAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAction(View parentView, View clickedView, Integer position, Object modelObj, boolean isLongClick) {
        CommentModel commentModel = (CommentModel) modelObj;
        adapter.context.startActivity(new Intent(adapter.context, DetailActivity.class).putExtra("userid", commentModel.getUserid()));
    }
}
