/*
 * Drives the origin search screen, which has no paging. A radio group picks the category into
 * currentType. The search action calls requestSearch, which sends the query with an
 * OriginSearchHandler. Creating the view requests hot keywords through an OriginHotKeyHandler, and
 * showHotKeys wraps a keyword list into rows of chips, each with an OriginHotKeyClickListener. The
 * result lists and the three adapters are package-visible, and this class never fills them.
 */
package com.jalvotia.ui.search;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.CommerceAdapter;
import com.jalvotia.adapter.CompanyAdapter;
import com.jalvotia.adapter.PersonAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.Commerce;
import com.jalvotia.model.Company;
import com.jalvotia.model.HotKey;
import com.jalvotia.model.Person;
import com.jalvotia.ui.primary.BaseSoftFragment;
import com.jalvotia.util.DialogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OriginFragment extends BaseSoftFragment implements OnClickListener {
	private String mParam1;
	private String mParam2;
	private RadioGroup typeGroup;
	private LinearLayout hotKeyContainer;
	EditText searchInput;
	ListView listView;
	List<Commerce> commerces;
	List<Person> persons;
	List<Company> companies;
	List<HotKey> hotKeys;
	String keyword;
	/**
	 * Category chosen in the radio group: 1 company, 2 person, 3 commerce. It starts at 1 and is
	 * not sent by requestSearch, which always uses type 0.
	 */
	int currentType = 1;
	CompanyAdapter companyAdapter;
	PersonAdapter personAdapter;
	CommerceAdapter commerceAdapter;

	private LinearLayout createRowLayout(LayoutParams layoutParams) {
		LinearLayout linearLayout = new LinearLayout(getActivity());
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setGravity(Gravity.NO_GRAVITY);

		return linearLayout;
	}

	/**
	 * Sends one unpaged type 0 query with the keyword and shows a progress dialog while it runs.
	 */
	void requestSearch(String keyword) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getsearchlist");
		params.put("type", "0");
		params.put("searchkey", keyword);

		DialogUtil.showProgress(this.getActivity(), null);
		ApiClient.request(params, new OriginSearchHandler(this));
	}

	@SuppressWarnings("deprecation")
	void showHotKeys(List<HotKey> hotKeys) {
		LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int screenWidth = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		float currentRowWidth = 0;
		LinearLayout currentRowLayout = null;

		for (HotKey hotKey : hotKeys) {
			String word = hotKey.getName();
			TextView hotKeyView = createHotKeyView(word);
			// The estimate adds 70 px of padding and margins to the text width. For example, text
			// of 100 px counts as 170 px, so on a 480 px screen two chips make 340 px and a third
			// (510 px) moves to a new row.
			float hotKeyWidth = hotKeyView.getPaint().measureText(word) + 4 * 10 + 3 * 10;

			float rowWidth = currentRowWidth + hotKeyWidth;

			// Start a new row when the keyword does not fit into the screen width
			if (currentRowLayout == null || rowWidth > screenWidth) {
				currentRowLayout = createRowLayout(linearLayoutParams);
				this.hotKeyContainer.addView(currentRowLayout);
				currentRowWidth = hotKeyWidth;
			} else {
				currentRowWidth = rowWidth;
			}

			currentRowLayout.addView(hotKeyView);
			hotKeyView.setOnClickListener(new OriginHotKeyClickListener(this, word));
		}
	}

	@SuppressWarnings("deprecation")
	private TextView createHotKeyView(String text) {
		LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.leftMargin = 15;
		layoutParams.rightMargin = 15;
		layoutParams.topMargin = 20;
		layoutParams.bottomMargin = 20;

		TextView textView = new TextView(getActivity());
		textView.setText(text);
		textView.setLayoutParams(layoutParams);
		textView.setBackgroundResource(R.drawable.bg_header);
		textView.setGravity(Gravity.CENTER_VERTICAL);
		textView.setPadding(20, 15, 20, 15);
		textView.setFocusableInTouchMode(false);
		textView.setGravity(Gravity.CENTER);

		return textView;
	}

	/**
	 * Must run after onCreateView has found searchInput and typeGroup, because both are used here.
	 */
	private void bindListeners() {
		searchInput.setOnEditorActionListener(new OriginEditorListener(this));

		typeGroup.setOnCheckedChangeListener(new OriginCheckedChangeListener(this));
	}

	/**
	 * Requests the type 0 hot keyword list; unlike requestSearch, it shows no progress dialog.
	 */
	private void requestHotKeys() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "gethotkeyslist");
		params.put("type", "0");
		ApiClient.request(params, new OriginHotKeyHandler(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mParam1 = getArguments().getString("param1");
			mParam2 = getArguments().getString("param2");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Looks up every view before bindListeners and requestHotKeys, which rely on these fields.
		View contentView = inflater.inflate(R.layout.fragment_origin_search, container, false);

		setupUI(contentView.findViewById(R.id.ll_container));
		contentView.findViewById(R.id.iv_cancel_search).setOnClickListener(this);
		this.listView = (ListView) contentView.findViewById(R.id.lv_result_list);
		this.typeGroup = (RadioGroup) contentView.findViewById(R.id.rb_group);
		this.searchInput = (EditText) contentView.findViewById(R.id.tv_search_keyword);
		this.hotKeyContainer = (LinearLayout) contentView.findViewById(R.id.ll_hot_field);

		this.bindListeners();
		this.requestHotKeys();

		return contentView;
	}

	@Override
	public void onClick(View v) {
		// Only the cancel button id is matched; it finishes the host activity.
		switch (v.getId()) {
		case R.id.iv_cancel_search:
			this.getActivity().finish();
		}
	}
}
