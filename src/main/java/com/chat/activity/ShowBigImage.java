package com.chat.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jalvotia.R;
import com.jalvotia.ui.primary.BaseActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * A chat image full size: the local file (extra uri) when there is one, else the remote one
 * (extra remotepath). A tap closes it.
 */
public class ShowBigImage extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_big_image);
		ImageView image = (ImageView) findViewById(R.id.image);
		Uri uri = getIntent().getParcelableExtra("uri");
		ImageLoader.getInstance().displayImage(uri != null ? uri.toString() : getIntent().getStringExtra("remotepath"), image);
		image.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
