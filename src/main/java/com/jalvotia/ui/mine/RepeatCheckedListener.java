/*
 * Maps the checked repeat option to its label, stores it on SetRepeatActivity and immediately
 * returns it as the "repeat" extra with RESULT_OK, closing the screen. A single tap therefore both
 * selects and confirms.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;

import com.jalvotia.R;

class RepeatCheckedListener implements RadioGroup.OnCheckedChangeListener {
    private final SetRepeatActivity activity;

    RepeatCheckedListener(SetRepeatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.repeat_none:
                activity.selectedRepeat = "不重复";
                break;
            case R.id.repeat_daily:
                activity.selectedRepeat = "每天重复";
                break;
            case R.id.repeat_weekly:
                activity.selectedRepeat = "每周重复";
                break;
            case R.id.repeat_monthly:
                activity.selectedRepeat = "每月重复";
                break;
            // An unknown id, including the -1 RadioGroup reports after clearCheck, keeps the
            // previous selectedRepeat, and that value is still returned.
            default:
                break;
        }

        Intent intent = new Intent();
        intent.putExtra("repeat", activity.selectedRepeat);
        // The result intent carries the label text itself, so the receiving screen gets one of the
        // four strings or the earlier value.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
