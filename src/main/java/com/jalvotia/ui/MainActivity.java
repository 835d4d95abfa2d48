package com.jalvotia.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.jalvotia.R;
import com.jalvotia.ui.discover.DiscoverFragment;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.trend.TrendMarker;

/**
 * 主界面：底部四个标签（0动态、1发现、2消息、3我的），上面是当前标签的Fragment。
 */
public class MainActivity extends BaseActivity implements TrendMarker, View.OnClickListener {
	private static final int[] TAB_IDS = { R.id.tab01, R.id.tab02, R.id.tab03, R.id.tab04 };
	private final Fragment[] fragments = new Fragment[TAB_IDS.length];
	/** 当前标签，2为消息 */
	public int currentTab = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		for (int id : TAB_IDS) {
			findViewById(id).setOnClickListener(this);
		}
		showTab(0);
	}

	/** 各标签的Fragment，随各自的模块加入 */
	private Fragment createTab(int index) {
		switch (index) {
		case 1:
			return new DiscoverFragment();
		default:
			return null;
		}
	}

	public void showTab(int index) {
		if (index == currentTab) {
			return;
		}
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		if (currentTab >= 0 && fragments[currentTab] != null) {
			ft.hide(fragments[currentTab]);
		}
		if (fragments[index] == null) {
			fragments[index] = createTab(index);
			if (fragments[index] != null) {
				ft.add(R.id.fragment_container, fragments[index]);
			}
		} else {
			ft.show(fragments[index]);
		}
		ft.commitAllowingStateLoss();
		for (int i = 0; i < TAB_IDS.length; i++) {
			findViewById(TAB_IDS[i]).setSelected(i == index);
		}
		currentTab = index;
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (TAB_IDS[i] == v.getId()) {
				showTab(i);
			}
		}
	}
}
