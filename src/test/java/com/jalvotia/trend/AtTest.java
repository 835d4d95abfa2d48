/*
 * Opens the mention picker from the release screen and picks a contact through its search. The
 * picker's search needs a non-empty key, and it narrows the contact list to one row. Tapping that
 * row finishes the picker with RESULT_OK and returns the mention text and the contact's user id as
 * extras.
 */
package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.ui.trend.AtActivity;
import com.jalvotia.ui.trend.ReleaseTrendActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AtTest extends TrendTestBase {

	@Test
	public void picksAContactToMentionWithItsSearch() throws Exception {
		signIn("3", 3, 1);
		openFeed();
		feed.getView().findViewById(R.id.release).performClick();
		ReleaseTrendActivity release = next(ReleaseTrendActivity.class);
		release.findViewById(R.id.btn_add_at).performClick();
		AtActivity at = next(AtActivity.class);
		ListView contacts = (ListView) at.findViewById(R.id.at_list);
		waitForMore(contacts, 2);

		EditText search = (EditText) at.findViewById(R.id.search_key_text);
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// Pressing search on an empty key only shows the prompt toast.
		assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
		search.setText("李");
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		waitForCount(contacts, 1);

		row(contacts, 0).performClick();
		assertTrue(at.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(at).getResultCode());
		// The result text is the contact's name with an @ in front, and the id comes back as a
		// separate string extra.
		assertEquals("@李明", shadowOf(at).getResultIntent().getStringExtra("result"));
		assertEquals("2", shadowOf(at).getResultIntent().getStringExtra("userid"));
	}
}
