/*
 * Opens DetailActivity with the company's id under "companyid" when a company row is clicked. It
 * does so only when the adapter's context is an Activity; otherwise the click does nothing.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.jalvotia.model.Company;
import com.jalvotia.ui.trend.DetailActivity;

class CompanyClickListener implements View.OnClickListener {

    final CompanyAdapter adapter;
    final Company company;

    CompanyClickListener(CompanyAdapter adapter, Company company) {
        this.adapter = adapter;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        if (adapter.context instanceof Activity) {
            Intent it = new Intent(adapter.context, DetailActivity.class);
            it.putExtra("companyid", company.getId());
            adapter.context.startActivity(it);
        }
    }
}
