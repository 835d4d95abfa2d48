/*
 * Binds Bill objects to list rows that show source, amount and date-time text. The first getView
 * for a row inflates the layout and stores its three text views in a BillViewHolder as the view's
 * tag. Later calls on a recycled row read the tag back and only reset the text.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Bill;

import java.util.List;

public class BillAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Bill> bills;
	private Context context;

	public BillAdapter(Context context, List<Bill> bills) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.bills = bills;
	}

	@Override
	public int getCount() {
		return bills.size();
	}

	@Override
	public Object getItem(int position) {
		return bills.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just row positions, so they follow the position and not the bill when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BillViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.bill_listitem, null);
			holder = new BillViewHolder(this);
			holder.source = (TextView) convertView.findViewById(R.id.tv_title);
			holder.amount = (TextView) convertView.findViewById(R.id.tv_amount);
			holder.datetime = (TextView) convertView.findViewById(R.id.tv_datetime);
			convertView.setTag(holder);
		} else {
			holder = (BillViewHolder) convertView.getTag();
		}
		// getItem is used rather than indexing bills directly, so valid positions run from 0 to
		// getCount() - 1 in both paths.
		Bill bill = (Bill) getItem(position);
		holder.source.setText(bill.getSource());
		holder.amount.setText(bill.getAmount());
		holder.datetime.setText(bill.getDatetime());
		return convertView;
	}

}
