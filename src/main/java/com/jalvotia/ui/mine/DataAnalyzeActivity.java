/*
 * Shows a fixed list of analysis menu entries and a back button. buildMenus turns each entry of
 * menuNames into an AnalyseMenu, and the list is handed to AnalyseMenuAdapter. Taps on rows go to
 * DataAnalyzeItemClickListener, which receives this activity. The otherid extra from the launching
 * Intent is kept in otherId.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.adapter.AnalyseMenuAdapter;
import com.jalvotia.model.AnalyseMenu;
import com.jalvotia.ui.primary.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 生意分析
 *
 */
public class DataAnalyzeActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Six entries; each entry's position in the array becomes its menu id.
	 */
	private String[] menuNames = { "", "",
	"", "", "", "" };
	private ListView menuListView;
	private List<AnalyseMenu> menus;

	/**
	 * Stays null when the launching Intent carries no otherid extra.
	 */
	String otherId;

	/*
	 * 构建listview所需的数据
	 */
	private List<AnalyseMenu> buildMenus() {
		// Ids are the array indexes as strings, so the entries get ids "0" to "5" in array order.
		List<AnalyseMenu> menus = new ArrayList<AnalyseMenu>();
		AnalyseMenu menu;
		for (int i = 0; i < menuNames.length; i++) {
			menu = new AnalyseMenu(String.valueOf(i), menuNames[i]);
			menus.add(menu);
		}
		return menus;
	}

	/*
	 * Item点击事件
	 */
	private void initItemClick() {
		menuListView.setOnItemClickListener(new DataAnalyzeItemClickListener(
				this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_data_analyze);
		brighten();
		otherId = getIntent().getStringExtra("otherid");
		menuListView = (ListView) findViewById(R.id.analyse_menu_listview);
		menus = buildMenus();
		findViewById(R.id.top_bar_back_button).setOnClickListener(this);
		AnalyseMenuAdapter adapter = new AnalyseMenuAdapter(this, menus);
		menuListView.setAdapter(adapter);
		initItemClick();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_back_button:
			finish();
			break;

		default:
			break;
		}
	}

}
