/*
 * Opens DetailActivity with the person's id under "userid" when a person row is clicked. It does
 * so only when the adapter's context is an Activity; otherwise the click does nothing.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvotia.model.Person;
import com.jalvotia.ui.trend.DetailActivity;

class PersonClickListener implements View.OnClickListener {

    final PersonAdapter adapter;
    final Person person;

    PersonClickListener(PersonAdapter adapter, Person person) {
        this.adapter = adapter;
        this.person = person;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof Activity) {
            Intent it = new Intent(adapter.context, DetailActivity.class);
            it.putExtra("userid", person.getId());
            adapter.context.startActivity(it);
        }
    }
}
