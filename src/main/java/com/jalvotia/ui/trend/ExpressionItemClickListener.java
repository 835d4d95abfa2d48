/*
 * Handles taps in ReleaseTrendActivity's emoji grid. For an ordinary item, the adapter's name
 * selects a public static field of SmileUtils by reflection, and that field's string is appended
 * to contentEditText as smiley text. The delete item instead removes text before the cursor: a
 * whole bracketed smiley token when one ends there, otherwise one character. Any exception is
 * swallowed.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.chat.adapter.ExpressionAdapter;
import com.chat.model.SmileUtils;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
    final ReleaseTrendActivity activity;
    final ExpressionAdapter adapter;
    ExpressionItemClickListener(ReleaseTrendActivity activity, ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String filename = adapter.getItem(position);
        try {
            if (filename != "delete_expression") {
                Class clz = Class.forName("com.chat.model.SmileUtils");
                // getField finds only public fields, so an item name with no matching public field
                // throws, and the tap does nothing.
                Field field = clz.getField(filename);
                activity.contentEditText.append(SmileUtils.getSmiledText(activity.mActivity, (String) field.get(null)));
            } else {
                if (!TextUtils.isEmpty(activity.contentEditText.getText())) {
                    int selectionStart = activity.contentEditText.getSelectionStart();
                    // At position 0 there is nothing before the cursor to remove.
                    if (selectionStart > 0) {
                        String textBeforeCursor = activity.contentEditText.getText().toString().substring(0, selectionStart);
                        int bracketIndex = textBeforeCursor.lastIndexOf("[");
                        if (bracketIndex != -1) {
                            // Example: with text "hi[smile]" and the cursor at 9, the last "[" is
                            // at 2 and cs is "[smile]". If SmileUtils knows that key, indices 2 to
                            // 9 are deleted at once.
                            CharSequence cs = textBeforeCursor.substring(bracketIndex, selectionStart);
                            if (SmileUtils.containsKey(cs.toString())) {
                                activity.contentEditText.getEditableText().delete(bracketIndex, selectionStart);
                            } else {
                                activity.contentEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                            }
                        } else {
                            activity.contentEditText.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
