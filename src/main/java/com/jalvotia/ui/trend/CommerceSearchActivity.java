/*
 * Loads the whole commerce list once in onCreate and lets the user filter it by name. showAll
 * copies allItems into filteredItems, binds an ArrayAdapter over filteredItems, and only then
 * attaches the text watcher and item click listener, so filtering and selection start once data is
 * on screen. search does the matching against allItems.
 */
package com.jalvotia.ui.trend;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.net.ResponseCallback;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.Choose;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommerceSearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Both helpers are built at field initialisation and hold this activity.
     */
    private ResponseCallback<String> responseCallback = new CommerceSearchResponseHandler(this);
    private TextWatcher textWatcher = new CommerceSearchTextWatcher(this);

    private EditText searchInput;

    private ListView resultList;

    ArrayAdapter<Choose> adapter;
    List<Choose> allItems = new ArrayList<>();
    /**
     * The adapter's backing list; changing it in place keeps the adapter pointing at the same
     * data.
     */
    List<Choose> filteredItems = new ArrayList<>(); //过滤后的list


    private void loadCommerces() {
        DialogUtil.showProgressDialog(CommerceSearchActivity.this, "正在搜索……");
        Map<String, String> params = new HashMap<>();
        params.put("acttype", "getcommercelist");
        ApiClient.request(params, responseCallback);
    }

    final void showAll() {
        filteredItems.addAll(allItems);
        // ArrayAdapter shows each Choose using its toString.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, filteredItems);
        resultList.setAdapter(adapter);

        searchInput.addTextChangedListener(textWatcher);

        resultList.setOnItemClickListener(new CommerceSearchItemClickListener(this));
    }

    /**
     * 根据关键字返回匹配的结果
     */
    final List<Choose> search(String key) {
        List<Choose> result = new ArrayList<>();
        for (int i = 0; i < allItems.size(); i++) {
            Choose choose = allItems.get(i);
            // Case-sensitive substring match: "ab" matches "cab" but not "AB", and an empty key
            // matches every item.
            if (choose.getName().indexOf(key) != -1) {
                result.add(choose);
            }
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commerce_search_activity);
        brighten();
        searchInput = (EditText) findViewById(R.id.search_key_text);
        resultList = (ListView) findViewById(R.id.contact_list);

        findViewById(R.id.search_back).setOnClickListener(this);

        // Runs last, after the views the results will fill have been found.
        loadCommerces();
    }
}
