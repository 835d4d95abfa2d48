/*
 * WeChat binding screen. onCreate styles the two step hints and creates a BindMicroMsgReceiver
 * holding this activity; onStart registers it for the "micro_message" broadcast and onDestroy
 * unregisters it. Tapping bind calls startWechatAuth, which sends a WeChat login request.
 * bindWeixin posts the user id, openid and nickname under "bindweixin" to BindMicroMsgCallback,
 * and highlightStep2 is package-visible for the helper classes that receive this activity.
 */
package com.jalvotia.ui.mine;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

public class BindMicroMsgActivity extends BaseActivity implements View.OnClickListener {
    private TextView step1Text;
    private TextView step2Text;
    /**
     * highlightStep1 styles this text by fixed character offsets, so changing the wording means
     * updating those offsets too.
     */
    private String step1Hint = "1、请点击下“绑定微信号”按钮进行微信号与帐号的绑定";
    /**
     * highlightStep2 likewise depends on the exact length and layout of this text for its offsets
     * 9 to 16.
     */
    private String step2Hint = "2、请再次点击下方“绑定微信号”按钮进行微信对帐号的授权";
    private String userId;
    private IWXAPI wxApi;
    private BindMicroMsgReceiver wechatReceiver;

    private void highlightStep1() {
        SpannableStringBuilder builder = new SpannableStringBuilder(step1Hint);
        ForegroundColorSpan builtColor = new ForegroundColorSpan(Color.BLUE);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        // The setSpan end is exclusive, so characters 6 to 12 turn blue. Characters 0 and 1, the
        // step number and its separator, are bold.
        builder.setSpan(builtColor, 6, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(boldStyle, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        step1Text.setText(builder);
    }

    /**
     * No loading dialog is shown for this request, unlike the other screens' posts.
     */
    final void bindWeixin(String name, String openId) {
        Map<String, String> map = new HashMap<>();
        map.put("userid", userId);
        map.put("acttype", "bindweixin");
        map.put("openid", openId);
        map.put("nickname", name);
        ApiClient.post(map, new BindMicroMsgCallback(this));
    }

    final void resetStep() {
    }

    final void highlightStep2() {
        SpannableStringBuilder builder = new SpannableStringBuilder(step2Hint);
        ForegroundColorSpan builtColor = new ForegroundColorSpan(Color.BLUE);
        StyleSpan boldStyle = new StyleSpan(Typeface.BOLD);
        // Same styling as step one, but the blue covers characters 9 to 15.
        builder.setSpan(builtColor, 9, 16, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        builder.setSpan(boldStyle, 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        step2Text.setText(builder);
    }

    private void setStep2Color() {
        // Light gray marks step two as not yet reached. The blue span set later by highlightStep2
        // overrides this color only inside its range.
        step2Text.setTextColor(Color.LTGRAY);
    }

    private void startWechatAuth() {
        // The third argument enables signature checking. The same app id is passed to createWXAPI
        // and registerApp, and registration happens before sendReq.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo asks for a login that grants access to the user's profile. state comes
        // back unchanged in the response, where it can be compared.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        wxApi.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind:
                startWechatAuth();
                break;
            case R.id.back_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_micro_msg);
        // userId is read once here and reused by every later bindWeixin call.
        userId = MyApplication.getInstance().getHxUsername();
        step1Text = (TextView) findViewById(R.id.step1);
        step2Text = (TextView) findViewById(R.id.step2);
        findViewById(R.id.bind).setOnClickListener(this);
        findViewById(R.id.back_btn).setOnClickListener(this);
        highlightStep1();
        setStep2Color();
        // The receiver is only created here; registration happens in onStart, which runs after
        // onCreate.
        wechatReceiver = new BindMicroMsgReceiver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(wechatReceiver);
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("micro_message");
        // Android 13+ wants the export flag; only this app sends "micro_message".
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(wechatReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(wechatReceiver, filter);
        }
    }
}
