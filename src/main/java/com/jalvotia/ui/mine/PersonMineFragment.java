/*
 * Displays a person card with head photo, name, post and company, taken from a MyInfo passed in
 * through the fragment arguments. newInstance packs the MyInfo under "param1" and a string under
 * "param2", and onCreate unpacks them and takes the shared ImageLoader. onCreateView then reads
 * info to fill the views, so the fragment has to be built through newInstance before its view is
 * created.
 */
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

public class PersonMineFragment extends Fragment
{
	private ImageLoader imageLoader;
	private TextView nameView;//姓名
	private ImageView headView;//头像
	private TextView postView;//职位
	private TextView companyView;//企业
	private MyInfo info;
	private String extraParam;
	
    /**
     * Arguments survive when the framework recreates the fragment, unlike constructor parameters,
     * which is why the data travels in a Bundle.
     */
    public static PersonMineFragment newInstance(MyInfo info, String param2) 
    {
    	PersonMineFragment fragment = new PersonMineFragment();
        Bundle args = new Bundle();
        args.putParcelable("param1", info);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) 
        {
        	info = getArguments().getParcelable("param1");
        	extraParam = getArguments().getString("param2");
        }
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
    {
        View view = inflater.inflate(R.layout.fragment_person_mine, container, false);
        headView = (ImageView)view.findViewById(R.id.imageview_frag_head);
        nameView = (TextView)view.findViewById(R.id.text_frag_name);
        
        imageLoader.displayImage(info.getHeadphoto(), headView);
        postView = (TextView)view.findViewById(R.id.text_frag_post);
        companyView = (TextView)view.findViewById(R.id.text_frag_company);
        
        nameView.setText(info.getName());
        // Appending "" hands setText a String whatever type the getter returns; a null value shows
        // up as the text "null".
        postView.setText(info.getPost()+"");
        companyView.setText(info.getCompany()+"");
        return view;
    }

}
