/*
 * Title bar built in code: init clears the layout and adds an image button on the left, a centred
 * white title and a right text button that starts hidden. The two setters fill those views, so
 * init must run before either of them, or the fields are still null. setTitleAndRightButton makes
 * the right button visible and may put an icon in front of its text.
 */
package com.jalvotia.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotia.R;

/**
 * 标题栏：左边返回按钮、中间标题、右边按钮（图片或文字）。
 */
public class ActionBarView extends RelativeLayout {

	public enum HeaderStyle {
		TITLE_DOUBLE_IMAGEBUTTON
	}

	public interface onLeftImageButtonClickListener {
		void onClick();
	}

	public interface onRightImageButtonClickListener {
		void onClick();
	}

	private ImageButton leftButton;
	private TextView titleText;
	private Button rightButton;

	public ActionBarView(Context context) {
		super(context);
	}

	public ActionBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void init(HeaderStyle style) {
		// Clearing first lets init run again without duplicating the three views; the fields then
		// point to the new ones.
		removeAllViews();
		leftButton = new ImageButton(getContext());
		// Colour 0 is fully transparent, so only the button's image shows.
		leftButton.setBackgroundColor(0);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_LEFT);
		addView(leftButton, lp);
		titleText = new TextView(getContext());
		titleText.setTextColor(getResources().getColor(R.color.white));
		// The single-argument setTextSize takes scaled pixels (sp).
		titleText.setTextSize(18);
		titleText.setGravity(Gravity.CENTER);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.addRule(CENTER_IN_PARENT);
		addView(titleText, lp);
		rightButton = new Button(getContext());
		rightButton.setBackgroundColor(0);
		rightButton.setTextColor(getResources().getColor(R.color.white));
		// GONE takes no space in the layout until setTitleAndRightButton shows the button.
		rightButton.setVisibility(View.GONE);
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		lp.addRule(ALIGN_PARENT_RIGHT);
		addView(rightButton, lp);
	}

	public void setTitleAndLeftImageButton(String title, int imageId, final onLeftImageButtonClickListener listener) {
		titleText.setText(title);
		leftButton.setImageResource(imageId);
		leftButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null listener the button still takes clicks but does nothing.
				if (listener != null) {
					listener.onClick();
				}
			}
		});
	}

	public void setTitleAndRightButton(String title, int imageId, String text, final onRightImageButtonClickListener listener) {
		titleText.setText(title);
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setText(text);
		// An imageId of 0 skips the call, so the button keeps whatever icon it had before;
		// otherwise the icon goes to the left of the text.
		if (imageId != 0) {
			rightButton.setCompoundDrawablesWithIntrinsicBounds(imageId, 0, 0, 0);
		}
		rightButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick();
				}
			}
		});
	}
}
