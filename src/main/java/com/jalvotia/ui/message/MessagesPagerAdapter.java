/*
 * Supplies the message screen's pages from a fixed list of fragments. Page count and order are
 * those of the list passed in.
 */
package com.jalvotia.ui.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

class MessagesPagerAdapter extends FragmentPagerAdapter {
	final MessagesFragment fragment;

	public MessagesPagerAdapter(MessagesFragment messagesFragment,
			FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragment = messagesFragment;
		// The list is used as given, so changes to it change what getCount and getItem return.
		this.fragments = fragments;
	}

	private List<Fragment> fragments;

	@Override
	public int getCount() {
		return fragments.size();
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}
}
