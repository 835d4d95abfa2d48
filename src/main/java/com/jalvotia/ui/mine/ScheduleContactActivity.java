/*
 * Lists the user's contacts in a left-edge swipe-back screen with a search box. onCreate reads the
 * user id, binds the views and posts "getcontactlist" with type "0"; ContactListCallback passes
 * the result to showContacts. showContacts fills the adapter and only then attaches item clicks
 * and the search watcher. search filters allContacts by substring match on the name.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.custom.SwipeBackLayout;
import com.jalvotia.model.AtContactModel;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.primary.SwipeBackActivity;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleContactActivity extends SwipeBackActivity implements View.OnClickListener {

    private ListView listView;
    private EditText searchInput;

    /**
     * search scans allContacts, while the adapter displays shownContacts.
     */
    List<AtContactModel> allContacts = new ArrayList<>();
    List<AtContactModel> shownContacts = new ArrayList<>();
    ArrayAdapter<AtContactModel> adapter;
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_contact);
        brighten();
        setDragEdge(SwipeBackLayout.DragEdge.LEFT);
        userId = MyApplication.getInstance().getHxUsername();
        bindViews();
        // Despite its name, this call only starts the contact request.
        createSwipeLayout();
    }

    private void bindViews() {
        listView = (ListView) findViewById(R.id.listview);
        findViewById(R.id.back).setOnClickListener(this);
        searchInput = (EditText) findViewById(R.id.search);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    // Requests the contact list from the server
    private void createSwipeLayout() {
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("acttype", "getcontactlist");
        parameters.put("userid", userId);
        parameters.put("type", "0");
        DialogUtil.showLoading(this, "请稍候……");
        ApiClient.post(parameters, new ContactListCallback(this));
    }

    /**
     * Built when the activity is constructed but attached only in showContacts, so typing before
     * the list loads triggers no search.
     */
    private TextWatcher searchWatcher = new ContactSearchWatcher(this);

    void showContacts(List<AtContactModel> contacts) {
        // Appends rather than replaces, and each call builds a fresh adapter and adds the watcher
        // again.
        shownContacts.addAll(contacts);
        // simple_list_item_1 shows each contact's toString() text.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, shownContacts);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ContactItemClickListener(this));
        searchInput.addTextChangedListener(searchWatcher);
    }

    final List<AtContactModel> search(String query) {
        List<AtContactModel> result = new ArrayList<>();
        for (int i = 0; i < allContacts.size(); i++) {
            AtContactModel contact = allContacts.get(i);
            // Matching is case-sensitive; an empty query matches every contact.
            if (contact.getName().contains(query)) {
                result.add(contact);
            }
        }
        return result;
    }
}
