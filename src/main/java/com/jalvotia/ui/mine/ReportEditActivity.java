/*
 * Lets the user edit an existing work report that arrives in the launching Intent under "report".
 * onCreate binds the views and fills them from that report, URL-decoding content and plan and
 * summarising the two recipient tag lists. The two select buttons open ChooseRelationActivity with
 * request codes 1 and 2, and onActivityResult replaces the matching contact list and label. On
 * commit, submitReport validates both texts and posts an "editreport" request that carries only
 * the fields differing from the loaded report, with ReportEditCallback handling the reply.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.AtContactModel;
import com.jalvotia.model.WorkReport;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改工作汇报
 */
public class ReportEditActivity extends BaseActivity implements View.OnClickListener {

    private TextView dateView;
    private EditText contentInput;
    private EditText planInput;
    private TextView readoversLabel;
    private TextView correlationLabel;

    private WorkReport report;
    /**
     * Contacts picked in ChooseRelationActivity; each stays empty until a selection returns, and
     * while empty the matching field is left out of the edit request.
     */
    private List<AtContactModel> readoverContacts = new ArrayList<>();
    private List<AtContactModel> correlationContacts = new ArrayList<>();
    private String[] correlationIds;
    private String[] readoverIds;
    /**
     * Tag arrays hold display names split from the report; only their first entry and their length
     * reach the labels.
     */
    private String[] correlationTags;
    private String[] readoverTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_edit);
        setupUI(findViewById(R.id.parent));
        brighten();
        // Read before bindViews, but showReport must run after bindViews because it writes into
        // the view fields that bindViews assigns.
        report = getIntent().getParcelableExtra("report");
        bindViews();
        showReport(report);
    }

    private void bindViews() {
        dateView = (TextView) findViewById(R.id.date);
        contentInput = (EditText) findViewById(R.id.content);
        planInput = (EditText) findViewById(R.id.plan);
        readoversLabel = (TextView) findViewById(R.id.readovers);
        correlationLabel = (TextView) findViewById(R.id.correlation);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.commit).setOnClickListener(this);
        findViewById(R.id.btn_select_readovers).setOnClickListener(this);
        findViewById(R.id.btn_select_correlation).setOnClickListener(this);
    }

    private void showReport(WorkReport report) {
        try {
            dateView.setText(report.getDate());
            // Content and plan are stored URL-encoded in UTF-8, which is also how submitReport
            // sends them, so they are decoded for display.
            contentInput.setText(URLDecoder.decode(report.getContent(), "utf-8"));
            planInput.setText(URLDecoder.decode(report.getPlan(), "utf-8"));
            correlationIds = report.getCorrelation().split(",");
            correlationTags = report.getCorrelationtag().split(",");
            readoverIds = report.getReadovers().split(",");
            readoverTags = report.getReadoverstag().split(",");
            // Splitting an empty string still yields one empty element, so index 0 always exists;
            // one name shows as is, several show as the first plus a count, e.g. tags "A,B,C" give
            // "A 等3人".
            if (correlationTags.length <= 1) {
                correlationLabel.setText(correlationTags[0]);
            } else {
                correlationLabel.setText(correlationTags[0] + " 等" + correlationTags.length + "人");
            }
            if (readoverTags.length <= 1) {
                readoversLabel.setText(readoverTags[0]);
            } else {
                readoversLabel.setText(readoverTags[0] + " 等" + readoverTags.length + "人");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交汇报
     */
    private void submitReport() {
        try {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("acttype", "editreport");
            String usernameString = MyApplication.getInstance()
                    .getHxUsername();
            parameters.put("userid", usernameString);
            parameters.put("reportid", report.getId());
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            String date = dateFormat.format(new Date());

            String content = contentInput.getText().toString().trim();
            // Text is checked after trimming; a failure returns before any request is sent, so
            // nothing is partially submitted.
            if (content.length() < 5) {
                Toast.makeText(this, "输入的内容不能少于5个字", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // Both sides are trimmed before comparing, so whitespace-only edits count as
                // unchanged and the field is omitted; a changed value is sent re-encoded.
                if (!content.equals(URLDecoder.decode(report.getContent(), "utf-8").trim()))
                    parameters.put("content", URLEncoder.encode(content, "utf-8"));
            }

            String plan = planInput.getText().toString().trim();
            if (plan.length() < 5) {
                Toast.makeText(this, "输入的内容不能少于5个字", Toast.LENGTH_SHORT).show();
                return;
            } else {
                if (!plan.equals(URLDecoder.decode(report.getPlan(), "utf-8").trim()))
                    parameters.put("plan", URLEncoder.encode(plan, "utf-8"));
            }

            String readovers = joinIds(readoverContacts);
            // Sent only when contacts were picked and their joined ids differ from the stored
            // string; the comparison is plain text, so stored "3,7" and a pick of 7 then 3 giving
            // "7,3" count as a change.
            if (readoverContacts.size() != 0 && !readovers.equals(report.getReadovers()))
                parameters.put("readovers", readovers);

            String correlation = joinIds(correlationContacts);
            if (correlationContacts.size() != 0 && !correlation.equals(report.getCorrelation()))
                parameters.put("correlation", correlation);

            // userid and reportid are always sent, even when no other field changed.
            ApiClient.post(parameters, new ReportEditCallback(this));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins ids with commas and no trailing separator, e.g. ids 3 and 7 give "3,7"; an empty list
     * gives "".
     */
    private String joinIds(List<AtContactModel> contacts) {
        StringBuffer sb = new StringBuffer();
        int count = contacts.size();
        for (int i = 0; i < count; i++) {
            AtContactModel contact = contacts.get(i);
            sb.append(contact.getId());
            if (i < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    /**
     * Same joining as joinIds but with names, used for the label text after a selection.
     */
    private String joinNames(List<AtContactModel> contacts) {
        StringBuffer sb = new StringBuffer();
        int count = contacts.size();
        for (int i = 0; i < count; i++) {
            AtContactModel contact = contacts.get(i);
            sb.append(contact.getName());
            if (i < count - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick leaves the previous selection and label untouched; request codes 1 and
        // 2 match the ones started in onClick.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    readoverContacts = data.getParcelableArrayListExtra("contacts");
                    readoversLabel.setText(joinNames(readoverContacts));
                    break;
                case 2:
                    correlationContacts = data.getParcelableArrayListExtra("contacts");
                    correlationLabel.setText(joinNames(correlationContacts));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.commit:
                submitReport();
                break;
            case R.id.btn_select_readovers: {
                Intent intent = new Intent(this, ChooseRelationActivity.class);
                intent.putExtra("type", 1);
                // Passes the report's stored ids, not any newer selection made on this screen.
                intent.putExtra("readovers", report.getReadovers());
                startActivityForResult(intent, 1);
            }
            break;

            case R.id.btn_select_correlation: {
                Intent intent = new Intent(this, ChooseRelationActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("correlation", report.getCorrelation());
                startActivityForResult(intent, 2);
            }
            break;
        }
    }

}
