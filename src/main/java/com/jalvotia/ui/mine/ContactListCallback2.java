/*
 * Loads the contact list for ChooseRelationActivity. The response is parsed as JSON and the total
 * count is stored on the activity. A non-empty list is passed through DialogUtil.decode, turned
 * into AtContactModel objects with Gson and handed to showContacts.
 */
package com.jalvotia.ui.mine;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.jalvotia.model.AtContactModel;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONObject;

import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;

class ContactListCallback2 extends ResponseCallback {
    final ChooseRelationActivity activity;

    ContactListCallback2(ChooseRelationActivity activity) {
        super();
        this.activity = activity;
    }

    public void handleContactList(String content) {
        Log.i("get_contact_list", content);
        try {
            JSONObject jsonObject = new JSONObject(content);
            // optString turns a numeric 200 into "200", so a code sent as a number or as a string
            // both pass. A missing code yields an empty string, and nothing else happens.
            String code = jsonObject.optString("code");
            if (TextUtils.equals("200", code)) {
                // sourceCount is updated before the zero check, so it is written even when the
                // count is zero. In that case only a toast appears and showContacts is not called.
                activity.sourceCount = jsonObject.getInt("totalcount");
                if (activity.sourceCount == 0) {
                    Toast.makeText(activity, "没有联系人！", Toast.LENGTH_SHORT).show();
                } else {
                    Gson gson = new Gson();
                    Type type = new ContactListTypeToken(this).getType();
                    String de = jsonObject.getString("contactlist");
                    // The contactlist value goes through DialogUtil.decode before Gson parses it.
                    // A decode or parse failure lands in the catch block, and no contacts are
                    // shown.
                    String decrypted = DialogUtil.decode(de);
                    ArrayList<AtContactModel> contacts = gson
                            .fromJson(decrypted, type);
                    activity.showContacts(contacts);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleContactList((String) response);
    }
}
