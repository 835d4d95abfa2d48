/*
 * Handles taps on the emoji grid of the trend detail screen. An emoji item is found as a public
 * static field of SmileUtils named by its file name, and that field's text is appended to the
 * comment input as emoji spans. The delete item erases backwards from the cursor: it removes
 * either a whole bracketed emoji code or one character.
 */
package com.jalvotia.ui.trend;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.chat.adapter.ExpressionAdapter;
import com.chat.model.SmileUtils;

import java.lang.reflect.Field;

class DetailExpressionClickListener implements AdapterView.OnItemClickListener {
    final TrendDetailActivity activity;
    final ExpressionAdapter adapter;

    DetailExpressionClickListener(TrendDetailActivity activity, ExpressionAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The adapter yields the file name of the tapped item.
        String filename = adapter.getItem(arg2);
        try {
            if (filename != "delete_expression") { // 不是删除键，显示表情
                // 这里用的反射，所以混淆的时候不要混淆SmileUtils这个类
                Class clz = Class.forName("com.chat.model.SmileUtils");
                // getField only sees public fields. A name with no matching field throws, and the
                // empty catch then ignores the tap.
                Field field = clz.getField(filename);
                activity.commentInput.append(SmileUtils.getSmiledText(activity.mActivity, (String) field.get(null)));
            } else { // 删除文字或者表情
                if (!TextUtils.isEmpty(activity.commentInput.getText())) {

                    // A cursor at position 0 has nothing before it, so nothing is deleted.
                    int selectionStart = activity.commentInput.getSelectionStart();// 获取光标的位置
                    if (selectionStart > 0) {
                        // Only the text before the cursor is examined, so characters after it are
                        // never touched.
                        String body = activity.commentInput.getText().toString().substring(0, selectionStart);
                        int lastIndexOf = body.lastIndexOf("[");
                        if (lastIndexOf != -1) {
                            CharSequence cs = body.substring(lastIndexOf, selectionStart);
                            // If the text from the last "[" up to the cursor is a known emoji key,
                            // all of it goes. For example, "ab[xyz" with the cursor at 6 checks
                            // "[xyz" and, if known, deletes 2 to 6. Otherwise one character is
                            // deleted.
                            if (SmileUtils.containsKey(cs.toString())){
                                activity.commentInput.getEditableText().delete(lastIndexOf, selectionStart);
                            }
                            else
                                activity.commentInput.getEditableText().delete(selectionStart - 1, selectionStart);
                        } else {
                            // With no "[" before the cursor, only the single character before it
                            // is removed.
                            activity.commentInput.getEditableText().delete(selectionStart - 1, selectionStart);
                        }
                    }
                }

            }
        } catch (Exception e) {
        }
    }
}
