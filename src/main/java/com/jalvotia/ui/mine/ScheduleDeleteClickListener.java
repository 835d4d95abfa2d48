/*
 * Handles the delete item of the schedule detail popup. It posts a deleteschedule request with the
 * current user id and the activity's scheduleId, and shows a loading dialog that
 * ScheduleDeleteCallback later dismisses together with this popup.
 */
package com.jalvotia.ui.mine;

import android.view.View;
import android.widget.PopupWindow;

import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

class ScheduleDeleteClickListener implements View.OnClickListener {

    final ScheduleDetailActivity activity;

    final PopupWindow popup;

    ScheduleDeleteClickListener(ScheduleDetailActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "deleteschedule");
        params.put("userid", MyApplication.getInstance().getHxUsername());
        params.put("scheduleid", activity.scheduleId);
        // The popup stays open here; the callback closes it when the reply comes in.
        DialogUtil.showLoading(activity, null);
        ApiClient.post(params, new ScheduleDeleteCallback(this));
    }

}
