/*
 * Shows one alliance ad: it reads the ad id from the launching intent, requests its detail, then
 * fills the title, content, banner image and a list of recommended entries. showAdsDetail also
 * stores the image URL, share URL and title that the ShareListener methods hand to the share
 * window, so those stay null until a non-null result arrives. The back button finishes the screen
 * and the share button opens the share window.
 */
package com.jalvotia.ui.discover;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.RecommendAdapter;
import com.jalvotia.custom.SourcePanelListView;
import com.jalvotia.model.AdsDetailModel;
import com.jalvotia.model.AdsDetailModel.RecommendlistEntity;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.widget.ShareWindowNew;
import com.jalvotia.widget.ShareWindowNew.ShareListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;

public class AdsDetailActivity extends BaseActivity implements OnClickListener,
		ShareListener {
	ImageView bannerImage;
	TextView titleView;
	TextView headerTitleView;
	TextView contentView;
	ImageLoader imageLoader;
	private SourcePanelListView recommendList;
	private ImageButton backButton;
	private ImageButton shareButton;
	private String adsId;
	private ShareWindowNew shareWindow;
	private LinearLayout shareContainer;
	private String imageUrl;
	private String shareUrl;
	private String shareTitle;
	private ScrollView scrollView;

	/**
	 * Sends adsId under the key allianceid; the response handler receives this activity.
	 */
	private void loadAdsDetail() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("acttype", "getallianceinfo");
		params.put("allianceid", String.valueOf(adsId));
		ApiClient.request(params,
				new AdsDetailResponseHandler(this));
	}

	/**
	 * Does nothing when result is null. Otherwise it binds the text, image and recommend list, and
	 * scrolls back to the top so the page starts at the title once the list is filled.
	 */
	final void showAdsDetail(Context context, AdsDetailModel result,
			ArrayList<RecommendlistEntity> recommend) {
		if (result != null) {
			titleView.setText(result.getTitle());
			headerTitleView.setText(result.getTitle());
			contentView.setText(result.getContent());
			imageUrl = result.getImageurl();
			imageLoader.displayImage(result.getImageurl(), bannerImage);
			// A banner tap goes to AdsLinkClickListener with the whole result.
			bannerImage.setOnClickListener(new AdsLinkClickListener(this, result));
			shareUrl = result.getShareurl();
			shareTitle = result.getTitle();
			RecommendAdapter recommendAdapter = new RecommendAdapter(context,
					recommend);
			recommendList.setAdapter(recommendAdapter);
			scrollView.smoothScrollTo(0, 0);
			// Row taps receive the same list the adapter shows, so positions match.
			recommendList.setOnItemClickListener(new AdsRecommendItemClickListener(this, recommend));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ads_detail_layout);
		recommendList = (SourcePanelListView) findViewById(R.id.ads_detail_list);
		backButton = (ImageButton) findViewById(R.id.ads_detail_back);
		shareButton = (ImageButton) findViewById(R.id.ads_detail_share);
		shareContainer = (LinearLayout) findViewById(R.id.ads_detail_ads_layout);
		titleView = (TextView) findViewById(R.id.ads_detail_ads_title_view);
		headerTitleView = (TextView) findViewById(R.id.ads_detail_ads_title_view_2);
		contentView = (TextView) findViewById(R.id.ads_detail_ads_content);
		bannerImage = (ImageView) findViewById(R.id.ads_detail_ads_img);
		scrollView = (ScrollView) findViewById(R.id.ads_detail_scrollview);
		// The share window is anchored to shareContainer, and this activity supplies its title,
		// link and image.
		shareWindow = new ShareWindowNew(this, shareContainer);
		shareWindow.setShareListener(this);
		shareButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
		adsId = getIntent().getStringExtra("adsId");
		imageLoader = ImageLoader.getInstance();
		loadAdsDetail();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ads_detail_share: {
			shareWindow.popup();
			break;
		}
		case R.id.ads_detail_back: {
			finish();
			break;
		}
		default:
			break;
		}
	}

	@Override
	public String getShareImageFile() {
		return null;
	}

	@Override
	public String getShareImageUrl() {
		return imageUrl;
	}

	@Override
	public String getShareUrl() {
		return shareUrl;
	}

	@Override
	public String getSharedContent() {
		// Fixed share text asking the reader to open the link for details.
		return "点击链接查看详情";
	}

	@Override
	public String getSharedTitle() {
		// Appends a fixed suffix to the title stored by showAdsDetail.
		return shareTitle+"| 示例媒体中心";
	}

	@Override
	public void onShareSuccess() {
	}

}
