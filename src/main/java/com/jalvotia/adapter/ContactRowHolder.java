package com.jalvotia.adapter;

import android.widget.EditText;

/**
 * Holds the three edit fields of one contact row, which collectContacts reads back.
 */
class ContactRowHolder {

    final ContactEditAdapter adapter;

    EditText nameEdit;
    EditText postEdit;
    EditText phoneEdit;

    ContactRowHolder(ContactEditAdapter adapter) {
        this.adapter = adapter;
    }
}
