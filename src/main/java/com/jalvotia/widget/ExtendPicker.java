/*
 * Shows a dialog with a 24-hour time picker and a date picker, keeping a label in the form
 * yyyy.MM.dd HH:mm in step with them. The constructor inflates the layout, builds the dialog, then
 * seeds both pickers and the label with the current time. Each picker change rewrites one cached
 * half through setDate or setTime and redraws the label with updateTime. Confirming passes the
 * label text to the OnConfirmListener, while cancelling only shows a toast; both close the dialog.
 */
package com.jalvotia.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.jalvotia.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ExtendPicker {
    /**
     * Date and time halves of the label are cached separately, so a change to one picker keeps the
     * other half; these defaults are replaced during construction.
     */
    private String stringDate = "2015.01.01";
    private String stringTime = "00:00";
    AlertDialog dialog;
    TimePicker timePicker;
    DatePicker datePicker;
    Button ensure, cancel;
    TextView tvTime;
    OnConfirmListener confirmListener;

    Activity activity;
    /**
     * One scratch buffer shared by setDate, setTime and updateTime; each of them clears it before
     * writing.
     */
    StringBuffer buffer;

    public ExtendPicker(Activity activity) {
        this.activity = activity;
        initPicker();
    }

    private void addListener() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        // Both halves must be set before updateTime, which only joins the cached strings.
        setTime(hour, minute);
        setDate(year, month, day);

        updateTime();
        // The time listener is attached after these calls, so setting the starting hour and minute
        // does not reach it.
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute1) {
                setTime(hourOfDay, minute1);
                updateTime();
            }

        });
        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {

            @Override
            public void onDateChanged(DatePicker view, int yearOfDate, int monthOfYear, int dayOfMonth) {
                setDate(yearOfDate, monthOfYear, dayOfMonth);
                updateTime();

            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Toast.makeText(activity, "您取消了选择！", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        ensure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onConfirm(tvTime.getText().toString());
                }
                dialog.dismiss();
            }
        });

    }

    private void initPicker() {
        View view = View.inflate(activity, R.layout.layout_date_time_picker, null);
        timePicker = (TimePicker) view.findViewById(R.id.time_picker);
        datePicker = (DatePicker) view.findViewById(R.id.date_picker);

        ensure = (Button) view.findViewById(R.id.btn_ensure);
        cancel = (Button) view.findViewById(R.id.btn_cancel);

        tvTime = (TextView) view.findViewById(R.id.tv_time);
        // This text is replaced almost at once by updateTime in addListener, which produces the
        // same format.
        tvTime.setText(new SimpleDateFormat("yyyy.MM.dd HH:mm").format(new Date()));

        timePicker.setIs24HourView(true);// 设置24小时制
        // Must exist before addListener runs, since setTime and setDate write into it.
        buffer = new StringBuffer();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(view);

        dialog = builder.create();

        addListener();

    }

    final void setDate(int year, int month, int day) {
        this.buffer.delete(0, buffer.length());
        buffer.append(year).append(".");
        // month is zero-based, so values 0 to 8 become 1 to 9 and need a leading zero; for example
        // setDate(2015, 0, 5) gives "2015.01.05".
        if (month < 9) {
            buffer.append(0);
        }
        buffer.append(month + 1).append(".");
        if (day < 10) {
            buffer.append(0);
        }

        buffer.append(day);
        stringDate = buffer.toString();
    }

    final void setTime(int hour, int minute) {
        buffer.delete(0, buffer.length());
        // For example setTime(9, 5) gives "09:05", and setTime(14, 30) gives "14:30".
        if (hour < 10) {
            buffer.append(0);
        }

        buffer.append(hour).append(":");

        if (minute < 10) {
            buffer.append(0);
        }
        buffer.append(minute);
        stringTime = buffer.toString();
    }

    final void updateTime() {
        buffer.delete(0, buffer.length());
        tvTime.setText(buffer.append(stringDate).append(" ").append(stringTime));
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.confirmListener = listener;
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface OnConfirmListener {
        public void onConfirm(String time);
    }

}
