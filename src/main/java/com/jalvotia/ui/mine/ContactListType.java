package com.jalvotia.ui.mine;

import com.jalvotia.model.AtContactModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Carries the generic list type for Gson deserialization.
class ContactListType extends TypeToken<ArrayList<AtContactModel>> {

    final ContactListCallback owner;

    ContactListType(ContactListCallback owner) {
        this.owner = owner;
    }

}
