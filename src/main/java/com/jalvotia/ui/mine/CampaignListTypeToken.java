/*
 * Subclassing TypeToken captures the generic type ArrayList of Campaign so Gson can deserialize a
 * typed list.
 */
package com.jalvotia.ui.mine;

import com.jalvotia.model.Campaign;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class CampaignListTypeToken extends TypeToken<ArrayList<Campaign>> {
    final CampaignListResponseHandler owner;

    CampaignListTypeToken(CampaignListResponseHandler owner) {
        this.owner = owner;
    }
}
