/*
 * Collects an enrollment for an activity. It prefills name, company and post from the user's
 * profile, lets the user tick reasons, checks the fields the user's role requires, and sends an
 * enrollactivity request. onCreate resolves the user id, falling back to the stored one when the
 * app returns an empty string. It then sets which sections show for the role and requests the
 * profile, which fillUserInfo writes into the inputs. onCheckedChanged keeps reason1 to reason4
 * and otherReason in step with the boxes for validation, while onClick reads the submitted reasons
 * again from reasonBoxes.
 */
package com.jalvotia.ui.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.User;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SignActivity extends BaseActivity implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private EditText nameInput;

    private EditText companyInput;

    private EditText postInput;

    private Button submitButton;

    private ImageButton backButton;

    private CheckBox reasonBox1, reasonBox2, reasonBox3, reasonBox4,
            reasonBox5;

    private EditText otherReasonInput;

    private TextView titleView;

    private LinearLayout otherReasonLayout;

    private LinearLayout nameLayout;

    private LinearLayout reasonLayout;

    // 报名理由
    private String reason1, reason2, reason3, reason4, otherReason;

    /**
     * The five boxes in display order; index 4 is the other-reason box, whose submitted text comes
     * from otherReasonInput.
     */
    private List<CheckBox> reasonBoxes;

    private String userName;

    private String userCompany;

    private String userPost;

    /**
     * Role from the application; values 1, 2 and 3 change which sections show and which fields are
     * required.
     */
    private int userType;

    private String userId;

    // 报名所属活动名称
    private String activityTitle;

    /**
     * Sends userId, so onCreate resolves it before calling.
     */
    private void loadUserInfo() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userId);
        params.put("acttype", "getmyinfo");
        ApiClient.request(params, new SignUserCallback(this));
    }

    /**
     * A null user changes nothing, and each input is filled only if it was found.
     */
    void fillUserInfo(User user) {
        if (user != null) {
            userName = user.getName();
            userCompany = user.getCompany();
            userPost = user.getPost();
            if (this.nameInput != null) {
                nameInput.setText(userName);
            }
            if (this.companyInput != null) {
                companyInput.setText(userCompany);
            }

            if (this.postInput != null) {
                postInput.setText(userPost);
            }
        }
    }

    /**
     * Joins the reasons with commas in list order, so [A, B] becomes "A,B" and an empty list gives
     * "". The joined text is URL-encoded as UTF-8, and "无" is sent instead if encoding throws. The
     * other fields are sent as typed, without trimming, and activityid comes from the activityId
     * intent extra.
     */
    private void submitEnroll(List<String> reasonList) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("acttype", "enrollactivity");
        params.put("userid", userId);
        params.put("activityid",
                getIntent().getStringExtra("activityId"));
        params.put("username", nameInput.getText().toString());
        params.put("company", companyInput.getText().toString());
        params.put("post", postInput.getText().toString());

        String reason = "";

        for (int i = 0; i < reasonList.size(); i++) {
            reason += reasonList.get(i);
            if (i < reasonList.size() - 1) {
                reason += ",";
            }
        }

        try {
            params.put("reason",
                    URLEncoder.encode(reason, "utf-8"));
        } catch (Exception e) {
            params.put("reason", "无");
            e.printStackTrace();
        }
        // The progress dialog appears just before the request goes out.
        DialogUtil.showProgressDialog(this, null);
        ApiClient.request(params,
                new SignEnrollCallback(this));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
        // Checking a box sets its reason field and unchecking clears it. The fifth box also shows
        // or hides the other-reason panel.
            switch (buttonView.getId()) {
                case R.id.reason_1:
                    reason1 = isCheck ? reasonBox1.getText().toString() : null;
                    break;
                case R.id.reason_2:
                    reason2 = isCheck ? reasonBox2.getText().toString() : null;
                    break;
                case R.id.reason_3:
                    reason3 = isCheck ? reasonBox3.getText().toString() : null;
                    break;
                case R.id.reason_4:
                    reason4 = isCheck ? reasonBox4.getText().toString() : null;
                    break;
                case R.id.reason_5:
                    otherReasonLayout.setVisibility(isCheck ? View.VISIBLE : View.GONE);
                    // Captures the other-reason text only at the moment the box is checked;
                    // onClick reads it again at submit time.
                    otherReason = isCheck ? otherReasonInput.getText().toString() : null;
                    break;
                default:
                    break;
            }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.submit:
                List<String> reasonList = new ArrayList<String>();
                // Roles 1 to 3 check only their text fields and never require a reason: 1 needs a
                // name, 2 a name and company, and 3 a name, company and post. The first empty
                // field stops the submit with a toast.
                if ("1".equals(String.valueOf(userType))) {
                    if (TextUtils.isEmpty(nameInput.getText().toString())) {
                        Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                } else if ("2".equals(String.valueOf(userType))) {
                    if (TextUtils.isEmpty(nameInput.getText().toString())) {
                        Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    if (TextUtils.isEmpty(companyInput.getText().toString())) {
                        Toast.makeText(this, "公司不能为空", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                } else if ("3".equals(String.valueOf(userType))) {
                    if (TextUtils.isEmpty(nameInput.getText().toString())) {
                        Toast.makeText(this, "名称不能为空", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    if (TextUtils.isEmpty(companyInput.getText().toString())) {
                        Toast.makeText(this, "公司不能为空", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                    if (TextUtils.isEmpty(postInput.getText().toString())) {
                        Toast.makeText(this, "职位不能为空", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                } else {
                    // The other-reason text is read again because it may have been typed after the
                    // box was checked. Every role other than 1 to 3 needs at least one non-empty
                    // reason.
                    otherReason = reasonBox5.isChecked() ? otherReasonInput.getText().toString() : null;
                    if (TextUtils.isEmpty(reason1) && TextUtils.isEmpty(reason2)
                            && TextUtils.isEmpty(reason3) && TextUtils.isEmpty(reason4)
                            && TextUtils.isEmpty(otherReason)) {
                        Toast.makeText(this, "请选择报名理由", Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }

                }
                // The submitted reasons come from the boxes' checked state in order, not from the
                // reason fields. Box index 4 adds its typed text, so checking boxes 1 and 5 gives
                // two entries.
                for (int i = 0; i < reasonBoxes.size(); i++) {
                    if (reasonBoxes.get(i).isChecked()) {
                        if (i == 4) {
                            reasonList
                                    .add(otherReasonInput.getText().toString());
                        } else {
                            reasonList.add(reasonBoxes.get(i).getText()
                                    .toString());
                        }
                    }
                }

                submitEnroll(reasonList);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign);
        setupUI(findViewById(R.id.news_detail_layout));
        // Title of the activity being enrolled in, read from the title extra and shown in
        // titleView.
        activityTitle = getIntent().getStringExtra("title");
        // userType is the role from getRole() and is compared as "1", "2" or "3" below.
        userType = MyApplication.getInstance().getRole();
        backButton = (ImageButton) findViewById(R.id.back_btn);

        reasonBox1 = (CheckBox) findViewById(R.id.reason_1);
        reasonBox2 = (CheckBox) findViewById(R.id.reason_2);
        reasonBox3 = (CheckBox) findViewById(R.id.reason_3);
        reasonBox4 = (CheckBox) findViewById(R.id.reason_4);
        reasonBox5 = (CheckBox) findViewById(R.id.reason_5);
        reasonBoxes = new ArrayList<CheckBox>();
        reasonBoxes.add(reasonBox1);
        reasonBoxes.add(reasonBox2);
        reasonBoxes.add(reasonBox3);
        reasonBoxes.add(reasonBox4);
        reasonBoxes.add(reasonBox5);
        nameInput = (EditText) findViewById(R.id.name);
        companyInput = (EditText) findViewById(R.id.company);
        postInput = (EditText) findViewById(R.id.post);
        submitButton = (Button) findViewById(R.id.submit);
        otherReasonInput = (EditText) findViewById(R.id.other_reason);
        titleView = (TextView) findViewById(R.id.title);
        otherReasonLayout = (LinearLayout) findViewById(R.id.other_reason_layout);
        nameLayout = (LinearLayout) findViewById(R.id.name_layout);

        reasonLayout = (LinearLayout) findViewById(R.id.reason_layout);

        // Role 1 hides the name and reason sections, role 2 hides only the reasons, and every
        // other role shows both.
        if ("1".equals(String.valueOf(userType))) {
            nameLayout.setVisibility(View.GONE);
            reasonLayout.setVisibility(View.GONE);
        } else if ("2".equals(String.valueOf(userType))) {
            reasonLayout.setVisibility(View.GONE);
        } else {
            nameLayout.setVisibility(View.VISIBLE);
            reasonLayout.setVisibility(View.VISIBLE);
        }

        backButton.setOnClickListener(this);
        otherReasonLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        reasonBox1.setOnCheckedChangeListener(this);
        reasonBox2.setOnCheckedChangeListener(this);
        reasonBox3.setOnCheckedChangeListener(this);
        reasonBox4.setOnCheckedChangeListener(this);
        reasonBox5.setOnCheckedChangeListener(this);
        this.titleView.setText(activityTitle);
        userId = MyApplication.getInstance().getHxUsername();
        // 未取到用户 id 时使用本地保存的 id
        if ("".equals(userId)) {

            userId = MyApplication.instance.prefStore.getUserId();
        }
        // The profile request goes out only after userId is settled.
        loadUserInfo();
    }
}
