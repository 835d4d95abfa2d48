/*
 * Shows enrolled users in a list, one row each with avatar, name and a role label, and opens that
 * user's detail screen when a row is tapped. getView inflates a row only when no recycled view is
 * given, keeping its views in an EnrollViewHolder stored as the row's tag, then fills it from the
 * list entry at that position.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.custom.CircleImageView;
import com.jalvotia.model.EnrollList;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class EnrollListAdapter extends BaseAdapter {

	Context context;
	List<EnrollList> enrollList;
	/**
	 * Holds only the holder of the row being bound; every getView call overwrites it.
	 */
	private EnrollViewHolder holder;

	public EnrollListAdapter(Context ctx, List<EnrollList> enroll) {
		this.enrollList = enroll;
		this.context = ctx;
	}

	@Override
	public int getCount() {
		// A null or empty list gives zero rows.
		if (enrollList != null && enrollList.size() > 0) {
			return enrollList.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return enrollList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			holder = new EnrollViewHolder(this);
			convertView = View.inflate(context, R.layout.item_actenroll, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.item_enroll_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.item_enroll_name);
			holder.roleView = (TextView) convertView.findViewById(R.id.item_enroll_role);
			convertView.setTag(holder);
		} else {
			holder = (EnrollViewHolder) convertView.getTag();
		}
		ImageLoader.getInstance().displayImage(enrollList.get(position).getHeadphoto(), holder.avatar);
		holder.nameView.setText(enrollList.get(position).getName());
		String role = enrollList.get(position).getRole();
		// Roles "1", "2" and "3" map to their labels; any other value leaves the text the recycled
		// row showed before.
		if (role.equals("1")) {
			holder.roleView.setText("商会");
		} else if (role.equals("2")) {
			holder.roleView.setText("企业");
		} else if (role.equals("3")) {
			holder.roleView.setText("个人");
		}

        // A new listener is attached on each bind so a reused row opens the entry at its current
        // position.
        convertView.setOnClickListener(new EnrollItemClickListener(this, position));
		return convertView;
	}

}
