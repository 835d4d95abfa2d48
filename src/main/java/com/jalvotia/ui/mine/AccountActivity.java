/*
 * onCreate reads the logged-in user's id from MyApplication, binds the two text views and four
 * click targets, then calls loadAccountInfo. loadAccountInfo posts a "getaccountinfo" request for
 * that id, with AccountInfoCallback receiving this activity. The change-phone click forwards
 * whatever usernameText shows at that moment as the "username" extra.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Account screen. It loads account info for the current user and links to the change-phone,
 * reset-password and WeChat-binding screens.
 */
public class AccountActivity extends BaseActivity implements View.OnClickListener {
    TextView usernameText;
    TextView infoText;
    private String userId;

    private void loadAccountInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getaccountinfo");
        // userId is assigned in onCreate just before this call, so the request carries the current
        // login id, or null when getHxUsername returns none.
        map.put("userid", userId);
        DialogUtil.showLoading(this, null);
        ApiClient.post(map, new AccountInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.info:
                Intent intent = new Intent(this, ChangePhoneActivity.class);
                // ChangePhoneActivity sends this text as the username in its "loginuser" password
                // check. A click before the account info arrives therefore passes whatever the
                // view shows initially.
                intent.putExtra("username", usernameText.getText().toString().trim());
                startActivity(intent);
                break;
            case R.id.pwd:
                startActivity(new Intent(this, ResetPwdActivity.class));
                break;
            case R.id.account:
                startActivity(new Intent(this, BindMicroMsgActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);

        brighten();

        userId = MyApplication.getInstance().getHxUsername();
        infoText = (TextView) findViewById(R.id.tel1);
        usernameText = (TextView) findViewById(R.id.username2);

        findViewById(R.id.left_btn).setOnClickListener(this);

        findViewById(R.id.account).setOnClickListener(this);
        findViewById(R.id.info).setOnClickListener(this);
        findViewById(R.id.pwd).setOnClickListener(this);

        loadAccountInfo();
    }
}
