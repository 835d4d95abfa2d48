/*
 * Tries the event's comment button in three sign-in states. A guest is sent to LoginActivity, and
 * a user signed in with 0 as the last argument gets the under-review toast. A user signed in with
 * 1 can comment: the empty-input toast is checked first, an emoji is then appended from the grid,
 * and after the submit the review tab updates, the input bar hides and the text clears.
 */
package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.jalvotia.R;
import com.jalvotia.ui.discover.ActivityDetailActivityPs;
import com.jalvotia.ui.user.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class EventCommentTest extends DiscoverTestBase {

	@Test
	public void commentsWithEmojiBehindTheLoginAndReviewGates() throws Exception {
		final ActivityDetailActivityPs guest = openEvent();
		guest.findViewById(R.id.activityForumButton).performClick();
		assertEquals(LoginActivity.class.getName(), waitForStarted().getComponent().getClassName());

		signIn("4", 3, 0);
		ActivityDetailActivityPs underReview = openEvent();
		underReview.findViewById(R.id.activityForumButton).performClick();
		assertEquals("您的身份正在审核中,无法使用此功能", ShadowToast.getTextOfLatestToast());

		signIn("3", 3, 1);
		final ActivityDetailActivityPs event = openEvent();
		event.findViewById(R.id.activityForumButton).performClick();
		event.findViewById(R.id.btnSubmitComment).performClick();
		assertEquals("输入的内容不能为空", ShadowToast.getTextOfLatestToast());
		EditText input = (EditText) event.findViewById(R.id.commentText);
		input.setText("好");
		event.findViewById(R.id.ivExpression).performClick();
		// The gridview is looked up only after ivExpression is tapped, and the test waits until it
		// can be found before casting it.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return event.findViewById(R.id.gridview) != null;
			}
		});
		GridView emoji = (GridView) event.findViewById(R.id.gridview);
		// Item 0 appends [):] after the typed 好.
		emoji.performItemClick(null, 0, 0);
		assertEquals("好[):]", input.getText().toString());
		event.findViewById(R.id.btnSubmitComment).performClick();
		// The review tab's text is watched to tell when the submitted comment has come back.
		waitForText(event, R.id.activity_tab_review, "浏览量 2");
		assertEquals(View.GONE, event.findViewById(R.id.forum_bottom).getVisibility());
		assertEquals("", input.getText().toString());
	}
}
