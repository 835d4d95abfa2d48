/*
 * Handles the reply to saving a schedule remark sent by RemarkSaveListener. On code 200 it shows a
 * success toast and reloads the schedule through the listener's activity, so the new remark
 * appears.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONObject;

class RemarkEditCallback extends ResponseCallback {

    final RemarkSaveListener owner;

    RemarkEditCallback(RemarkSaveListener owner) {
        this.owner = owner;
    }

    public void handleRemarkResult(String result) {
        Log.i("edit_schedule_remark", result);
        try {
            JSONObject json = new JSONObject(result);
            if (200 == json.getInt("code")) {
                Toast.makeText(owner.activity.getApplicationContext(), "编辑成功", Toast.LENGTH_SHORT).show();
                owner.activity.loadSchedule();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleRemarkResult((String) response);
    }

}
