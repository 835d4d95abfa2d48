/*
 * Parses the contact list reply for ScheduleContactActivity. On code 200 it reads the
 * "contactlist" array, deserializes it with Gson into AtContactModel items using ContactListType,
 * stores them as the activity's allContacts and passes them to showContacts. An empty array only
 * shows a short no-data toast and leaves allContacts as it was.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class ContactListCallback extends ResponseCallback {

    final ScheduleContactActivity activity;

    ContactListCallback(ScheduleContactActivity activity) {
        this.activity = activity;
    }

    public void handleContactList(String result) {
        Log.i("get_contact_list", result);
        try {
            JSONObject json = new JSONObject(result);
            if (200 == json.getInt("code")) {
                JSONArray array = json.getJSONArray("contactlist");
                if (array.length() == 0) {
                    Toast.makeText(activity, "没有数据", Toast.LENGTH_SHORT).show();
                } else {
                    Gson gson = new Gson();
                    activity.allContacts = new ArrayList();
                    Type listType = new ContactListType(this).getType();
                    activity.allContacts = (List) gson.fromJson(array.toString(), listType);
                    activity.showContacts(activity.allContacts);
                }
            }
        } catch (Exception e) {
            // Parse and type errors are printed and swallowed, so the screen keeps whatever it
            // showed before.
            e.printStackTrace();
        }
    }

    @Override
    public void onResponse(Object response) {
        handleContactList((String) response);
    }

}
