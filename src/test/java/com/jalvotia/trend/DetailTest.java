package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;

import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.ui.trend.TrendDetailActivity;

import org.junit.Test;

public class DetailTest extends TrendTestBase {

	@Test
	public void opensATrendWithItsShareAndReviewLists() throws Exception {
		TrendDetailActivity detail = openDetail(2);
		assertEquals("江苏商会", text(detail, R.id.name_text));
		assertEquals("江苏商会迎来第一百家会员企业", text(detail, R.id.content_text));
		assertEquals(2, ((GridView) detail.findViewById(R.id.image_grid)).getAdapter().getCount());
		assertEquals("分享 1", text(detail, R.id.radio_share_list));
		assertEquals("评论 2", text(detail, R.id.radio_comment_list));
		ListView list = (ListView) detail.findViewById(R.id.list_comment);
		assertEquals("期待合作[;)]", ((TextView) row(list, 0).findViewById(R.id.tv_comment_content)).getText().toString());

		detail.findViewById(R.id.radio_share_list).performClick();
		waitForCount(list, 1);
		assertEquals("王芳", ((TextView) row(list, 0).findViewById(R.id.tv_comment_user_name)).getText().toString());
	}
}
