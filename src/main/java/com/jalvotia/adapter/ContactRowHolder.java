package com.jalvotia.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalvotia.model.Contact;

/**
 * Holds the three edit fields of one contact row, and writes what is typed there back into the
 * contact that the row shows, so an edit outlives the row's view being recycled.
 */
class ContactRowHolder implements TextWatcher {

    final ContactEditAdapter adapter;

    EditText nameEdit;
    EditText postEdit;
    EditText phoneEdit;
    /** The contact the row shows; null while getView fills the fields. */
    Contact contact;

    ContactRowHolder(ContactEditAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (contact != null) {
            contact.setName(nameEdit.getText().toString());
            contact.setPost(postEdit.getText().toString());
            contact.setPhone(phoneEdit.getText().toString());
        }
    }
}
