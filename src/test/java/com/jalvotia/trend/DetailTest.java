/*
 * Covers the trend detail screen in two scenarios. The chamber's trend opened from feed row 2
 * shows its author, text, two images, share and review counts, and both lists. The trend in the
 * feed's last row carries an @-mention that becomes one clickable span, and clicking it starts a
 * screen for that user.
 */
package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.trend.TrendDetailActivity;

import org.junit.Test;

public class DetailTest extends TrendTestBase {

	@Test
	public void opensATrendWithItsShareAndReviewLists() throws Exception {
		// openDetail has already waited for two rows in the comment list, so the counts below are
		// read after the reviews arrived.
		TrendDetailActivity detail = openDetail(2);
		assertEquals("江苏商会", text(detail, R.id.name_text));
		assertEquals("江苏商会迎来第一百家会员企业", text(detail, R.id.content_text));
		assertEquals(2, ((GridView) detail.findViewById(R.id.image_grid)).getAdapter().getCount());
		assertEquals("分享 1", text(detail, R.id.radio_share_list));
		assertEquals("评论 2", text(detail, R.id.radio_comment_list));
		ListView list = (ListView) detail.findViewById(R.id.list_comment);
		assertEquals("期待合作[;)]", ((TextView) row(list, 0).findViewById(R.id.tv_comment_content)).getText().toString());

		// The share tab reuses the same list view for shares, so the wait is for the single share
		// that "分享 1" counts.
		detail.findViewById(R.id.radio_share_list).performClick();
		waitForCount(list, 1);
		assertEquals("王芳", ((TextView) row(list, 0).findViewById(R.id.tv_comment_user_name)).getText().toString());
	}

	@Test
	public void aMentionInTheTextOpensThatUsersProfile() throws Exception {
		openFeed();
		// Row 14 is the last of the 15 rows openFeed waits for.
		row(feedList(), 14).findViewById(R.id.trend_content).performClick();
		TrendDetailActivity detail = next(TrendDetailActivity.class);
		waitForText(detail, R.id.content_text, "感谢 @李明 的支持，合作愉快");
		TextView content = (TextView) detail.findViewById(R.id.content_text);
		ClickableSpan[] mentions = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
		assertEquals(1, mentions.length);
		// "感谢 " is two characters plus a space, so the mention span starts at offset 3, on the
		// "@".
		assertEquals(3, ((Spanned) content.getText()).getSpanStart(mentions[0]));
		mentions[0].onClick(content);
		assertEquals("2", waitForStarted().getStringExtra("userid"));
	}
}
