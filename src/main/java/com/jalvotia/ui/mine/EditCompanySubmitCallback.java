/*
 * Handles the reply to saving the company edit. It closes the progress dialog, then on code "200"
 * shows a success toast, sets RESULT_OK and finishes the screen.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

import org.json.JSONObject;

class EditCompanySubmitCallback extends ResponseCallback {

    final EditCompanyActivity activity;

    EditCompanySubmitCallback(EditCompanyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parseSubmitResponse((String)response);
    }

    public void parseSubmitResponse(String response){
        Log.i("edit_company", response);
        // Dismissed before parsing so the dialog closes even on a malformed reply.
        DialogUtil.dismissProgress();
        try {
            JSONObject result = new JSONObject(response);
            String code = result.getString("code");
            // Other codes keep the screen open silently; only an exception, such as a missing code
            // field, shows the failure toast.
            if ("200".equals(code)) {
                Toast.makeText(activity.getApplicationContext(), "编辑信息成功！", Toast.LENGTH_SHORT).show();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (Exception e) {
            // Parse errors are logged and reported to the user.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), "编辑信息失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
