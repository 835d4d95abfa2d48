/*
 * Loads one page of review comments for ReportDetailActivity. It first stops the list's loading
 * indicator. On code 200 it hides the progress view, then either appends the Gson-parsed
 * "reviewlist" entries through appendComments or, for an empty array, clears the shown comments
 * when this was page 1.
 */
package com.jalvotia.ui.mine;

import android.util.Log;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.ViewUtils;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ReportCommentsCallback extends ResponseCallback {

    final ReportDetailActivity activity;

    ReportCommentsCallback(ReportDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCommentList(String response) {
        Log.i("get_report_comments", response);
        try {
            // Runs before parsing, so the loading state ends even when the reply is malformed.
            activity.stopListLoading();
            JSONObject json = new JSONObject(response);
            if (200 == json.getInt("code")) {
                JSONArray array = json.getJSONArray("reviewlist");
                ViewUtils.hideProgress(activity);
                if (array.length() == 0) {
                    // Only an empty first page means there are no comments. Page 1 returning []
                    // empties the list, while page 3 returning [] leaves the comments from pages 1
                    // and 2 on screen.
                    if (activity.commentAdapter != null && activity.page == 1) {
                        activity.comments.clear();
                        activity.commentAdapter.notifyDataSetChanged();
                    }
                } else {
                    Gson gson = new Gson();
                    Type listType = new CommentListType(this).getType();
                    // CommentListType supplies the generic ArrayList<CommentModel> type that Gson
                    // needs to build typed elements.
                    ArrayList comments = gson.fromJson(array.toString(), listType);
                    activity.appendComments(comments);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleCommentList((String) response);
    }

}
