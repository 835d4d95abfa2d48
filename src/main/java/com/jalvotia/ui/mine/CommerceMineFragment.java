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
 * Profile header for a commerce account, built from the MyInfo passed to newInstance.
 */
public class CommerceMineFragment extends Fragment {
	
	private MyInfo myInfo;
	private String extraParam;

	private ImageLoader imageLoader;
	private ImageView headView;
	private TextView nameView;
	private ImageView avatarView;
	
	/**
	 * Arguments travel in a Bundle so the framework can restore them when it recreates the
	 * fragment; info goes under "param1" and param2 under "param2".
	 */
	public static CommerceMineFragment newInstance(MyInfo info, String param2) {
		CommerceMineFragment fragment = new CommerceMineFragment();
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
		// Uses the shared ImageLoader singleton, which has to be initialised before displayImage
		// is called.
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to container
		// itself.
		View view = inflater.inflate(R.layout.fragment_commerce_user_info, container, false);
		headView = (ImageView) view.findViewById(R.id.head);
		nameView = (TextView) view.findViewById(R.id.name);
		avatarView = (ImageView) view.findViewById(R.id.avatar);
		
		imageLoader.displayImage(myInfo.getHeadphoto(), headView);
    	nameView.setText(myInfo.getName());
    	avatarView.setImageResource(R.drawable.role_business);
    	
		return view;
	}
	
}
