/*
 * Handles taps on the emoji grid of the relay screen. An emoji is looked up by file name as a
 * public static SmileUtils field and appended to the relay text as emoji spans. The delete item
 * removes either a whole bracketed emoji code or one character before the cursor.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.chat.adapter.ExpressionAdapter;
import com.chat.model.SmileUtils;

import java.lang.reflect.Field;

class RelayExpressionClickListener implements AdapterView.OnItemClickListener {
    final TrendRelayActivity activity;
    final ExpressionAdapter adapter;

    RelayExpressionClickListener(TrendRelayActivity activity, ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The adapter returns the file name for the tapped grid position.
        String filename = adapter.getItem(arg2);
        try {
            if (filename != "delete_expression") { // 不是删除键，显示表情
                // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                Class clz = Class.forName("com.chat.model.SmileUtils");
                // Only public fields are found. An unknown name throws, and the empty catch below
                // drops the tap silently.
                Field field = clz.getField(filename);
                activity.contentInput.append(SmileUtils.getSmiledText(activity.mActivity, (String) field.get(null)));
            } else { // 删除文字或者表情
                if (!TextUtils.isEmpty(activity.contentInput.getText())) {

                    // When the cursor is at 0, the delete branch does nothing.
                    int selectionStart = activity.contentInput.getSelectionStart();// 获取光标的位置
                    if (selectionStart > 0) {
                        // Only characters before the cursor are looked at, so the text after it is
                        // kept.
                        String body = activity.contentInput.getText().toString().substring(0, selectionStart);
                        int lastIndexOf = body.lastIndexOf("[");
                        if (lastIndexOf != -1) {
                            CharSequence cs = body.substring(lastIndexOf, selectionStart);
                            // If the substring from the last "[" to the cursor is a known key, it
                            // is deleted as one unit. For example, "hi[ok" with the cursor at 5
                            // checks "[ok". Otherwise only the previous character goes.
                            if (SmileUtils.containsKey(cs.toString()))
                                activity.contentInput.getEditableText().delete(lastIndexOf, selectionStart);
                            else
                                activity.contentInput.getEditableText().delete(selectionStart - 1, selectionStart);
                        } else {
                            // When no "[" appears before the cursor, a single character is
                            // deleted.
                            activity.contentInput.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    }
                }

            }
        } catch (Exception e) {
        }
    }
}
