/*
 * Lists contacts on a picking screen. Tapping a row returns "@" plus the contact's name, and the
 * contact's id, to the calling Activity through AtContactClickListener. Each new row inflates
 * l_friend and keeps its views in an AtContactViewHolder2 set as the tag. Every bind loads the
 * avatar through the ImageLoader singleton, sets the name, and shows role-dependent details.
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

public class AtContactAdapter3 extends BaseAdapter {


    /**
     * Package-visible so AtContactClickListener can set the result on this Activity and finish it.
     */
    Activity activity;
    private List<AtContactModel> contacts;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;

    public AtContactAdapter3(Activity activity, List<AtContactModel> contacts) {
        this.activity = activity;
        this.contacts = contacts;
        imageLoader = ImageLoader.getInstance();
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return contacts == null ? 0 : contacts.size();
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
    public View getView(int position, View v, ViewGroup parent) {
        AtContactViewHolder2 holder;
        if (v == null) {
            holder = new AtContactViewHolder2(this);
            // Inflating against the parent with attachToRoot false keeps the layout root's size
            // attributes and leaves attaching the row to the ListView.
            v = inflater.inflate(R.layout.l_friend, parent, false);
            holder.headImage = (ImageView) v.findViewById(R.id.iv_avatar);
            holder.roleIcon = (ImageView) v.findViewById(R.id.iv_rolelogo);
            holder.nameView = (TextView) v.findViewById(R.id.tv_name);
            holder.industryView = (TextView) v.findViewById(R.id.tv_industry);
            holder.postView = (TextView) v.findViewById(R.id.tv_post);
            holder.companyView = (TextView) v.findViewById(R.id.tv_workplace);
            v.setTag(holder);
        } else {
            holder = (AtContactViewHolder2) v.getTag();
        }
        AtContactModel model = contacts.get(position);
        imageLoader.displayImage(model.getHeadphoto(), holder.headImage);
        // Every optional detail is hidden before the role switch. This way a recycled row never
        // keeps the badge or texts of the contact it showed before. A role that fails to parse, or
        // matches no case, ends with all of them hidden.
        holder.roleIcon.setVisibility(View.GONE);
        holder.industryView.setVisibility(View.GONE);
        holder.postView.setVisibility(View.GONE);
        holder.companyView.setVisibility(View.GONE);
        try {
            // Role decides which details show: 1 the badge only, 2 the industry, 3 post and
            // company. Other values show none of them.
            switch (Integer.parseInt(model.getRole())) {
                case 1:
                    holder.industryView.setVisibility(View.GONE);
                    holder.roleIcon.setVisibility(View.VISIBLE);
                    holder.postView.setVisibility(View.GONE);
                    holder.companyView.setVisibility(View.GONE);
                    break;
                // Example: role "2" parses to 2, which shows the industry view with the contact's
                // industry and keeps the badge, post and company hidden.
                case 2:
                    holder.industryView.setVisibility(View.VISIBLE);
                    holder.industryView.setText(model.getIndustry());
                    holder.roleIcon.setVisibility(View.GONE);
                    holder.companyView.setVisibility(View.GONE);
                    holder.postView.setVisibility(View.GONE);
                    break;
                case 3:
                    holder.industryView.setVisibility(View.GONE);
                    holder.postView.setVisibility(View.VISIBLE);
                    holder.postView.setText(model.getPost());
                    holder.roleIcon.setVisibility(View.GONE);
                    holder.companyView.setVisibility(View.VISIBLE);
                    holder.companyView.setText(model.getCompany());
                    break;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        holder.nameView.setText(model.getName());
        // A new listener on each bind ties the click to the model shown now, not to the one the
        // recycled view showed last.
        v.setOnClickListener(new AtContactClickListener(this, model));
        return v;
    }
}
