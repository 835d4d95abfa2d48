/*
 * Handles taps on the emoticon grid of ActivityDetailActivityPs. A normal item is the name of a
 * public static String field in SmileUtils. That field is read by reflection, turned into styled
 * text by getSmiledText and appended to commentInput. The delete item erases whatever sits just
 * before the cursor.
 */
package com.jalvotia.ui.discover;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.chat.adapter.ExpressionAdapter;
import com.chat.model.SmileUtils;

import java.lang.reflect.Field;

class ActivityPsExpressionClickListener implements AdapterView.OnItemClickListener {
    final ActivityDetailActivityPs ps;
    final ExpressionAdapter adapter;

    ActivityPsExpressionClickListener(ActivityDetailActivityPs ps, ExpressionAdapter adapter) {
        this.ps = ps;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String item = this.adapter.getItem(position);

        try {
            if (item != "delete_expression") {
                Class smileClass = Class.forName("com.chat.model.SmileUtils");
                // An item with no matching field makes getField throw, and the empty catch ignores
                // the tap.
                Field field = smileClass.getField(item);
                this.ps.commentInput.append(SmileUtils.getSmiledText(this.ps.mActivity, (String)field.get(null)));
            } else if (!TextUtils.isEmpty(this.ps.commentInput.getText())) {
                int selectionStart = this.ps.commentInput.getSelectionStart();
                // A cursor at position 0 has nothing before it, so the delete item is ignored.
                if (selectionStart > 0) {
                    String textBefore = this.ps.commentInput.getText().toString().substring(0, selectionStart);
                    // Finds the nearest "[" before the cursor, where a possible emoticon key would
                    // start.
                    int bracketIndex = textBefore.lastIndexOf("[");
                    if (bracketIndex != -1) {
                        CharSequence tail = textBefore.substring(bracketIndex, selectionStart);
                        // A known key from the bracket to the cursor is deleted as a unit. For
                        // example, with text "ab[xy]", cursor 6, bracket 2 and "[xy]" a key, the
                        // text becomes "ab".
                        if (SmileUtils.containsKey(tail.toString())) {
                            this.ps.commentInput.getEditableText().delete(bracketIndex, selectionStart);
                        } else {
                            // The text is not a key, so only the single character before the
                            // cursor goes.
                            this.ps.commentInput.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    } else {
                        // With no "[" before the cursor, one character is deleted.
                        this.ps.commentInput.getEditableText().delete(selectionStart - 1, selectionStart);
                    }
                }
            }
        } catch (Exception e) {
        }

    }
}
