/*
 * Comments on a feed item from its detail screen and checks how the new comment appears. Empty
 * input is refused, and an emoji picked from the grid is added to the text as a code. After
 * sending, the comment list grows by one, the comment text shows that code as an image span, the
 * comment tab's count goes up, and the input row is hidden.
 */
package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.trend.TrendDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CommentTest extends TrendTestBase {

	@Test
	public void commentsWithAnEmojiAndTheCommentShowsInTheReviewList() throws Exception {
		signIn("3", 3, 1);
		openFeed();
		row(feedList(), 2).findViewById(R.id.entity_comment).performClick();
		TrendDetailActivity detail = next(TrendDetailActivity.class);
		ListView list = (ListView) detail.findViewById(R.id.list_comment);
		waitForCount(list, 2);
		assertEquals(View.VISIBLE, detail.findViewById(R.id.input_layout).getVisibility());
		detail.findViewById(R.id.send_comment_btn).performClick();
		// Sending with an empty input is refused with a toast, so the list stays at 2.
		assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());

		EditText input = (EditText) detail.findViewById(R.id.comment_input);
		input.setText("赞");
		detail.findViewById(R.id.expression_toggle).performClick();
		// Grid item 1 adds its code to the end of the typed text.
		emojiGrid(detail).performItemClick(null, 1, 1);
		assertEquals("赞[:D]", input.getText().toString());
		detail.findViewById(R.id.send_comment_btn).performClick();
		waitForCount(list, 3);
		// a long press on the list's header rows offers nothing
		assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0));
		TextView comment = (TextView) row(list, 0).findViewById(R.id.tv_comment_content);
		assertEquals("赞[:D]", comment.getText().toString());
		// The text keeps the code, while one ImageSpan draws it as a picture.
		assertEquals(1, ((Spanned) comment.getText()).getSpans(0, comment.length(), ImageSpan.class).length);
		// The comment tab's label shows the new total of 3.
		assertEquals("评论 3", text(detail, R.id.radio_comment_list));
		assertEquals(View.GONE, detail.findViewById(R.id.input_layout).getVisibility());
	}
}
