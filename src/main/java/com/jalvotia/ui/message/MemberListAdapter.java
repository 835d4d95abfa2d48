/*
 * Binds group members to list rows. Each row shows the avatar and name, plus one set of extra
 * fields chosen by the member's role. Rows are recycled through a MemberViewHolder stored as the
 * view's tag, so each bind first hides every optional view and then shows only what the current
 * member needs.
 */
package com.jalvotia.ui.message;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.custom.CircleImageView;
import com.jalvotia.model.GroupMemberModel;

import java.util.List;

/**
 * 成员列表
 * 
 */
class MemberListAdapter extends BaseAdapter {
	/**
	 * Holds the holder for the row being bound, set on every getView call and not kept between
	 * rows.
	 */
	private MemberViewHolder holder;
	final ManageMemberActivity activity;
	private List<GroupMemberModel> members;
	
	public MemberListAdapter(ManageMemberActivity activity, List<GroupMemberModel> members) {
		this.activity = activity;
		this.members = members;
	}

	@Override
	public int getCount() {
		// A null or empty member list counts as zero rows.
		return (members != null && members.size() > 0) ? members.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// getItem and getView index members directly, so they are called only for positions below
		// getCount.
		return members.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A null convertView means a new row: inflate it, look up its views once and keep them in
		// the tag for reuse.
		if (convertView == null) {
			holder = new MemberViewHolder(this);
			convertView = View.inflate(activity, R.layout.item_popu_member, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.commen_head);
			holder.nameView = (TextView) convertView.findViewById(R.id.commen_name);
			holder.industryView = (TextView) convertView.findViewById(R.id.commen_industry);
			holder.companyView = (TextView) convertView.findViewById(R.id.commen_company);
			holder.postView = (TextView) convertView.findViewById(R.id.commen_position);
			holder.roleIcon = (ImageView) convertView.findViewById(R.id.role_icon);
			convertView.setTag(holder);
		} else {
			holder = (MemberViewHolder) convertView.getTag();
		}
		GroupMemberModel c = members.get(position);
		// The avatar URL is handed to the activity's image loader, which fills the view.
		activity.imageLoader.displayImage(c.getHeadphoto(), holder.avatar);
		// A recycled row still shows the last member's fields, so all optional views are hidden
		// before the role picks which to show.
		holder.roleIcon.setVisibility(View.GONE);
		holder.industryView.setVisibility(View.GONE);
		holder.companyView.setVisibility(View.GONE);
		holder.postView.setVisibility(View.GONE);
		try{
			// role is a numeric string. 1 shows only the role icon, 2 shows industry, and 3 shows
			// company and post. Other values show none of them.
			switch (Integer.parseInt(c.getRole())) {
			case 1:
				holder.roleIcon.setVisibility(View.VISIBLE);
				holder.industryView.setVisibility(View.GONE);
				holder.companyView.setVisibility(View.GONE);
				holder.postView.setVisibility(View.GONE);
				break;
			case 2:
				holder.roleIcon.setVisibility(View.GONE);
				holder.industryView.setVisibility(View.VISIBLE);
				holder.industryView.setText(c.getIndustry());
				holder.companyView.setVisibility(View.GONE);
				holder.postView.setVisibility(View.GONE);
				break;
			case 3:
				holder.roleIcon.setVisibility(View.GONE);
				holder.industryView.setVisibility(View.GONE);
				holder.companyView.setVisibility(View.VISIBLE);
				holder.companyView.setText(c.getCompany());
				holder.postView.setVisibility(View.VISIBLE);
				holder.postView.setText(c.getPost());
				break;

			default:
				break;
			}
		}catch(NullPointerException e){
			e.printStackTrace();
		}catch(NumberFormatException e){
			// 角色为空或不是数字
			e.printStackTrace();
		}
		// Set after the try block, so the name still shows when the role cannot be parsed.
		holder.nameView.setText(c.getName());
		return convertView;
	}

}
