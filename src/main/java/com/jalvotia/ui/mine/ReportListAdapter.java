/*
 * Binds the fragment's list of Report objects to rows of the report list. getView reuses row views
 * through a ReportViewHolder kept as the view's tag. It fills in the date and time, shows the
 * status marker only for status "0", and attaches a ReportItemClickListener that opens that row's
 * report.
 */
package com.jalvotia.ui.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Report;

import java.util.List;

class ReportListAdapter extends BaseAdapter {

    final ReportListFragment fragment;

    /**
     * Not final, so the list can be replaced; getCount and getItem always read the current
     * reference.
     */
    List<Report> reports;

    public ReportListAdapter(ReportListFragment fragment, List<Report> reports) {
        this.fragment = fragment;
        this.reports = reports;
    }

    @Override
    public int getCount() {
        return this.reports.size();
    }

    @Override
    public Object getItem(int position) {
        return this.reports.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id changes whenever rows shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportViewHolder holder;
        // Inflation and findViewById run only for new rows; recycled rows take their holder from
        // the tag.
        if (convertView == null) {
            holder = new ReportViewHolder(this);
            convertView = View.inflate(fragment.getActivity(), R.layout.item_report, null);
            holder.dateView = (TextView) convertView.findViewById(R.id.report_date);
            holder.timeView = (TextView) convertView.findViewById(R.id.report_time);
            holder.statusView = (TextView) convertView.findViewById(R.id.report_status);
            convertView.setTag(holder);
        } else {
            holder = (ReportViewHolder) convertView.getTag();
        }

        Report report = (Report) getItem(position);
        holder.dateView.setText(report.getDate());
        holder.timeView.setText(report.getTime());
        // Status "0" shows the marker; any other value, including null, hides it. Both branches
        // are needed because a recycled row may still carry the previous row's visibility.
        if ("0".equals(report.getStatus())) {
            holder.statusView.setVisibility(View.VISIBLE);
        } else {
            holder.statusView.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, replacing the one from the row's previous position.
        convertView.setOnClickListener(new ReportItemClickListener(this, position));
        return convertView;
    }

}
