/*
 * Lists participants in an XListView and returns the ones the adapter reports as selected.
 * initList builds ten participants with the same name, association and job values, hands them to
 * ParticipantAdapter and turns off pull-to-refresh and load-more. Pressing OK puts the adapter's
 * selection into the "participants" extra, sets RESULT_OK and finishes; back finishes with no
 * result.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jalvotia.R;
import com.jalvotia.adapter.ParticipantAdapter;
import com.jalvotia.model.Participant;
import com.jalvotia.ui.primary.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * 选择参与人界面
 *
 */
public class SelectParticipantActivity extends BaseActivity implements
		View.OnClickListener {
	private XListView participantList;
	private List<Participant> participants;
	private ParticipantAdapter participantAdapter;

	/**
	 * 给按钮绑定点击事件
	 */
	private void bindClicks() {
		findViewById(R.id.back_btn).setOnClickListener(this);
		findViewById(R.id.ok_btn).setOnClickListener(this);
	}

	private void initList() {
		participantList = (XListView) findViewById(R.id.list_view);
		participants = createSampleParticipants();
		participantAdapter = new ParticipantAdapter(this, participants);
		participantList.setAdapter(participantAdapter);
		// The list is built locally in full, so both paging gestures are turned off.
		participantList.setPullLoadEnable(false);
		participantList.setPullRefreshEnable(false);
	}

	/**
	 * Returns ten entries that are identical in every field set here.
	 */
	private List<Participant> createSampleParticipants() {
		List<Participant> list = new ArrayList<Participant>();
		for (int i = 0; i < 10; i++) {
			Participant p = new Participant();
			p.setName("张三");
			p.setCc("示例协会");
			p.setJob("总经理");
			list.add(p);
		}
		return list;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.ok_btn:
			// 点击保存按钮，将选择好的参与人对象集合返回
			if (participantAdapter != null) {
				// The cast requires getSelectedParticipants to return an ArrayList, which
				// putParcelableArrayListExtra needs; any other List type would throw
				// ClassCastException.
				ArrayList<Participant> participantList = (ArrayList<Participant>) participantAdapter
						.getSelectedParticipants();
				Intent intent = new Intent();
				intent.putParcelableArrayListExtra("participants",
						participantList);
				setResult(RESULT_OK, intent);
				finish();
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_participant);
		brighten();

		// initList runs before bindClicks, so the adapter exists by the time OK can be pressed.
		initList();
		bindClicks();
	}
}
