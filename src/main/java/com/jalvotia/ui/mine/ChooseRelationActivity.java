/*
 * Contact picker. onCreate reads the relation type from the intent and uses it to choose which
 * preselected-id extra to read. It then requests "getcontactlist" for the logged-in user, with
 * ContactListCallback2 receiving this activity. showContacts marks preselected entries and fills
 * the list. Typing goes through ContactSearchWatcher2, and search returns name matches from
 * allContacts. Confirming returns the adapter's selected contacts as a parcelable list with
 * RESULT_OK.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.AtContactAdapter2;
import com.jalvotia.model.AtContactModel;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseRelationActivity extends BaseActivity implements View.OnClickListener {
    View emptyView;
    private EditText searchInput;
    private ListView contactList;
    private List<AtContactModel> selectedContacts;
    /**
     * allContacts holds every loaded contact for search to scan, while shownContacts is the list
     * the adapter displays.
     */
    List<AtContactModel> allContacts = new ArrayList<>();
    List<AtContactModel> shownContacts = new ArrayList<>();
    AtContactAdapter2 adapter;
    int sourceCount;
    private String[] readOverIds;
    private String[] correlationIds;
    private int relationType;

    private void initViews() {
        findViewById(R.id.sure_btn).setOnClickListener(this);
        contactList = (ListView) findViewById(R.id.contact_list);
        emptyView = findViewById(R.id.empty_view);
        searchInput = (EditText) findViewById(R.id.search_input);
        DialogUtil.hideSoftInput(this);
        findViewById(R.id.contacts_root).getViewTreeObserver().addOnGlobalLayoutListener(new ChooseRelationLayoutListener(this));
        searchInput.addTextChangedListener(searchWatcher);
    }

    /**
     * Though written after initViews, this field initializer runs before onCreate, so
     * searchWatcher is non-null when initViews registers it.
     */
    private TextWatcher searchWatcher = new ContactSearchWatcher2(this);

    /**
     * requestCode here is the relation type. Type 1 reads the comma-separated "readovers" ids,
     * type 2 reads the "correlation" ids, and any other type reads nothing. For example "3,7,12"
     * splits into "3", "7" and "12", but "3, 7" yields " 7", which matches no id.
     */
    private void readResultExtras(int requestCode, Intent data) {
        switch (requestCode) {
            case 1:
                String readovers = data.getStringExtra("readovers");
                if (readovers != null) {
                    readOverIds = readovers.split(",");
                }
                break;
            case 2:
                String correlationNames = data.getStringExtra("correlation");
                if (correlationNames != null) {
                    correlationIds = correlationNames.split(",");
                }
                break;
        }
    }

    final void showContacts(List<AtContactModel> contacts) {
        // readOverIds takes precedence: when both arrays are set, correlationIds are ignored. Ids
        // are compared as exact strings against getId.
        if (readOverIds != null) {
            for (AtContactModel c : contacts) {
                for (String id : readOverIds) {
                    if (id.equals(c.getId())) {
                        c.setSelected(true);
                    }
                }
            }
        } else if (correlationIds != null) {
            for (AtContactModel c : contacts) {
                for (String id : correlationIds) {
                    if (id.equals(c.getId())) {
                        c.setSelected(true);
                    }
                }
            }
        }
        // allContacts is replaced by the new list, while shownContacts is appended to. A new
        // adapter over shownContacts is created on each call.
        allContacts.clear();
        allContacts.addAll(contacts);
        shownContacts.addAll(allContacts);
        adapter = new AtContactAdapter2(this, shownContacts);
        contactList.setAdapter(adapter);
    }

    private void loadContacts() {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getcontactlist");
        map.put("type", String.valueOf(relationType));
        String userId = MyApplication.getInstance().getHxUsername();
        // Without a logged-in user only a toast appears and no request or loading dialog starts,
        // so the list stays empty and adapter stays null.
        if (userId == null) {
            Toast.makeText(this, "未获取到用户！", Toast.LENGTH_SHORT).show();
        } else {
            map.put("userid", userId);
            DialogUtil.showLoading(this, null);
            ApiClient.post(map, new ContactListCallback2(this));
        }
    }

    final List<AtContactModel> search(String content) {
        List<AtContactModel> result = new ArrayList<>();
        for (int i = 0; i < allContacts.size(); i++) {
            AtContactModel model = allContacts.get(i);
            // This is a case-sensitive substring match. An empty query matches every contact
            // because indexOf("") returns 0. For example "an" matches "Zhang" but not "ZHANG".
            if (model.getName().indexOf(content) != -1) {
                result.add(model);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_btn:
                // Before the contact list arrives adapter is null, so the button does nothing. An
                // empty selection only shows a toast and keeps the screen open.
                if (adapter != null) {
                    selectedContacts = adapter.getSelectedContacts();
                    ArrayList<AtContactModel> atUsers = (ArrayList) selectedContacts;
                    if (atUsers != null && atUsers.size() != 0) {
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("contacts", atUsers);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(this, "你没有选择任何联系人！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_list);
        setupUI(findViewById(R.id.contacts_root));
        initViews();
        Intent intent = getIntent();
        // The type defaults to 0 when absent, which matches neither case in readResultExtras, so
        // no contact is preselected.
        relationType = intent.getIntExtra("type", 0);
        readResultExtras(relationType, intent);
        loadContacts();
    }
}
