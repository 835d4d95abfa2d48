/*
 * Gson type token for List<CommentModel>. getType comes from the captured generic parameter, so
 * the stored activity plays no part in it.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.CommentModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ActivityCommentListTypeToken extends TypeToken<List<CommentModel>> {
    final ActivityDetailActivity activity;

    ActivityCommentListTypeToken(ActivityDetailActivity activity) {
        this.activity = activity;
    }
}
