/*
 * Submit handler for the task content input. Trimmed text of at least five characters is passed to
 * exitTask.
 */
package com.jalvotia.ui.mine;

import android.view.View;
import android.widget.EditText;

class TaskContentClickListener implements View.OnClickListener {
    final CommerceTaskActivity activity;
    final EditText input;

    TaskContentClickListener(CommerceTaskActivity activity, EditText input) {
        super();
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String content = input.getText().toString().trim();
        // For example, "abcd" has length 4, so it gets an inline error on the field instead of
        // being sent.
        if (content.length() < 5) {
            input.setError("您输入的内容太少！");
        } else {
            activity.exitTask(content);
        }
    }
}
