/*
 * Loads the current user's info when the screen opens and offers a share window. onCreate reads
 * the user id, wires the back and share buttons, and then calls loadUserInfo. The reply goes to
 * InviteInfoResponseHandler.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.widget.InviteShareWindow;

import java.util.HashMap;
import java.util.Map;

public class InviteActivity extends BaseActivity implements View.OnClickListener {

	InviteShareWindow shareWindow;
	
	private String userId;
	String shareUrl;
	
	/**
	 * Needs userId, which onCreate sets before calling this. A null or empty id shows a toast and
	 * returns before any dialog or request.
	 */
	private void loadUserInfo() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("acttype", "getmyinfo");
		if (userId!=null&&!"".equals(userId)) {
			map.put("userid", userId);
		}else{
			Toast("");
			return;
		}
		DialogUtil.showProgressDialog(this, null);
		ApiClient.post(map, new InviteInfoResponseHandler(this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_btn_back:
			finish();
			break;

		case R.id.share_info_layout:
			shareWindow.popup();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);
		brighten();
		userId = MyApplication.getInstance().getHxUsername();
		// A separate inflated copy of the layout, passed to InviteShareWindow as its popup anchor.
		View popupView = View.inflate(this, R.layout.activity_invite, null);
		
		findViewById(R.id.title_bar_btn_back).setOnClickListener(this);		
		findViewById(R.id.share_info_layout).setOnClickListener(this);
		shareWindow = new InviteShareWindow(this, popupView);

		loadUserInfo();

	}

}
