/*
 * Handles the contact-search reply for AtActivity. After closing the progress dialog, it acts only
 * when "code" is "200". An empty "contactlist" array shows a toast, clears activity.contacts and
 * refreshes the adapter when one is set. A non-empty array is read by Gson into AtContactModel
 * objects and passed to showContacts. Parse errors are printed and ignored.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.widget.Toast;

import com.jalvotia.model.AtContactModel;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.util.DialogUtil;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AtContactResponseHandler extends ResponseCallback {
    final AtActivity activity;
    AtContactResponseHandler(AtActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onResponse(Object object) {
        parseAtContacts((String)object);
    }
    public void parseAtContacts(String response) {
        try {
            DialogUtil.dismissProgressDialog();
            JSONObject json = new JSONObject(response);
            String code = json.optString("code");
            if (TextUtils.equals("200", code)) {
                JSONArray arr = json.getJSONArray("contactlist");
                // The array is fetched first only to test whether it is empty; the list itself is
                // read again from the field's string form.
                if(arr.length() == 0) {
                    Toast.makeText(activity,"没有数据！",Toast.LENGTH_SHORT).show();
                    activity.contacts.clear();
                    // Clearing the shared list alone would leave the list view stale, so the
                    // notify runs whenever an adapter exists.
                    if(activity.adapter != null) {
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    Gson gson = new Gson();
                    Type listType = new AtContactListTypeToken(this).getType();
                    List<AtContactModel> atContacts = gson.fromJson(DialogUtil.unpack(json.getString("contactlist")), listType);
                    activity.showContacts(atContacts);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
