/*
 * About-us screen. onCreate binds the text views, the logo and the click targets, then
 * loadAboutInfo shows a loading dialog and posts a "getabout" request. The reply goes to
 * AboutInfoCallback, which receives this activity and its package-visible view fields. Clicks
 * close the screen, open a Weibo page through ACTION_VIEW, or call the number currently shown in
 * phoneText.
 */
package com.jalvotia.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.RegexUtil;

import java.util.HashMap;
import java.util.Map;

public class AboutUsActivity extends BaseActivity implements View.OnClickListener {
    ImageView logoImage;
    TextView hotlineText;
    TextView wechatText;
    TextView weiboText;
    TextView phoneText;

    private void loadAboutInfo() {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getabout");
        DialogUtil.showLoading(this, null);
        ApiClient.post(map, new AboutInfoCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.weibo1:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri weixinUrl = Uri.parse("http://weibo.example/1000000000");
                intent.setData(weixinUrl);
                startActivity(intent);
                break;
            case R.id.phone2:
                String number = phoneText.getText().toString().trim();
                // The number must be one of three forms. The first is a 3–4 digit area code
                // starting with 0 plus a dash or space, or a parenthesised code, followed by 6–8
                // digits. The second is a 6–8 digit number not starting with 0. The third is an
                // 11-digit number not starting with 0. For example "010-12345678" and
                // "13800000000" pass, while "12345" does not.
                if (RegexUtil.containsPattern(number, "^(?:0[0-9]{2,3}[-\\s]{1}|\\(0[0-9]{2,4}\\))[0-9]{6,8}$|^[1-9]{1}[0-9]{5,7}$|^[1-9]{1}[0-9]{10}$")) {
                    Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                    // ACTION_CALL needs the CALL_PHONE runtime permission. When it has not been
                    // granted the click does nothing, and no permission request is made here.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(it);
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);

        brighten();

        findViewById(R.id.left_btn).setOnClickListener(this);

        findViewById(R.id.phone2).setOnClickListener(this);
        weiboText = (TextView) findViewById(R.id.weibo1);
        wechatText = (TextView) findViewById(R.id.wechat2);
        hotlineText = (TextView) findViewById(R.id.hotline2);
        phoneText = (TextView) findViewById(R.id.phone2);
        logoImage = (ImageView) findViewById(R.id.app_logo_img);

        loadAboutInfo();
    }
}
