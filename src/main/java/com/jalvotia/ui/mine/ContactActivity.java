/*
 * Lists the names passed in the "contacts" string-array extra, one per row, and closes the screen
 * when cancel is pressed.
 */
package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

public class ContactActivity extends BaseActivity implements OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts_display);
		findViewById(R.id.cancel).setOnClickListener(this);
		ListView contactsList = (ListView) findViewById(R.id.contacts);
		String[] contacts = getIntent().getStringArrayExtra("contacts");
		// When the array is null or empty, the list gets no adapter and stays blank. The cancel
		// listener is set before this return, so it still works.
		if (contacts == null || contacts.length == 0) {
			return;
		}
		contactsList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, contacts));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			finish();
			break;
		}
	}

}
