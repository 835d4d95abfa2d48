/*
 * Lists Person items as rows with an avatar loaded by URL, a name, a post and a company line,
 * recycling rows through PersonViewHolder. Every bind attaches a PersonClickListener for the
 * person now shown, which opens the detail screen with that person's id.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Person;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PersonAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater;
	private List<Person> people;
	private ImageLoader imageLoader;

	public PersonAdapter(Context ctx, List<Person> people) {
		this.context = ctx;
		inflater = LayoutInflater.from(ctx);
		this.people = people;
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return people == null ? 0 : people.size();
	}

	@Override
	public Object getItem(int position) {
		return people.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PersonViewHolder holder;
		if (convertView == null) {
			// Passing parent with attachToRoot false lets the row's root layout parameters come
			// from the list, while the list view adds the row itself.
			convertView = inflater.inflate(R.layout.contacts_person_item, parent, false);
			holder = new PersonViewHolder(this);
			holder.avatar = (ImageView) convertView.findViewById(R.id.img2);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.post = (TextView) convertView.findViewById(R.id.tv_header);
			holder.company = (TextView) convertView.findViewById(R.id.company);
			convertView.setTag(holder);
		} else {
			holder = (PersonViewHolder) convertView.getTag();
		}
		Person item = people.get(position);
		// Handing the recycled ImageView to the loader replaces the avatar left from the row's
		// previous person.
		imageLoader.displayImage(item.getHeadphoto(), holder.avatar);
		holder.name.setText(item.getName());
		holder.post.setText(item.getPost());
		holder.company.setText(item.getCompany());
		// Replaced on each bind so a recycled row opens the person it now shows.
		convertView.setOnClickListener(new PersonClickListener(this, item));

		return convertView;
	}

}
