/*
 * Formats the picked date as year.MM.dd into scheduleText without touching any view; the start and
 * end dismiss listeners copy that text into the date fields.
 */
package com.jalvotia.ui.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class ScheduleDateSetListener2 implements DatePickerDialog.OnDateSetListener {
    final ModifyScheduleActivity owner;

    ScheduleDateSetListener2(ModifyScheduleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(year).append(".");
        // monthOfYear is zero-based: 2 with day 5 becomes .03.05, while 9 becomes 10 with no
        // padding.
        if (monthOfYear < 9) {
            buffer.append(0);
        }
        buffer.append(monthOfYear + 1).append(".");
        if (dayOfMonth < 10) {
            buffer.append(0);
        }
        buffer.append(dayOfMonth);

        owner.scheduleText = buffer.toString();
    }
}
