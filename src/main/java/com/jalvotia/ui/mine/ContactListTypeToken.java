/*
 * TypeToken subclass that captures List<AtContactModel>, giving ContactListCallback2 the generic
 * type Gson needs to parse the contact list.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.AtContactModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class ContactListTypeToken extends TypeToken<List<AtContactModel>> {
    final ContactListCallback2 owner;

    ContactListTypeToken(ContactListCallback2 owner) {
        super();
        this.owner = owner;
    }
}
