/*
 * Gson type token for List<CommentModel>, held with ActivityDetailActivityPs. Its type comes only
 * from the generic parameter.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.CommentModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ActivityPsCommentListTypeToken extends TypeToken<List<CommentModel>> {
    final ActivityDetailActivityPs ps;

    ActivityPsCommentListTypeToken(ActivityDetailActivityPs ps) {
        this.ps = ps;
    }
}
