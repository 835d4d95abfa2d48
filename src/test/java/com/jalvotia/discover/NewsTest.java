/*
 * Follows a signed-in user through the news list, one news item and its comments. The list's first
 * load holds ten rows, and onLoadMore brings it to twelve. On the detail page the review and share
 * tabs swap the comment list's contents, and the share tab is empty. A new comment goes to the top
 * and raises the tab count, and a long press on it deletes it and brings the older comment back to
 * the first row.
 */
package com.jalvotia.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.model.CommentModel;
import com.jalvotia.ui.discover.NewsDetailActivity;
import com.jalvotia.ui.discover.NewsInfoActivity;

import org.junit.Test;

import java.util.concurrent.Callable;

public class NewsTest extends DiscoverTestBase {

	@Test
	public void listsNewsPagedReadsOneAndCommentsAndDeletesOwnComment() throws Exception {
		signIn("3", 3, 1);
		openHome();
		clickHome(R.id.news_button);
		NewsInfoActivity newsList = next(NewsInfoActivity.class);
		ListView list = (ListView) newsList.findViewById(R.id.news_list_view);
		waitForCount(list, 10);
		newsList.onLoadMore();
		waitForCount(list, 12);
		row(list, 0).performClick();

		NewsDetailActivity news = next(NewsDetailActivity.class);
		// keys other than back leave the news open
		news.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		assertFalse(news.isFinishing());
		final ListView comments = (ListView) news.findViewById(R.id.comment_list);
		// After the load the tab reads 评论1 with no space, while after a post or delete it reads 评论
		// 2 or 评论 1 with a space, so each wait uses the exact text.
		waitForText(news, R.id.review_tab, "评论1");
		waitForCount(comments, 1);
		news.findViewById(R.id.share_tab).performClick();
		waitForCount(comments, 0);
		assertEquals("快来分享精彩内容吧！", text(news, R.id.empty_view));
		news.findViewById(R.id.review_tab).performClick();
		waitForCount(comments, 1);

		news.findViewById(R.id.comment).performClick();
		assertEquals(View.VISIBLE, news.findViewById(R.id.input_layout).getVisibility());
		((EditText) news.findViewById(R.id.emoji_edit)).setText("写得好");
		news.findViewById(R.id.emoji_submit).performClick();
		waitForText(news, R.id.review_tab, "评论 2");
		waitForCount(comments, 2);
		assertEquals("写得好", ((CommentModel) rows(comments).getItem(0)).getContent());

		// a long press on one's own comment deletes it (the list's two header rows come first)
		comments.getOnItemLongClickListener().onItemLongClick(comments, row(comments, 0), 2, 2);
		waitForToast("删除成功");
		waitForText(news, R.id.review_tab, "评论 1");
		// After the delete the count drops back to one, so the wait is on the first row's content,
		// which shows the right comment remained.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "报告很详实".equals(((CommentModel) rows(comments).getItem(0)).getContent());
			}
		});
	}
}
