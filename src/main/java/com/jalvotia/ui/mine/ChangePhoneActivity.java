/*
 * Change-phone screen. onCreate loads the current account info through AccountInfoCallback2, and
 * the change button opens a password dialog. The dialog's confirm button gets a
 * PasswordConfirmClickListener holding the password field and the dialog. verifyPassword sends a
 * "loginuser" request with the username passed in by AccountActivity and hands the reply to
 * CheckPasswordCallback. A screen that returns RESULT_OK for request code 1 triggers a reload of
 * the account info.
 */
package com.jalvotia.ui.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneActivity extends BaseActivity implements View.OnClickListener {
    TextView mobileText;
    private String userId;
    private String username;

    private void showPasswordDialog() {
        // The view is inflated with the application context and placed in a Dialog themed with
        // R.style.contain_dialog. Both button listeners receive that dialog instance.
        Dialog dialog = new Dialog(this, R.style.contain_dialog);
        View view = View.inflate(getApplicationContext(), R.layout.dialog_verify_password, null);
        EditText passwordInput = (EditText) view.findViewById(R.id.password);
        Button cancelBtn = (Button) view.findViewById(R.id.cancel_btn);
        Button confirmBtn = (Button) view.findViewById(R.id.sure_btn);
        dialog.setContentView(view);
        cancelBtn.setOnClickListener(new DismissDialogClickListener(this, dialog));
        confirmBtn.setOnClickListener(new PasswordConfirmClickListener(this, passwordInput, dialog));
        dialog.show();
    }

    final void verifyPassword(String pwd) {
        DialogUtil.showLoading(this, null);
        Map<String, String> map = new HashMap<>();
        // username is the "username" extra read in onCreate. If the extra was missing it is null,
        // and the request is still sent.
        map.put("username", this.username);
        map.put("password", pwd);
        map.put("acttype", "loginuser");
        ApiClient.post(map, new CheckPasswordCallback(this));
    }

    private void loadAccountInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getaccountinfo");
        map.put("userid", userId);
        DialogUtil.showLoading(this, null);
        ApiClient.post(map, new AccountInfoCallback2(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1 reloads the info. Any other code or a cancelled
        // result leaves the shown data unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    loadAccountInfo();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.change_phone_btn:
                showPasswordDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_mobile);
        setupUI(findViewById(R.id.parent));
        brighten();
        userId = MyApplication.getInstance().getHxUsername();
        username = getIntent().getStringExtra("username");
        findViewById(R.id.left_btn).setOnClickListener(this);
        findViewById(R.id.change_phone_btn).setOnClickListener(this);
        mobileText = (TextView) findViewById(R.id.tel1);
        loadAccountInfo();
    }
}
