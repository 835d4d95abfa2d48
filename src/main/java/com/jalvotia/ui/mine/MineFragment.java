/*
 * Shows the signed-in user's "mine" page and routes taps on its entries to other screens. Each
 * onResume calls showInfo(null), which sends a "getmyinfo" request through ApiClient with a
 * MyInfoResponseHandler that holds this fragment. When showInfo gets a non-null MyInfo, it picks a
 * child view by role and stores the role on MyApplication. Roles 1 and 2 also reveal the office
 * entry. The view is inflated once and cached in rootView, and click listeners are re-bound on
 * every onCreateView. A successful return from the profile screen, request code 1, triggers
 * another load.
 */
package com.jalvotia.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.MyInfo;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.trend.DetailActivity;
import com.jalvotia.util.DialogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The lint check is suppressed because of the one-argument constructor. When the framework
 * recreates a fragment, it calls the no-argument constructor, so myInfo is set only when a caller
 * used MineFragment(MyInfo).
 */
@SuppressLint("ValidFragment")
public class MineFragment extends Fragment implements OnClickListener {
	/**
	 * Found in onCreateView and made visible in showInfo only for roles 1 and 2.
	 */
	private RelativeLayout officeLayout;
	private RelativeLayout contentLayout;
	/**
	 * Cached so later onCreateView calls reuse the same inflated view instead of inflating again.
	 */
	private View rootView;
	/**
	 * The placeholder image for role 3 with status 0. It is kept so the next showRoleFragment call
	 * can remove it before building the view again.
	 */
	private ImageView roleImage;
	/**
	 * Set only by the constructor. onClick reads role, status and headphoto from this object, not
	 * from the result passed to showInfo.
	 */
	MyInfo myInfo;

	public MineFragment() {
	}

	public MineFragment(MyInfo info) {
		this.myInfo = info;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Sends the current user's id with acttype "getmyinfo" and shows a progress dialog while the
	 * request runs.
	 */
	private void loadMyInfo() {
		Map<String, String> argsMap = new HashMap<String, String>();
		argsMap.put("acttype", "getmyinfo");
		argsMap.put("userid", MyApplication.instance
				.getHxUsername());
		DialogUtil.showProgressDialog(getActivity(), null);
		ApiClient.request(argsMap, new MyInfoResponseHandler(
				MineFragment.this));
	}

	/**
	 * A null argument starts a fresh load. A non-null one renders the page from that data.
	 */
	final void showInfo(MyInfo result) {
		if (result == null){
			loadMyInfo();
		}else{
			try {
				MyInfo info = result;
				showRoleFragment(info, rootView);
				
				// Stored application-wide after the child view has been replaced.
				int role = info.getRole();
				MyApplication.getInstance().setRole(role);
				
				// Roles 1 and 2 make the office entry visible. Any other role leaves its
				// visibility as it already was.
				switch (role) {
				case 1:// 商家
					officeLayout.setVisibility(View.VISIBLE);
					break;
				case 2:// 机构
					officeLayout.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				Toast.makeText(getActivity(), "获取数据异常！",
						Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
		}
			
	}

	/**
	 * Looks up homepage_layout on each call and first removes any earlier placeholder, so repeated
	 * calls never stack images. For example, role 3 with status 0 adds the image and commits no
	 * transaction, while role 3 with any other status shows PersonMineFragment. Roles other than
	 * 1, 2 and 3 leave the container unchanged.
	 */
	private void showRoleFragment(MyInfo info, View view) {
		Fragment fragment = null;
		contentLayout = (RelativeLayout) view
				.findViewById(R.id.homepage_layout);
		if (roleImage != null) {
			contentLayout.removeView(roleImage);
			roleImage = null;
		}
		switch (info.getRole()) {
		case 1:
			
			fragment = CommerceMineFragment.newInstance(info, null);
			break;
		case 2:
			fragment = CompanyMineFragment.newInstance(info, null);
			break;
		case 3:
			if (info.getStatus() == 0) {
				ImageView image = new ImageView(getActivity());
				// The image fills the container in both width and height.
				AbsListView.LayoutParams params = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						AbsListView.LayoutParams.MATCH_PARENT);
				image.setLayoutParams(params);
				image.setScaleType(ImageView.ScaleType.FIT_XY);
				image.setImageResource(R.drawable.stepchooserole1);
				contentLayout.addView(image);
				roleImage = image;
			} else {
				fragment = PersonMineFragment.newInstance(info,
						null);
			}
			break;
		}
		// replace swaps out whatever child fragment was in homepage_layout before, using the child
		// fragment manager.
		if (fragment != null) {
			getChildFragmentManager()
					.beginTransaction()
					.replace(R.id.homepage_layout,
							fragment).commit();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 comes from the homepage_layout tap. A result of RESULT_OK reloads the
		// profile, and other results are ignored.
		if (resultCode == Activity.RESULT_OK)
			switch (requestCode) {
			case 1:
				loadMyInfo();
				break;
			default:
				break;
			}
	}

	@SuppressWarnings("deprecation")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		try {
			// Inflated only the first time. Listeners below are bound again on every call.
			if (rootView == null)
				rootView = inflater.inflate(R.layout.fragment_mine, container, false);
   
			rootView.findViewById(R.id.treasure).setOnClickListener(this);
			rootView.findViewById(R.id.follow).setOnClickListener(this);
			rootView.findViewById(R.id.campaign).setOnClickListener(this);
			rootView.findViewById(R.id.homepage_layout).setOnClickListener(this);
			rootView.findViewById(R.id.money).setOnClickListener(this);
			rootView.findViewById(R.id.invite).setOnClickListener(this);
			rootView.findViewById(R.id.settings).setOnClickListener(this);
			officeLayout = (RelativeLayout) rootView
					.findViewById(R.id.office);
			officeLayout.setOnClickListener(MineFragment.this);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.office:
			startActivity(new Intent(getActivity(), OfficeActivity.class));
			break;
		case R.id.treasure:
			startActivity(new Intent(getActivity(), TreasureActivity.class));
			break;
		case R.id.campaign:
			startActivity(new Intent(getActivity(), MyCampaignActivity.class));
			break;
		case R.id.follow:
			startActivity(new Intent(getActivity(), MyAttentionActivity.class));
			break;
		case R.id.homepage_layout:
			// A tap is ignored while the page shows the role-3 placeholder, that is, role 3 with
			// status 0.
			if (myInfo.getRole() == 3 && myInfo.getStatus() == 0) {
				return;
			}
			Intent intent = new Intent(getActivity(), DetailActivity.class);
			intent.putExtra("from", "self");
			// Request code 1 matches the reload case in onActivityResult.
			startActivityForResult(intent, 1);
			break;
		case R.id.money:
			startActivity(new Intent(getActivity(), AccountActivity.class));
			break;
		case R.id.invite:
			Intent intent1 = new Intent(getActivity(), InviteActivity.class);
			intent1.putExtra("headphoto", myInfo.getHeadphoto());
			startActivity(intent1);
			break;
		case R.id.settings:
			startActivity(new Intent(getActivity(), SettingsActivity.class));
			break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on first display and every time the fragment resumes, so the page always reloads
		// from the server.
		showInfo(null);
	}
}
