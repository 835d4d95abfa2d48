/*
 * Handles taps on the emoji grid of NewsDetailActivity's input. For a normal item, its name is
 * looked up by reflection as a public static field of SmileUtils. The field's string value is
 * turned into smiley text and appended to inputEdit. The delete item removes the emoji tag that
 * ends at the cursor, or else one character. Any exception, such as a name with no matching field,
 * is swallowed.
 */
package com.jalvotia.ui.discover;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.chat.adapter.ExpressionAdapter;
import com.chat.model.SmileUtils;

import java.lang.reflect.Field;

class ExpressionItemClickListener implements AdapterView.OnItemClickListener {
	final NewsDetailActivity activity;
	final ExpressionAdapter expressionAdapter;

	ExpressionItemClickListener(NewsDetailActivity activity, ExpressionAdapter expressionAdapter) {
		this.activity = activity;
		this.expressionAdapter = expressionAdapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		String content_ = expressionAdapter.getItem(position);
		try {
			if (content_ != "delete_expression") {
				Class clazz = Class.forName("com.chat.model.SmileUtils");
				Field field = clazz.getField(content_);
				activity.inputEdit
						.append(SmileUtils.getSmiledText(activity.mActivity, (String) (field.get(null))));
			} else {
				if (!TextUtils.isEmpty(activity.inputEdit.getText())) {

					int selectionStart = activity.inputEdit.getSelectionStart();// 获取光标的位置
					if (selectionStart > 0) {
						String body = activity.inputEdit.getText().toString();
						String tempStr = body.substring(0, selectionStart);
						// Example: body "ab[xy]" with the cursor at 6. The last "[" is at 2, so cs
						// is "[xy]". If SmileUtils holds that key, delete(2, 6) removes it whole;
						// otherwise delete(5, 6) removes only "]".
						int i = tempStr.lastIndexOf("[");// 获取最后一个表情的位置
						if (i != -1) {
							CharSequence cs = tempStr.substring(i, selectionStart);
							if (SmileUtils.containsKey(cs.toString()))
								activity.inputEdit.getEditableText().delete(i, selectionStart);
							else
								activity.inputEdit.getEditableText().delete(selectionStart - 1, selectionStart);
						} else {
							activity.inputEdit.getEditableText().delete(selectionStart - 1, selectionStart);
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
