/*
 * Shows an appointment's date, time, place, price and note in text views and wires a post button
 * to onClick. onCreate sets the layout before initViews looks the views up, since findViewById
 * needs the layout in place.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

public class ExtendAppointActivity extends BaseActivity implements View.OnClickListener {
	private TextView appointDateView;
	private TextView appointTimeView;
	private TextView appointPlaceView;
	private TextView appointPriceView;
	private TextView appointNoteView;

	/**
	 * Called from onCreate after setContentView; the post button is the only view given a click
	 * listener.
	 */
	private void initViews() {
		appointDateView = (TextView) findViewById(R.id.ea_g_date_tv);
		appointTimeView = (TextView) findViewById(R.id.ea_g_time_tv);
		appointPlaceView = (TextView) findViewById(R.id.ea_g_appoint_place_tv);
		appointPriceView = (TextView) findViewById(R.id.ea_g_price_tv);
		appointNoteView = (TextView) findViewById(R.id.ea_g_appoint_note_tv);
		findViewById(R.id.new_trend_layout_btn_post).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_trend_layout_btn_post:

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_extend_appoint);
		initViews();
	}

}
