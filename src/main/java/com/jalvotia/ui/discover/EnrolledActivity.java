/*
 * Shows a paged, pull-to-refresh list of the people enrolled in one activity, whose id arrives as
 * the "activityId" intent extra. loadEnrolls requests the current page, and
 * EnrollListResponseHandler, given this activity, is expected to call onEnrollsLoaded, which
 * either replaces or extends the list and then advances page. onRefresh resets page to 1, while
 * onLoadMore reuses the already advanced value.
 */
package com.jalvotia.ui.discover;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.EnrollListAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.custom.MyXlistview;
import com.jalvotia.model.EnrollList;
import com.jalvotia.ui.primary.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView.IXListViewListener;

public class EnrolledActivity extends BaseActivity implements
			OnClickListener, IXListViewListener {
	
	private ImageButton backButton;
	private EnrollListAdapter adapter;
	private MyXlistview listView;
	/**
	 * page is the next page to request, starting at 1.
	 */
	private int page = 1,pageSize = 10; //load 10 names per page
	ArrayList<EnrollList> enrolls = new ArrayList<EnrollList>();
	private String activityId;
	
	private void loadEnrolls(){
		Map<String,String> paramMap = new HashMap<String,String>();
		paramMap.put("acttype", "getenrolllist");
		paramMap.put("activityid", activityId);
		paramMap.put("startpage", String.valueOf(page));
		paramMap.put("pagecount", String.valueOf(pageSize));
		ApiClient.request(paramMap, new EnrollListResponseHandler(this));
	}
	
	/**
	 * Page 1 replaces the list, and later pages append to it. Load-more stays on only after a full
	 * page: 10 items enable it, while 7 disable it.
	 */
	final void onEnrollsLoaded(List<EnrollList> items){
		if (page == 1) {
			enrolls.clear();
			enrolls.addAll(items);
			// The adapter, listener and pull-refresh are set up on the first response, so neither
			// pull gesture works before then. The append branch relies on this because page only
			// exceeds 1 after a first-page load.
			if (adapter == null) {
				adapter = new EnrollListAdapter(this, enrolls);
				listView.setAdapter(adapter);
				listView.setXListViewListener(this);
				listView.setPullRefreshEnable(true);
			}
			if (items.size() < pageSize)
				listView.setPullLoadEnable(false);
			else
				listView.setPullLoadEnable(true);

			if (items.size() == 0 && page != 1)
				page--;
			adapter.notifyDataSetChanged();
		} else {
			enrolls.addAll(items);
			adapter.notifyDataSetChanged();
			if (items.size() < pageSize)
				listView.setPullLoadEnable(false);
			else
				listView.setPullLoadEnable(true);
		}
		// Advancing here is what lets onLoadMore request the following page: after page 1 loads,
		// page is 2.
		page++;
	}
	
	/**
	 * Stops both indicators and shows the full date and time in the default locale.
	 */
	final void finishRefresh() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_enrollperson_layout);
		listView = (MyXlistview) findViewById(R.id.person_list);
		backButton = (ImageButton) findViewById(R.id.back_button);
		backButton.setOnClickListener(this);
		activityId = getIntent().getStringExtra("activityId");
		// The empty-state label is added to the list's parent so it is part of the layout;
		// setEmptyView then shows it, starting from GONE, whenever the adapter has no items.
		TextView empty = new TextView(this);
		empty.setLayoutParams(new ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT,android.view.ViewGroup.LayoutParams.MATCH_PARENT));
		empty.setText("暂无报名人员!");
		empty.setTextColor(getResources().getColor(R.color.text_light));
		empty.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.finer_text_size));
		empty.setGravity(Gravity.CENTER);
		empty.setVisibility(View.GONE);
		ViewGroup vg = (ViewGroup) listView.getParent();
		vg.addView(empty);
		listView.setEmptyView(empty);
		
		loadEnrolls();
	}

	@Override
	public void onLoadMore() {
		// page already points at the next page after each load
		loadEnrolls();
	}

	@Override
	public void onRefresh() {
		// Back to page 1, so the next onEnrollsLoaded replaces the list instead of appending.
		page = 1;
		loadEnrolls();
	}
	
}
