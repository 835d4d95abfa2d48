/*
 * Shows Participant rows with name, code and job texts and a check box. Which rows are checked is
 * kept in the checked array, indexed by list position, not in the models. getView restores each
 * box from that array and attaches a ParticipantCheckListener for its position, which writes
 * changes back. getSelectedParticipants returns the participants whose flags are set.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Participant;

import java.util.ArrayList;
import java.util.List;

public class ParticipantAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<Participant> participants;
	/**
	 * Holds one flag per participant, indexed like the list. It is sized once in the constructor,
	 * so bound positions must stay below that size.
	 */
	boolean checked[];

	public ParticipantAdapter(Context context, List<Participant> list) {
		this.inflater = LayoutInflater.from(context);
		this.participants = list;
		// Requires a non-null list, since size() is called on it here. All flags start unchecked.
		int size = participants.size();
		checked = new boolean[size];
		for(int i=0;i<size;i++) {
			checked[i] = false;
		}
	}

	/**
	 * Walks the flag array and collects the matching participants in list order. With flags [true,
	 * false, true], it returns items 0 and 2.
	 */
	public List<Participant> getSelectedParticipants() {
		List<Participant> selectedParticipants = new ArrayList<Participant>();
		for (int i = 0; i < checked.length; i++) {
			if (checked[i]) {
				selectedParticipants.add(participants.get(i));
			}
		}
		return selectedParticipants;
	}

	@Override
	public int getCount() {
		return participants == null ? 0 : participants.size();
	}

	@Override
	public Object getItem(int position) {
		return participants.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ParticipantViewHolder holder;
		if(convertView==null){
			holder = new ParticipantViewHolder(this);
			convertView = inflater.inflate(R.layout.participant_listitem, null);
			holder.avatar = (ImageView) convertView.findViewById(R.id.participant_avatar);
			holder.name = (TextView) convertView.findViewById(R.id.name);
			holder.code = (TextView) convertView.findViewById(R.id.cc);
			holder.job = (TextView) convertView.findViewById(R.id.job);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.c_p);
			convertView.setTag(holder);
		} else {
			holder = (ParticipantViewHolder) convertView.getTag();
		}
		Participant participant = participants.get(position);
		holder.name.setText(participant.getName());
		holder.code.setText(participant.getCc());
		holder.job.setText(participant.getJob());
		// a recycled row still carries the listener of its previous position
		holder.checkBox.setOnCheckedChangeListener(null);
		// The box is set from this position's flag while no listener is attached, so the change
		// fires no callback.
		holder.checkBox.setChecked(checked[position]);
		// The new listener captures this position, so later taps update checked[position] for the
		// row now shown.
		holder.checkBox.setOnCheckedChangeListener(new ParticipantCheckListener(this,position));
		return convertView;
	}

}
