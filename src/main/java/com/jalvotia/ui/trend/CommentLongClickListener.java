/*
 * Handles long presses on the comment list. It maps the pressed row to a comment and offers
 * deletion only when the current user wrote that comment and the activity's selectedId is "1".
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.jalvotia.model.CommentModel;
import com.jalvotia.ui.primary.MyApplication;

import java.util.List;

class CommentLongClickListener implements AdapterView.OnItemLongClickListener {
    final TrendDetailActivity activity;
    final List comments;

    CommentLongClickListener(TrendDetailActivity activity, List comments) {
        this.activity = activity;
        this.comments = comments;
    }

    public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Row 2 maps to comments index 0. Rows 0 and 1, and rows past the end of the list, return
        // without acting.
        if (arg2 - 2 < 0 || arg2 - 2 >= comments.size()) {
            return false;
        }
        if (TextUtils.equals(MyApplication.getInstance().getHxUsername(), ((CommentModel) comments.get(arg2 - 2)).getUserid())) {
            if (TextUtils.equals("1", activity.selectedId)) {
                activity.showDeleteDialog(((CommentModel) comments.get(arg2 - 2)).getId(), arg2 - 2);
            }
        }
        // Returning false leaves the press unconsumed, so other handling for that row still runs.
        return false;
    }
}
