/*
 * Fetches the user's reminder list with acttype getalertlist and shows it in a ListView.
 * RemindListResponseHandler receives this activity, and showReminders builds the adapter and the
 * item click listener for a received list.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.adapter.ChooseAdapter;
import com.jalvotia.model.Choose;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 提醒列表.
 */
public class RemindActivity extends BaseActivity implements View.OnClickListener
{
	private ListView listView;
	ChooseAdapter adapter;//自定义Adapter
	private String userId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_remind);
		brighten();
		
		userId = MyApplication.getInstance().getHxUsername();
		
		this.findViewById(R.id.btn_return).setOnClickListener(this);
		listView = (ListView) this.findViewById(R.id.listview_comment);
		loadReminders();
	}
	
	/**
	 * 加载提醒信息
	 */
	private void loadReminders()
	{
		Map<String, String> param = new HashMap<String, String>();
		param.put("acttype", "getalertlist");
		param.put("userid", userId);
		
		ApiClient.post(param, new RemindListResponseHandler(this));
	}
	
	/**
	 * 显示提醒信息.
	 * @param chooseList
	 */
	final void showReminders(List<Choose> chooseList)
	{
		// Only the first list is shown: once adapter exists, later calls change nothing. The click
		// listener keeps that same list, so its positions match the adapter's rows.
		if (adapter == null)
		{
			adapter = new ChooseAdapter(this, chooseList);
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new RemindItemClickListener(this, chooseList));
		}
	}
	
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_return:
			this.finish();
			break;
		}
	}
	
}
