/*
 * Fetches the current user's contact list from the API, optionally filtered by a keyword, and
 * shows it in a list with an empty view and a search field. loadContacts sends the request with a
 * response handler built from this activity, and showContacts refills the shared contacts list
 * that backs the adapter. The first load, from onInitListeners, passes no keyword.
 */
package com.jalvotia.ui.trend;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.adapter.AtContactAdapter3;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.AtContactModel;
import com.jalvotia.ui.primary.ActionBarActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtActivity extends ActionBarActivity {

    private ListView listView;
    EditText searchEditText;
    View emptyView;
    AtContactAdapter3 adapter;
    /**
     * Backing list handed to the adapter; it is only cleared and refilled, never replaced, so the
     * adapter always reads the current data.
     */
    List<AtContactModel> contacts = new ArrayList<>();

    /**
     * A progress dialog is shown before the request is sent. A null keyword leaves searchkey out
     * of the request, and only page 1 with 20 items is requested.
     */
    void loadContacts(String keyword) {
        DialogUtil.showProgressDialog(this, null);

        Map<String, String> params = new HashMap<>();
        if (keyword != null) {
            params.put("searchkey", keyword);
        }
        params.put("startpage", "1");
        params.put("pagecount", "20");
        params.put("type", "0");
        params.put("userid", MyApplication.getInstance().getHxUsername());
        params.put("acttype", "getcontactlist");

        ApiClient.request(params, new AtContactResponseHandler(this));
    }

    void showContacts(List<AtContactModel> contents) {
        contacts.clear();
        contacts.addAll(contents);
        // The adapter is created on the first result; later results only notify it, because it
        // already holds the same contacts list.
        if (adapter == null) {
            adapter = new AtContactAdapter3(mActivity, contacts);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onInitViews() {
        setTitleWithLeftButton("@");
        listView = (ListView) findViewById(R.id.at_list);

        emptyView = findViewById(R.id.empty_text);

        searchEditText = (EditText) findViewById(R.id.search_key_text);

        DialogUtil.hideSoftKeyboard(this);

        findViewById(R.id.at_layout)
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(new KeyboardVisibilityListener(this));

        searchEditText.setOnEditorActionListener(new AtSearchEditorActionListener(this));
    }

    @Override
    public void onInitListeners() {
        loadContacts(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.at_activity);
        // Runs after setContentView because at_layout can only be found once the layout is
        // inflated.
        setupUI(findViewById(R.id.at_layout));
    }
}
