/*
 * Holds three edit fields of one ContactAdapter2 row for reuse when rows are recycled.
 */
package com.jalvotia.adapter;

import android.widget.EditText;

class EditViewHolder {

    final ContactAdapter2 adapter;

    EditText firstEdit;
    EditText secondEdit;
    EditText thirdEdit;

    EditViewHolder(ContactAdapter2 adapter) {
        this.adapter = adapter;
    }
}
