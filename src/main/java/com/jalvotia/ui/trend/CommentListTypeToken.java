/*
 * Gson type token that captures List<CommentModel>, so a JSON comment array can be parsed into
 * typed comment models.
 */
package com.jalvotia.ui.trend;

import com.jalvotia.model.CommentModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class CommentListTypeToken extends TypeToken<List<CommentModel>> {
    final TrendDetailActivity activity;

    CommentListTypeToken(TrendDetailActivity activity) {
        this.activity = activity;
    }
}
