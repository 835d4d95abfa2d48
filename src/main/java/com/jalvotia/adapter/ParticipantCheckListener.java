/*
 * Records a participant row's check box state into the adapter's checked array at the position
 * given when the listener was created.
 */
package com.jalvotia.adapter;

import android.widget.CompoundButton;

class ParticipantCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ParticipantAdapter adapter;
    final int position;

    ParticipantCheckListener(ParticipantAdapter adapter, int i) {
        this.adapter = adapter;
        position = i;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.checked[position] = isChecked;
    }
}
