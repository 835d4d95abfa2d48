/*
 * Reflects an image send's outcome on its row. Each callback posts its view changes through
 * runOnUiThread, since views may only be touched on the UI thread. Success hides the progress bar
 * and the status icon. Error hides the bar, shows the icon and shows a toast. Progress moves the
 * bar.
 */
package com.chat.adapter;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.jalvotia.R;
import com.easemob.EMCallBack;

class ImageSendCallback implements EMCallBack {
	final MessageAdapter adapter;
	final ViewHolder holder;
	
	ImageSendCallback(MessageAdapter adpter, ViewHolder holder){
		this.adapter = adpter;
		this.holder = holder;
	}

	public void onSuccess() {
		Log.d("msg", "send image message successfully");
		adapter.activity.runOnUiThread(new Runnable() {
			public void run() {
				// send success
				holder.pb.setVisibility(View.GONE);
				holder.staus_iv.setVisibility(View.GONE);
			}
		});

	}

	public void onError(int i, String s) {
		adapter.activity.runOnUiThread(new Runnable() {
			public void run() {
				// send fail
				holder.pb.setVisibility(View.GONE);
				// The status icon stays visible after a failure.
				holder.staus_iv.setVisibility(View.VISIBLE);
				// The toast text is the send-fail string followed directly by the
				// connection-failure string.
				Toast.makeText(adapter.activity,
						adapter.activity.getString(R.string.send_fail) + adapter.activity.getString(R.string.connect_failuer_toast),
						Toast.LENGTH_SHORT).show();

			}
		});
	}

	public void onProgress(final int progress, String status) {
		adapter.activity.runOnUiThread(new Runnable() {

			public void run() {
				// progress is passed as given, so its meaning depends on the bar's max.
				holder.pb.setProgress(progress);
			}
		});

	}

}
