package com.jalvotia.search;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.discover.DiscoverTestBase;
import com.jalvotia.ui.discover.ActivityDiscoverSearch;
import com.jalvotia.ui.search.SearchActivity;

import java.util.concurrent.Callable;

/** Search as the app offers it: the discover tab's 搜索, then one of its six kinds. */
public abstract class SearchTestBase extends DiscoverTestBase {
	protected SearchActivity search;

	/** The search screen of one kind (the id of its entry), once its hot keys are in. */
	protected void openSearch(int kind, final int hotKeys) throws Exception {
		signIn("3", 3, 1);
		openHome();
		clickHome(R.id.search_button);
		next(ActivityDiscoverSearch.class).findViewById(kind).performClick();
		search = next(SearchActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((ViewGroup) search.findViewById(hotKeys)).getChildCount() > 0;
			}
		});
	}

	protected Fragment screen() {
		return search.getSupportFragmentManager().getFragments().get(0);
	}

	protected ListView list(int id) {
		return (ListView) search.findViewById(id);
	}

	/** Taps the hot key with this word. */
	protected void tapHotKey(int hotKeys, String word) {
		ViewGroup rows = (ViewGroup) search.findViewById(hotKeys);
		for (int i = 0; i < rows.getChildCount(); i++) {
			ViewGroup row = (ViewGroup) rows.getChildAt(i);
			for (int j = 0; j < row.getChildCount(); j++) {
				if (word.equals(((TextView) row.getChildAt(j)).getText().toString())) {
					row.getChildAt(j).performClick();
					return;
				}
			}
		}
		throw new AssertionError("no hot key " + word);
	}

	/** Types a key and presses the keyboard's search key. */
	protected void type(int input, String key) {
		EditText text = (EditText) search.findViewById(input);
		text.setText(key);
		text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
	}

	/** Taps the list's load-more footer; false when the list has turned load-more off. */
	protected static boolean loadMore(ListView list) {
		HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getAdapter();
		View hint = ((ViewGroup) rows.getView(rows.getCount() - 1, null, list)).getChildAt(0);
		if (hint.getVisibility() != View.VISIBLE) {
			return false;
		}
		hint.performClick();
		return true;
	}
}
