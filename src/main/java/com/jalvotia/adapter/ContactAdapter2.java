/*
 * Shows editable contact rows with name, post and phone fields and collects what the user typed.
 * The row count comes from contacts when it is set, otherwise from the size of checks. getView
 * records the holder of each newly inflated row in rows. getFilledContacts later reads the first
 * three recorded rows and keeps only complete entries.
 */
package com.jalvotia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactAdapter2 extends BaseAdapter {
	private List<Contact> contacts;
	/**
	 * Only the size of this list is used, as the row count when contacts is null; its Boolean
	 * values are never read here.
	 */
	private List<Boolean> checks;
	
	private List<Contact> filledContacts;
	
	/**
	 * Holders are kept in creation order; a recycled row is not added again, so this holds one
	 * entry per inflated view.
	 */
	private List<EditViewHolder> rows;
	
	private Context context;
	private LayoutInflater inflater;
	
	public ContactAdapter2(Context context , List<Boolean> checks){
		this.context = context;
		inflater = LayoutInflater.from(this.context);
		this.checks = checks;
		filledContacts = new ArrayList<Contact>();
		rows = new ArrayList<EditViewHolder>();
	}
	
	/**
	 * Clears and refills the same list object on each call, so a list returned earlier changes on
	 * the next call. At most three rows are read: with five recorded rows, only rows 0 to 2 are
	 * checked.
	 */
	public List<Contact> getFilledContacts(){
		filledContacts.clear();
		EditViewHolder holder = null;
		int size = rows.size();
		if(size>3){
			size = 3;
		}
		for(int i = 0; i < size; i++){
			holder = rows.get(i);
			String name = holder.firstEdit.getText().toString().trim();
			String post = holder.secondEdit.getText().toString().trim();
			String phone = holder.thirdEdit.getText().toString().trim();
			// A row is kept only when all three trimmed fields are non-empty; each incomplete row
			// shows its own toast, so two bad rows give two toasts.
			if(!"".equals(name) && !"".equals(post) && !"".equals(phone)){
				Contact contact = new Contact();
				contact.setName(name);
				contact.setPost(post);
				contact.setPhone(phone);
				filledContacts.add(contact);
			} else {
				Toast.makeText(context, "信息缺失的联系人将被忽略！", Toast.LENGTH_LONG)
				     .show();
			}
		}
		return filledContacts;
	}
	
	@Override
	public int getCount() {
		if(contacts != null){
			return contacts.size();
		}
		// Without contacts, there is one row per entry in checks, or none when checks is also
		// null.
		return checks != null ? checks.size() : 0;
	}
	
	@Override
	public Object getItem(int i) {
		if(contacts != null){
			return contacts.get(i);
		}
		return checks != null ? checks.get(i) : null;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int position, View view, ViewGroup viewgroup) {
		EditViewHolder holder = null;
		if(view == null){
			view = inflater.inflate(R.layout.expandable_list_item_edit,null);
			holder = new EditViewHolder(this);
			holder.firstEdit = (EditText)view.findViewById(R.id.contact_first_edit);
			holder.secondEdit = (EditText)view.findViewById(R.id.contact_second_edit);
			holder.thirdEdit = (EditText)view.findViewById(R.id.contact_third_edit);
			view.setTag(holder);
			rows.add(holder);
		} else {
			holder = (EditViewHolder)view.getTag();
		}
		// The fields are prefilled only when contacts is set; otherwise the EditTexts keep their
		// current text.
		if(contacts != null){
			Contact item = contacts.get(position);
			holder.firstEdit.setText(item.getName());
			holder.secondEdit.setText(item.getPost());
			holder.thirdEdit.setText(item.getPhone());
		}
		
		return view;
	}
	
}
