/*
 * Lists AtContactModel entries with a name and a head photo, reusing each row's views through an
 * ImageTextHolder kept as its tag. Building the adapter clears the selected flag on every model in
 * the caller's list, and each row gets a ContactAnalyzeClickListener bound to its model.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.AtContactModel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class AtContactAdapter extends BaseAdapter {
    private List<AtContactModel> contacts;
    private LayoutInflater inflater;
    Activity activity;
    private ImageLoader imageLoader;

    public AtContactAdapter(Activity activity, List<AtContactModel> contacts) {
        this.activity = activity;
        this.contacts = contacts;
        inflater = LayoutInflater.from(activity);
        imageLoader = ImageLoader.getInstance();
        // Resets the models in place, so the caller's objects lose any earlier selection; the size
        // is read once before the loop, and an empty list changes nothing.
        for (int i = 0, size = contacts.size(); i < size; i++) {
            contacts.get(i).setSelected(false);
        }
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row its layout parameters while
            // leaving it to the list to add the row itself.
            convertView = inflater.inflate(R.layout.contact_list_item, parent, false);
            holder = new ImageTextHolder(this);
            holder.label = (TextView) convertView.findViewById(R.id.tv_cname);
            holder.icon = (ImageView) convertView.findViewById(R.id.pic_icon);
            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder) convertView.getTag();
        }
        final AtContactModel m = (AtContactModel) getItem(position);
        holder.label.setText(m.getName());
        imageLoader.displayImage(m.getHeadphoto(), holder.icon);
        // The listener holds the model itself rather than the position, so it acts on whichever
        // contact this row now shows.
        convertView.setOnClickListener(new ContactAnalyzeClickListener(this, m));
        return convertView;
    }
}
