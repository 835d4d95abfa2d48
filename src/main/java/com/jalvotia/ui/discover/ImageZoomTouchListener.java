/*
 * Stretches coverImage while it is dragged downward and resets it on release. On touch down, the
 * matrix and the start point are saved. On release, scale returns to 1 and layout params are
 * rebuilt from the recorded size. Returning false leaves the event to the view's own handling.
 */
package com.jalvotia.ui.discover;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

class ImageZoomTouchListener implements View.OnTouchListener {
	final ActivityDetailActivity activity;

	ImageZoomTouchListener(ActivityDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			activity.savedMatrix.set(activity.coverImage.getImageMatrix());
			activity.startPoint.set(event.getX(), event.getY());
			// The size is recorded only while contentWidth is 0, so only the first press records
			// it. contentWidth takes the view height and contentHeight the width, in that order,
			// and the release step reuses both.
			if(activity.contentWidth == 0){
				activity.contentWidth = activity.coverImage.getHeight();
				activity.contentHeight = activity.coverImage.getWidth();
			}
			break;
		case MotionEvent.ACTION_UP:
			activity.coverImage.setScaleY(1f);
			activity.coverImage.setScaleX(1f);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(activity.contentHeight,activity.contentWidth);
			activity.coverImage.setLayoutParams(layoutParams);
			break;
		case MotionEvent.ACTION_MOVE:
			float moveX = event.getX() - activity.startPoint.x;
			float moveY = event.getY() - activity.startPoint.y;
			// 记录放大倍率
			float scale;
			if (moveY > 300f) {
				break;
			}
			activity.touchMatrix.set(activity.savedMatrix);
			// Example: contentWidth 400 and moveY 100 give scale 1.25. The height param becomes
			// 500 and the width param stays contentHeight. Drags of 10 pixels or less, upward
			// drags and drags past 300 change nothing.
			scale = (activity.contentWidth + moveY) / (activity.contentWidth);
			if (moveY > 10f) {
				// 设置缩放比例
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.contentHeight, (int) (activity.contentWidth * scale));
				activity.coverImage.setLayoutParams(params);
				// This reduces to scale itself, so in the example the view is also widened by
				// 1.25.
				float thumbScale = activity.contentHeight*scale/activity.contentHeight;
				activity.coverImage.setScaleX(thumbScale);
			}
			break;
		}

		return false;
	}
}
