/*
 * Handles the reply to deleting a schedule. It first closes the loading dialog and the popup menu,
 * then on code 200 shows a success toast, sets RESULT_OK and finishes the detail activity. A reply
 * that cannot be parsed shows a failure toast instead.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class ScheduleDeleteCallback extends ResponseCallback {

    final ScheduleDeleteClickListener owner;

    ScheduleDeleteCallback(ScheduleDeleteClickListener owner) {
        this.owner = owner;
    }

    public void handleDeleteScheduleResult(String result) {
        Log.i("delete_schedule", result);
        try {
            // Both closes come before parsing, so they happen for every reply.
            DialogUtil.dismissLoading();
            owner.popup.dismiss();
            JSONObject json = new JSONObject(result);
            // A well-formed reply with a code other than 200 shows neither toast and keeps the
            // screen open.
            if (200 == json.getInt("code")) {
                Toast.makeText(owner.activity.getApplicationContext(), "删除成功", Toast.LENGTH_SHORT).show();
                owner.activity.setResult(Activity.RESULT_OK);
                owner.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(owner.activity.getApplicationContext(), "删除失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteScheduleResult((String) response);
    }

}
