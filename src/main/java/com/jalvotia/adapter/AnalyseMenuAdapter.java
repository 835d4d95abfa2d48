/*
 * Shows a list of AnalyseMenu entries as single-title rows. getView inflates l_industry_menu for a
 * new row, keeps its title view in an AnalyseMenuViewHolder set as the tag, and writes the entry's
 * title on every bind, including for recycled rows.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.AnalyseMenu;

import java.util.List;

public class AnalyseMenuAdapter extends BaseAdapter {
    private List<AnalyseMenu> menuList;
    private LayoutInflater inflater;

    public AnalyseMenuAdapter(Context context, List<AnalyseMenu> menuList) {
        this.menuList = menuList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Reports 0 for a null or empty list and the list size otherwise, so a null list simply
        // shows no rows.
        return (menuList == null || menuList.size() == 0) ? 0 : menuList.size();
    }

    @Override
    public Object getItem(int position) {
        return menuList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        AnalyseMenuViewHolder holder;
        if (v == null) {
            holder = new AnalyseMenuViewHolder(this);
            // Inflating with a null parent means the layout root's own layout_ attributes are not
            // applied.
            v = inflater.inflate(R.layout.l_industry_menu, null);
            holder.titleView = (TextView) v.findViewById(R.id.te_title);
            v.setTag(holder);
        } else {
            holder = (AnalyseMenuViewHolder) v.getTag();
        }
        AnalyseMenu menu = menuList.get(position);
        holder.titleView.setText(menu.getTitle());
        return v;
    }
}
