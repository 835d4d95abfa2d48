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

/**
 * Shows one editable name, post and phone row per contact. It keeps every inflated row holder so
 * the typed text can be read back later.
 */
public class ContactEditAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private Context context;
	private List<Contact> contacts;
	/**
	 * Grows only when a new row view is inflated. Recycled views reuse the holder that is already
	 * stored here.
	 */
	private List<ContactRowHolder> rows;
	
	public ContactEditAdapter(Context context, List<Contact> contacts){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.contacts = contacts;
		this.rows = new ArrayList<ContactRowHolder>();
	}
	
	/**
	 * Builds new Contact objects from the row fields, with whitespace trimmed. A row with any
	 * blank field is left out of the result.
	 */
	public List<Contact> collectContacts(){
		List<Contact> result = new ArrayList<Contact>();
		for(int i=0, len=rows.size(); i<len; i++){
			ContactRowHolder holder = rows.get(i);
			String name = holder.nameEdit.getText().toString().trim();
			String post = holder.postEdit.getText().toString().trim();
			String phone = holder.phoneEdit.getText().toString().trim();
			// The toast is shown once for each incomplete row, so two blank rows show it twice.
			if("".equals(name) || "".equals(post) || "".equals(phone)){
				Toast.makeText(context, "信息缺失的联系人将被忽略！", Toast.LENGTH_LONG).show();
			}else{
                Contact contact = new Contact();
                contact.setName(name);
                contact.setPost(post);
                contact.setPhone(phone);
				result.add(contact);
			}
		}
		return result;
	}
	
	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of failing.
		return contacts == null ? 0 : contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactRowHolder holder = null;
		if(convertView == null){
			convertView = inflater.inflate(R.layout.contact_edit_item, null);
			holder = new ContactRowHolder(this);
			holder.nameEdit = (EditText) convertView.findViewById(R.id.contact_name_edit);
			holder.postEdit = (EditText) convertView.findViewById(R.id.contact_post_edit);
			holder.phoneEdit = (EditText) convertView.findViewById(R.id.contact_phone_edit);
			convertView.setTag(holder);
			// Added only when the view is first created, so each holder appears in rows exactly
			// once.
			rows.add(holder);
		}else{
			holder = (ContactRowHolder) convertView.getTag();
		}
		if(contacts != null){
            Contact contact = contacts.get(position);
            String name = contact.getName();
            String post = contact.getPost();
            String phone = contact.getPhone();
			// A null field clears that edit text.
			holder.nameEdit.setText(name != null ? name : "");
			holder.postEdit.setText(post != null ? post : "");
			holder.phoneEdit.setText(phone != null ? phone : "");
		}
		return convertView;
	}

}
