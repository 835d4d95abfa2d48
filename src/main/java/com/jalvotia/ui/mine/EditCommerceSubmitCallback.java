/*
 * Handles the reply to saving the commerce edit: on code "200" it shows a success toast, sets
 * RESULT_OK and finishes the screen.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

class EditCommerceSubmitCallback extends ResponseCallback {

    final EditCommerceActivity activity;

    EditCommerceSubmitCallback(EditCommerceActivity activity){
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // The reply must already be a String; any other type throws here before any parsing.
        parseSubmitResponse((String)response);
    }

    public void parseSubmitResponse(String response){
        Log.i("edit_commerce", response);
        try {
            JSONObject result = new JSONObject(response);
            String code = result.getString("code");
            // Any other code leaves the screen open with no message, since only a JSON error
            // triggers the failure toast.
            if ("200".equals(code)) {
                Toast.makeText(activity, "编辑成功！", Toast.LENGTH_SHORT).show();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } catch (JSONException e) {
            // A malformed body or missing code is logged and reported to the user.
            e.printStackTrace();
            Toast.makeText(activity, "编辑失败！", Toast.LENGTH_SHORT).show();
        }
    }
}
