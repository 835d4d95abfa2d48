/*
 * Gson type token for List<CommentModel>, held with NewsDetailActivity. getType depends only on
 * the generic parameter.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.CommentModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class NewsCommentListTypeToken extends TypeToken<List<CommentModel>> {
    final NewsDetailActivity activity;

    NewsCommentListTypeToken(NewsDetailActivity activity) {
        this.activity = activity;
    }
}
