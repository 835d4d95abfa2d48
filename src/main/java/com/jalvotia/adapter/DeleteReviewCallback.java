/*
 * Handles the server reply to a delete-review request. onResponse casts the reply to a String and
 * passes it to onDeleteResponse, which parses it as JSON. On code 200 it shows a toast and, when
 * the adapter's context is a ReportDetailActivity, asks that activity to refresh.
 */
package com.jalvotia.adapter;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.ui.mine.ReportDetailActivity;

import org.json.JSONObject;

class DeleteReviewCallback extends ResponseCallback {
    final ConfirmDeleteClickListener parent;

    DeleteReviewCallback(ConfirmDeleteClickListener confirmdeleteclicklistener) {
        parent = confirmdeleteclicklistener;
    }

    public void onDeleteResponse(String s) {
        Log.i("delete_review", s);
        try {
            // Any other code leaves the UI unchanged; invalid JSON or a missing "code" key throws
            // and is only logged.
            if(200 == (new JSONObject(s)).getInt("code")) {
                Toast.makeText(parent.adapter.context, "\u5220\u9664\u8BC4\u8BBA\u6210\u529F\uFF01", Toast.LENGTH_SHORT).show();
                if((parent.adapter.context instanceof ReportDetailActivity))
                    ((ReportDetailActivity)parent.adapter.context).onRefresh();
            }
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object obj) {
        // The reply must be a String: any other type throws ClassCastException here, outside the
        // try block.
        onDeleteResponse((String)obj);
    }
}
