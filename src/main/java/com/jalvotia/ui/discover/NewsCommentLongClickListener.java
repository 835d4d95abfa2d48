/*
 * Long-press handler on the news detail list that deletes a review the signed-in user wrote. The
 * list position is mapped to an index in comments, checked, and passed with the comment id to
 * deleteReview on the screen.
 */
package com.jalvotia.ui.discover;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jalvotia.model.CommentModel;
import com.jalvotia.ui.primary.MyApplication;

import java.util.List;

class NewsCommentLongClickListener implements AdapterView.OnItemLongClickListener {
    final NewsDetailActivity activity;
    final List comments;

    NewsCommentLongClickListener(NewsDetailActivity activity, List comments) {
        this.activity = activity;
        this.comments = comments;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions are two ahead of comment indexes, so position 2 maps to comment 0.
        // Positions below 2 or past the end return false without touching the list.
        if (position - 2 < 0 || position - 2 >= comments.size()) {
            return false;
        }
        // Deletion happens only when the comment's userid equals getHxUsername and replyTarget is
        // "1".
        if (TextUtils.equals(MyApplication.getInstance().getHxUsername(), ((CommentModel)this.comments.get(position - 2)).getUserid()) && TextUtils.equals("1", this.activity.replyTarget)) {
            this.activity.deleteReview(((CommentModel)this.comments.get(position - 2)).getId(), position - 2);
        }

        // Returns false in every case, so the long press is never reported as consumed.
        return false;
    }
}
