/*
 * Schedule-type list screen. onCreate binds the back button and typeList, then loadTypes shows a
 * loading dialog and posts "getscheduletypelist". The reply goes to ScheduleTypeCallback, which
 * receives this activity with its package-visible typeList and types fields.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.model.Choose;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.util.DialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseTypeActivity extends BaseActivity implements View.OnClickListener {
    ListView typeList;
    List<Choose> types;

    private void loadTypes() {
        DialogUtil.showLoading(this, null);
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getscheduletypelist");
        ApiClient.post(map, new ScheduleTypeCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        brighten();
        setContentView(R.layout.activity_schedule_types);
        findViewById(R.id.left_btn).setOnClickListener(this);
        typeList = (ListView) findViewById(R.id.type_list);
        loadTypes();
    }
}
