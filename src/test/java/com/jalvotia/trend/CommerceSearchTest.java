/*
 * Starts the commerce picker for a result, as other screens do, and filters its list by key.
 * Setting the text alone filters the list, with no search action needed, and clearing it brings
 * back both entries. Tapping a row returns the chosen commerce as a Choose parcelable.
 */
package com.jalvotia.trend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.model.Choose;
import com.jalvotia.ui.trend.CommerceSearchActivity;

import org.junit.Test;

public class CommerceSearchTest extends TrendTestBase {

	@Test
	public void picksACommerceFromTheFilteredList() throws Exception {
		openFeed();
		// as the company sign-up and task screens start it
		main.startActivityForResult(new Intent(main, CommerceSearchActivity.class), 95);
		CommerceSearchActivity search = next(CommerceSearchActivity.class);
		ListView list = (ListView) search.findViewById(R.id.contact_list);
		waitForCount(list, 2);
		EditText key = (EditText) search.findViewById(R.id.search_key_text);
		key.setText("浙江");
		// The filter applies as soon as the text changes, leaving 1 of the 2 entries.
		assertEquals(1, list.getAdapter().getCount());
		key.setText("");
		assertEquals(2, list.getAdapter().getCount());
		key.setText("江苏");
		list.performItemClick(null, 0, 0);
		assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
		// The picked commerce is sent back under the "commerce" extra, and its id is checked.
		assertEquals("11", ((Choose) shadowOf(search).getResultIntent().getParcelableExtra("commerce")).getId());
	}
}
