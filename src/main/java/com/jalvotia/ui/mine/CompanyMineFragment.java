package com.jalvotia.ui.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.MyInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Profile header for a company account, built from the MyInfo passed to newInstance.
 */
public class CompanyMineFragment extends Fragment {
	
	private MyInfo myInfo;
	private String extraParam;

	private ImageLoader imageLoader;
	private ImageView headView;
	private TextView nameView;
	private TextView industryView;
	private ImageView commerceIconView;
	
	/**
	 * Arguments travel in a Bundle so they survive recreation; info goes under "param1" and param2
	 * under "param2".
	 */
	public static CompanyMineFragment newInstance(MyInfo info, String param2) {
		CompanyMineFragment fragment = new CompanyMineFragment();
	    Bundle args = new Bundle();
	    args.putParcelable("param1", info);
	    args.putString("param2", param2);
	    fragment.setArguments(args);
	    return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			myInfo = getArguments().getParcelable("param1");
			extraParam = getArguments().getString("param2");
		}
		// Uses the shared ImageLoader singleton, which must already be initialised.
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the view.
		View view = inflater.inflate(R.layout.fragment_company_user_info, container, false);
		headView = (ImageView) view.findViewById(R.id.head);
		nameView = (TextView) view.findViewById(R.id.name);
		industryView = (TextView) view.findViewById(R.id.industry);
		commerceIconView = (ImageView) view.findViewById(R.id.avatar);
		
		imageLoader.displayImage(myInfo.getHeadphoto(), headView);
    	nameView.setText(myInfo.getName());
    	industryView.setText(myInfo.getIndustry());
    	// A non-empty commerce value shows the red_remove icon. Null or "" shows role_company.
    	String commerce = myInfo.getCommerce();
    	if (commerce != null && !commerce.equals(""))
        	commerceIconView.setImageResource(R.drawable.red_remove);
        else
        	commerceIconView.setImageResource(R.drawable.role_company);
		
		return view;
	}
	
}
