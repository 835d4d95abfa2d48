/*
 * Handles taps on the emoticon grid below the activity detail comment box. An ordinary item names
 * a public static String field of SmileUtils. That field's value is turned into styled text by
 * getSmiledText and appended to commentEdit. The delete item instead removes the emoticon or
 * character just before the cursor.
 */
package com.jalvotia.ui.discover;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.chat.adapter.ExpressionAdapter;
import com.chat.model.SmileUtils;

import java.lang.reflect.Field;

class ActivityExpressionClickListener implements AdapterView.OnItemClickListener {
    final ActivityDetailActivity activity;
    final ExpressionAdapter adapter;

    ActivityExpressionClickListener(ActivityDetailActivity activity, ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = this.adapter.getItem(position);

        try {
            if (item != "delete_expression") {
                Class smileClass = Class.forName("com.chat.model.SmileUtils");
                // getField throws if the item names no such field. The empty catch below then
                // drops the tap.
                Field field = smileClass.getField(item);
                this.activity.commentEdit.append(SmileUtils.getSmiledText(this.activity.mActivity, (String)field.get(null)));
            } else if (!TextUtils.isEmpty(this.activity.commentEdit.getText())) {
                int selectionStart = this.activity.commentEdit.getSelectionStart();
                // At cursor position 0 there is nothing before the cursor to delete.
                if (selectionStart > 0) {
                    String textBefore = this.activity.commentEdit.getText().toString().substring(0, selectionStart);
                    // Looks for the last "[" before the cursor, since an emoticon key is treated
                    // as a run starting with "[".
                    int bracketIndex = textBefore.lastIndexOf("[");
                    if (bracketIndex != -1) {
                        CharSequence tail = textBefore.substring(bracketIndex, selectionStart);
                        // If the text from that bracket to the cursor is a known key, the whole
                        // key is removed. For example, if "ab[xy]" has the cursor at 6 and "[xy]"
                        // is a key, range 2..6 is deleted, leaving "ab".
                        if (SmileUtils.containsKey(tail.toString())) {
                            this.activity.commentEdit.getEditableText().delete(bracketIndex, selectionStart);
                        } else {
                            // The text after the bracket is not a key, so only one character
                            // before the cursor is removed.
                            this.activity.commentEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    } else {
                        this.activity.commentEdit.getEditableText().delete(selectionStart - 1, selectionStart);
                    }
                }
            }
        } catch (Exception e) {
        }

    }
}
