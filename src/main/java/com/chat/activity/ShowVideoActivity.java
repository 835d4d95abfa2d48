package com.chat.activity;

import android.os.Bundle;
import android.widget.VideoView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;

import java.io.File;

/**
 * Plays a chat video: the local file (extra localpath) when it exists, else the remote one (extra
 * remotepath).
 */
public class ShowVideoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showvideo_activity);
		String localPath = getIntent().getStringExtra("localpath");
		VideoView videoView = (VideoView) findViewById(R.id.video_view);
		videoView.setVideoPath(localPath != null && new File(localPath).exists() ? localPath
				: getIntent().getStringExtra("remotepath"));
		videoView.start();
	}
}
