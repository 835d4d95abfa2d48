/*
 * Runs the @-contact search when the keyboard's search action fires in AtActivity. It hides the
 * soft keyboard, trims the search box text, and then either shows a toast for an empty query or
 * calls loadContacts with it. Other editor actions return false, so the default handling still
 * runs.
 */
package com.jalvotia.ui.trend;

import android.app.Service;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

class AtSearchEditorActionListener implements TextView.OnEditorActionListener {
    final AtActivity activity;
    AtSearchEditorActionListener(AtActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
            if(imm.isActive()) {
                imm.hideSoftInputFromWindow(v.getApplicationWindowToken(),0);
            }
            String query = activity.searchEditText.getText().toString().trim();
            if(query.length() < 1) {
                Toast.makeText(activity,"请输入内容",Toast.LENGTH_SHORT).show();
            } else {
                activity.loadContacts(query);
            }
            // True is returned for every search action, even when the query was empty.
            handled = true;
        }
        return handled;
    }
}
