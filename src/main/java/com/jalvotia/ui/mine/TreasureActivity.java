/*
 * Shows the user's wallet: a balance loaded from the server and two paged finance lists, type 0 in
 * recordList and type 1 in billList. onCreate finds the views, requests the balance, sets the tab
 * listener and requests the first page of type 0. Each finance response comes back with its type
 * to onBillsLoaded, which fills the matching list. Each list keeps its own page counter, advanced
 * after every result. The recharge button opens RechargeActivity, and a successful return reloads
 * the balance.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.BillAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.Bill;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/**
 * 钱包界面
 */
public class TreasureActivity extends BaseActivity implements View.OnClickListener {

	TextView balanceText;
	XListView billList, recordList;
	private ImageView backButton;
	private Button rechargeButton;
	private RadioGroup tabGroup;

	double balance;

	/**
	 * Each page counter is the next page to request for its list: 1 at start, 2 after the first
	 * result.
	 */
	int billPage = 1, billTotal;
	int recordPage = 1, recordTotal;
	int pageSize = 20;

	BillAdapter billAdapter, recordAdapter;

	private String userId;

	private List<Bill> bills = new ArrayList<Bill>(), records = new ArrayList<Bill>();

	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_treasure);

		brighten();

		initViews();

		userId = MyApplication.getInstance().getHxUsername();

		loadBalance(userId);

		bindListeners();

		// Only the type 0 list is loaded at start; billList stays empty until loadFinanceList(1)
		// is called.
		loadFinanceList(0);
	}

	private void initViews() {
		balanceText = (TextView) findViewById(R.id.treasure_balance);
		backButton = (ImageView) findViewById(R.id.treasure_back);
		backButton.setOnClickListener(this);
		rechargeButton = (Button) findViewById(R.id.treasure_recharge);
		rechargeButton.setOnClickListener(this);
		tabGroup = (RadioGroup) findViewById(R.id.treasure_tabs);
		recordList = (XListView) findViewById(R.id.treasure_records);
		billList = (XListView) findViewById(R.id.treasure_bills);
	}

	/**
	 * These listeners are created as fields when the activity is constructed, before onCreate has
	 * found any view, and each receives the activity itself.
	 */
	private RadioGroup.OnCheckedChangeListener checkedListener = new TreasureTabCheckListener(this);

	private IXListViewListener recordListListener = new TreasureListListener(this);

	private IXListViewListener billListListener = new TreasureTabListListener(this);

	void loadFinanceList(int type) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("acttype", "getfinancelist");
		param.put("userid", userId);
		param.put("type", String.valueOf(type));

		// Only types 0 and 1 send a start page, each taken from its own counter; no page size goes
		// in the request.
		switch (type) {
		case 0:
			param.put("startpage", String.valueOf(recordPage));
			break;
		case 1:
			param.put("startpage", String.valueOf(billPage));
			break;
		default:
			break;
		}

		// The callback carries the type so the response reaches the matching list in
		// onBillsLoaded.
		ApiClient.request(param, new FinanceListCallback(this, type));
	}

	private void loadBalance(String userId) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("acttype", "getmybalance");
		param.put("userid", userId);

		// Only the balance request shows the loading dialog; the finance list requests do not.
		DialogUtil.showLoading(this, "请稍候……");

		ApiClient.request(param, new BalanceCallback(this));
	}

	final void onBillsLoaded(List<Bill> list, int type) {
		switch (type) {
		case 0:
			if (recordPage == 1) {
				records.clear();
				records.addAll(list);

				// The adapter and the pull listener are set on the first page-1 result only; a
				// list whose first page never arrives has no listener.
				if (recordAdapter == null) {
					recordAdapter = new BillAdapter(this, records);
					recordList.setAdapter(recordAdapter);
					recordList.setXListViewListener(recordListListener);
				}

				recordAdapter.notifyDataSetChanged();
			} else {
				records.addAll(list);
				recordAdapter.notifyDataSetChanged();
			}
			// A page shorter than 20 turns off pulling for more in that list, and a full page
			// turns it on.
			if (list.size() < pageSize) {
				recordList.setPullLoadEnable(false);
			} else {
				recordList.setPullLoadEnable(true);
			}
			recordPage++;
			break;
		case 1:
			if (billPage == 1) {
				bills.clear();
				bills.addAll(list);

				if (billAdapter == null) {
					billAdapter = new BillAdapter(this, bills);
					billList.setAdapter(billAdapter);
					billList.setXListViewListener(billListListener);
				}

				billAdapter.notifyDataSetChanged();
			} else {
				bills.addAll(list);
				billAdapter.notifyDataSetChanged();
			}
			if (list.size() < pageSize) {
				billList.setPullLoadEnable(false);
			} else {
				billList.setPullLoadEnable(true);
			}
			billPage++;
			break;
		default:
			break;
		}
	}

	private void bindListeners() {
		tabGroup.setOnCheckedChangeListener(checkedListener);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.treasure_back:
			finish();
			break;
		case R.id.treasure_recharge:
			Intent intent = new Intent(this, RechargeActivity.class);
			startActivityForResult(intent, 1);
			break;
		default:
			break;
		}
	}

	/**
	 * Stops the refresh and load-more indicators on both lists, whichever one was loading.
	 */
	final void finishLoading() {
		this.billList.stopRefresh();
		this.billList.stopLoadMore();
		this.recordList.stopLoadMore();
		this.recordList.stopRefresh();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				loadBalance(userId);
			}
		}
	}
}
