package com.jalvotia.ui.mine;

import com.jalvotia.model.CommentModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Carries the generic list type for Gson deserialization.
class CommentListType extends TypeToken<ArrayList<CommentModel>> {

    final ReportCommentsCallback owner;

    CommentListType(ReportCommentsCallback owner) {
        this.owner = owner;
    }

}
