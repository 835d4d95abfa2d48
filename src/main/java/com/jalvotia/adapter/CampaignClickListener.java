/*
 * Opens ActivityDetailActivity for one campaign when its row is clicked. It passes the value of
 * getHxUsername() from the application instance as "userid" and the campaign's id as "activityId",
 * using the adapter's context both to build and to start the intent.
 */
package com.jalvotia.adapter;

import android.content.Intent;
import android.view.View;

import com.jalvotia.model.Campaign;
import com.jalvotia.ui.discover.ActivityDetailActivity;
import com.jalvotia.ui.primary.MyApplication;

class CampaignClickListener implements View.OnClickListener {

    final CampaignAdapter adapter;
    final Campaign campaign;

    CampaignClickListener(CampaignAdapter adapter, Campaign campaign) {
        this.adapter = adapter;
        this.campaign = campaign;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivityDetailActivity.class);
        intent.putExtra("userid", MyApplication.getInstance().getHxUsername());
        intent.putExtra("activityId", campaign.getId());
        adapter.context.startActivity(intent);
    }
}
