/*
 * Shows a full-width dialog with a wheel of the given choices' names and reports the selected
 * Choose when the dialog closes. setData builds the name array and defaults the selection to the
 * first choice, then init sizes the wheel from that array. The wheel listener keeps value and
 * industry on the current index, and the dismiss listener hands industry to the OnDismissListener
 * however the dialog was closed.
 */
package com.jalvotia.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.NumberPicker;

import com.jalvotia.R;
import com.jalvotia.model.Choose;

import java.util.List;

public class IndustryPicker {
    Dialog dialog;
    Activity activity;
    private String[] industries;
    private NumberPicker picker;
    private Button btnEnsure;
    int value = 0;
    OnDismissListener dismissListener;
    public Choose industry;
    List<Choose> chooses;

    public IndustryPicker(Activity activity, List<Choose> chooses) {
        this.activity = activity;
        this.chooses = chooses;
        // setData must run first because init reads industries; an empty list makes chooses.get(0)
        // throw, so at least one choice is required.
        setData();
        init();
    }

    private void init() {
        dialog = new Dialog(activity, R.style.CustomDialog);
        View view = View.inflate(activity, R.layout.layout_industry_picker, null);
        picker = (NumberPicker) view.findViewById(R.id.numberPicker);
        btnEnsure = (Button) view.findViewById(R.id.btn_ensure);

        picker.setDisplayedValues(industries);
        picker.setMinValue(0);
        // The wheel's indexes 0 to size-1 match positions in chooses, so a wheel value indexes the
        // list directly; with three choices the range is 0 to 2.
        picker.setMaxValue(industries.length - 1);
        btnEnsure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The ensure button only closes the dialog; the result is delivered by the dismiss
                // listener below.
                if (dialog != null && dialog.isShowing()) {

                    dialog.dismiss();
                }

            }
        });

        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

            @Override
            public void onValueChange(NumberPicker numberPicker,
                                      int oldValue, int value) {
                IndustryPicker.this.value = value;
                industry = chooses.get(value);

            }
        });

        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dismissListener != null) {
                    dismissListener.onDismiss(industry);
                }
            }
        });

    }

    private void setData() {

        industries = new String[chooses.size()];
        for (int i = 0; i < industries.length; i++) {
            industries[i] = chooses.get(i).getName();
        }
        industry = chooses.get(0);

    }

    public void setOnDismissListener(OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void show() {
        dialog.show();

        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();

        // Set after show, on every show, to stretch the dialog window to the full display width.
        lp.width = display.getWidth();

        dialog.getWindow().setAttributes(lp);

    }

    public interface OnDismissListener {
        public void onDismiss(Choose industry);
    }
}
