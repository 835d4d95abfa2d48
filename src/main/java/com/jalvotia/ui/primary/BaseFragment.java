/*
 * Base for fragments. onAttach caches the application context and the host cast to BaseActivity,
 * onCreate takes the ImageLoader singleton, and onCreateView inflates getLayoutId. onViewCreated
 * then runs onInitViews, onInitData, onInitListeners and onInitTitle in that order, passing the
 * saved state. Messages posted to handler arrive in the abstract handleMessage.
 */
package com.jalvotia.ui.primary;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

public abstract class BaseFragment extends Fragment implements
		View.OnClickListener {

	public abstract int getLayoutId();

	public void onInitViews(Bundle bundle) {
	}

	public void onInitData(Bundle bundle) {
	}

	public void onInitListeners(Bundle bundle) {
	}

	public void onInitTitle(Bundle bundle) {
	}

	public abstract void handleMessage(int msgId, Message msg);

	public final android.os.Handler handler = new FragmentMessageHandler(this);

	public ImageLoader imageLoader;
	public BaseActivity activity;

	@Override
	public void onClick(View v) {
	}

	public LayoutInflater inflater;
	public Context appContext;

	public View findViewById2(final int id) {
		// Null before onCreateView returns and after the view is destroyed, so callers must check
		// the result.
		return (getView() != null) ? getView().findViewById(id) : null;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			appContext = MyApplication.getInstance().getApplicationContext();
			// A host that is not a BaseActivity throws ClassCastException here. The exception is
			// swallowed, leaving activity null while appContext is already set.
			this.activity = (BaseActivity) activity;

		} catch (Exception e) {
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		this.inflater = inflater;
		// Inflated without a parent, so the root's XML layout params are not applied. A layout id
		// of 0 falls back to the Fragment default.
		return ((getLayoutId() != 0) ? inflater.inflate(getLayoutId(), null): super.onCreateView(inflater, container,savedInstanceState));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		onInitViews(savedInstanceState);
		onInitData(savedInstanceState);
		onInitListeners(savedInstanceState);
		onInitTitle(savedInstanceState);
	}
}
