/*
 * Saves the text typed in a remark dialog. It trims the input, posts an editschedule request with
 * the current user id, the schedule's id and the remark, passes the reply to RemarkEditCallback,
 * and then cancels the dialog.
 */
package com.jalvotia.ui.mine;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.MyApplication;

import java.util.HashMap;
import java.util.Map;

class RemarkSaveListener implements View.OnClickListener {

    final ScheduleDetailActivity activity;

    final EditText text;

    final Dialog dialog;

    RemarkSaveListener(ScheduleDetailActivity activity, EditText text, Dialog dialog) {
        this.activity = activity;
        this.text = text;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String content = text.getText().toString().trim();
        // Whitespace-only input trims to length 0, so "   " is rejected with a toast, and the
        // early return keeps the dialog open for another try.
        if (content.length() < 1) {
            Toast.makeText(activity.getApplicationContext(), "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("acttype", "editschedule");
            params.put("userid", MyApplication.getInstance().getHxUsername());
            // Reads activity.schedule, so the schedule must already be loaded when the save button
            // is pressed.
            params.put("scheduleid", activity.schedule.getId());
            params.put("remark", content);
            ApiClient.post(params, new RemarkEditCallback(this));
        }
        // The dialog closes as soon as the request is sent, before the reply arrives.
        dialog.cancel();
    }

}
