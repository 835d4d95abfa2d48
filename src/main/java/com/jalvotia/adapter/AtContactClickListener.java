/*
 * Returns the tapped contact to the Activity that launched the picker. The result intent carries
 * "result" as "@" followed by the name (a name X gives "@X") and "userid" as the contact's id. The
 * picker then finishes.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvotia.model.AtContactModel;

class AtContactClickListener implements View.OnClickListener {

    final AtContactAdapter3 adapter;
    final AtContactModel contact;

    AtContactClickListener(AtContactAdapter3 adapter, AtContactModel contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("result", "@" + contact.getName());
        intent.putExtra("userid", contact.getId());
        adapter.activity.setResult(Activity.RESULT_OK, intent);
        adapter.activity.finish();
    }
}
