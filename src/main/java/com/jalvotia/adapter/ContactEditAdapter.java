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
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one editable name, post and phone row per contact. Each row writes what is typed into its
 * contact, so the contacts can be read back later, also those scrolled out of view.
 */
public class ContactEditAdapter extends BaseAdapter{

	private LayoutInflater inflater;
	private Context context;
	private List<Contact> contacts;
	
	public ContactEditAdapter(Context context, List<Contact> contacts){
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.contacts = contacts;
	}
	
	/**
	 * Builds new Contact objects from the contacts as edited, with whitespace trimmed. A contact with
	 * any blank field is left out of the result.
	 */
	public List<Contact> collectContacts(){
		List<Contact> result = new ArrayList<Contact>();
		for(int i=0, len=contacts.size(); i<len; i++){
			Contact row = contacts.get(i);
			String name = DialogUtil.textOrEmpty(row.getName()).trim();
			String post = DialogUtil.textOrEmpty(row.getPost()).trim();
			String phone = DialogUtil.textOrEmpty(row.getPhone()).trim();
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
			holder.nameEdit.addTextChangedListener(holder);
			holder.postEdit.addTextChangedListener(holder);
			holder.phoneEdit.addTextChangedListener(holder);
		}else{
			holder = (ContactRowHolder) convertView.getTag();
		}
		if(contacts != null){
            Contact contact = contacts.get(position);
            String name = contact.getName();
            String post = contact.getPost();
            String phone = contact.getPhone();
			// A null field clears that edit text. The row takes its contact once all three are set.
			holder.contact = null;
			holder.nameEdit.setText(name != null ? name : "");
			holder.postEdit.setText(post != null ? post : "");
			holder.phoneEdit.setText(phone != null ? phone : "");
			holder.contact = contact;
		}
		return convertView;
	}

}
