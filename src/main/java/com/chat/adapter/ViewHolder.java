/*
 * Holds references to one chat row's child views, so the adapter and its listeners can reach them
 * directly. Any field may be null for layouts without that view; BurnReadClickListener checks tv
 * and tv_time_out before using them.
 */
package com.chat.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class ViewHolder {
	ImageView iv;
	TextView tv;
	ProgressBar pb;
	ImageView staus_iv;
	ImageView iv_avatar;
	TextView tv_usernick;
	ImageView playBtn;
	TextView timeLength;
	TextView size;
	LinearLayout container_status_btn;
	LinearLayout ll_container;
	ImageView iv_read_status;
	// 显示已发送，已送达，已读
	TextView tv_ack;
	TextView tv_delivered;

	TextView tv_file_name;
	TextView tv_file_size;
	TextView tv_file_download_state;

	/**
	 * tv_time_out shows the burn timeout and travels to the adapter's handler; tv_read_burning is
	 * the cover hidden on tap.
	 */
	TextView tv_time_out;

	ImageButton message_locked;
	ImageButton message_unlocked;
	TextView tv_read_burning;
	View img_bg;
}
