/*
 * Returns the tapped contact to the calling screen. It builds a Choose with the id and name of the
 * item at the tapped position in the activity's shownContacts, puts it in the result Intent under
 * "contact", and finishes with RESULT_OK.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jalvotia.model.AtContactModel;
import com.jalvotia.model.Choose;

class ContactItemClickListener implements AdapterView.OnItemClickListener {

    final ScheduleContactActivity activity;

    ContactItemClickListener(ScheduleContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Choose contact = new Choose();
        // The position indexes shownContacts, the filtered list, so a tap after a search maps to
        // the filtered entry rather than to an index in allContacts.
        contact.setId(((AtContactModel) activity.shownContacts.get(position)).getId());
        contact.setName(((AtContactModel) activity.shownContacts.get(position)).getName());
        Intent intent = new Intent();
        intent.putExtra("contact", contact);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}
