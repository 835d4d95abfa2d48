/*
 * Shows analysis for one member in three tabbed AnalyseFragments, each built with its index, the
 * "type" extra and the "otherid" extra. onCreate sets the title from the type, adds the fragments
 * on a fresh start or takes the restored ones, then binds the radio group. Tabs switch by hiding
 * all three fragments and showing one, so none is recreated.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 成员跟踪-动态分析
 */
public class MemberActiveActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * -1 means no "type" extra was passed, and then the title is left unchanged.
	 */
	private int activeType = -1;
	/**
	 * Indexed directly by activeType, so a type outside 0 to 5 throws.
	 */
	private String[] tabTitles = new String[] { "", "", "", "", "", "" };
	private String otherId;
	private RadioGroup tabGroup;
	private TextView titleView;
	private List<Fragment> fragments;

	/**
	 * The listener is set before check(), so the initial selection goes through it like a user
	 * tap.
	 */
	private void bindTabs() {
		tabGroup.setOnCheckedChangeListener(new MemberActiveCheckedListener(this));
		tabGroup.check(R.id.rb_yue);
	}

	/**
	 * i must be 0, 1 or 2. All three are hidden and only fragment i is shown, in one transaction.
	 */
	final void showTab(int i) {
		FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
		trx.hide(fragments.get(0));
		trx.hide(fragments.get(1));
		trx.hide(fragments.get(2));
		trx.show(fragments.get(i));
		trx.commit();
	}

	/**
	 * All three fragments go into the same container in one transaction; showTab then decides
	 * which is visible.
	 */
	private void addFragments() {
		fragments = new ArrayList<Fragment>();
		fragments.add(new AnalyseFragment(0, activeType, otherId));
		fragments.add(new AnalyseFragment(1, activeType, otherId));
		fragments.add(new AnalyseFragment(2, activeType, otherId));
		FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
		trx.add(R.id.analyse_container, fragments.get(0));
		trx.add(R.id.analyse_container, fragments.get(1));
		trx.add(R.id.analyse_container, fragments.get(2));
		trx.commit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_member_active);
		brighten();
		Intent intent = getIntent();
		activeType = intent.getIntExtra("type", -1);
		otherId = intent.getStringExtra("otherid");

		findViewById(R.id.title_bar_btn_back).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.title_bar_tv_title);
		if (activeType != -1) {
			titleView.setText(tabTitles[activeType]);
		}
		// a recreated screen already holds the three fragments that the framework restored
		if (savedInstanceState == null)
			addFragments();
		else
			fragments = getSupportFragmentManager().getFragments();
		// The radio group is looked up after the fragments exist, so the first tab selection in
		// bindTabs has fragments to show.
		tabGroup = (RadioGroup) findViewById(R.id.mem_active_rg);

		bindTabs();

	}

}
