/*
 * Shows one work report with its comments and lets the user comment on it, review it, edit it or
 * delete it. onCreate reads the report id and type from the Intent and builds a header view that
 * sits above the comment list, then loadReport asks the server for the report. bindReport fills
 * the header, picks whether the bottom button reviews or comments, and starts loading comments.
 * Comments are paged through page and pageSize, and pull-up loading fetches the next page. The
 * text on submitButton decides what a tap on it sends.
 */
package com.jalvotia.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.CommentAdapter;
import com.jalvotia.model.AtContactModel;
import com.jalvotia.model.CommentModel;
import com.jalvotia.model.WorkReport;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.trend.DetailActivity;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ViewUtils;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

/**
 * 查看报告详情.
 */
public class ReportDetailActivity extends BaseActivity implements
		View.OnClickListener, IXListViewListener
{
	private XListView listView;
	private View headerView;
	CommentAdapter commentAdapter;//自定义评论适配器
	private TextView dateView;//报告时间
	private TextView contentView;//报告内容
	private TextView planView;//下阶段计划内容
	private TextView correlationView;
	private TextView readersView;
	private TextView reviewHintView;//评论时候右边在显示'本报告于？时间？前被？人已阅'或'批阅时无需输入内容'
	private String[] correlationIds;//关联人的标识
	private String[] correlationTags;//关联人的显示
	private String[] readerIds;//抄送人的标识
	private String[] readerTags;//抄送人的显示
	private String reportId;//工作报告ID
	private int reportType;//报告的类型
	private String userId;
	private TextView usernameView;//作者
	View bottomBar;
	private ImageButton moreButton;//报告的显示，可以编辑和删除
	WorkReport report;//一个工作报告
	private Button submitButton;//底部评论的时候使用'评论',否则使用'批阅'
	
	private List<AtContactModel> atContacts = new ArrayList<AtContactModel>();
	private List<AtContactModel> otherAtContacts = new ArrayList<AtContactModel>();
	List<CommentModel> comments = new ArrayList<CommentModel>();
	EditText commentInput;//评论的输入框
	/**
	 * Next page to request, starting at 1; appendComments increments it after every batch and
	 * onRefresh resets it.
	 */
	int page = 1;//控制评论刷新的页码
	private int pageSize = 10;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_detail);
		setupUI(findViewById(R.id.title_layout));
		brighten();
		
		userId = MyApplication.getInstance().getHxUsername();
		Intent intent = getIntent();
		reportId = intent.getStringExtra("id");
		// A type of 1 marks a report opened for review: the options menu is hidden and the
		// reviewer check in bindReport applies.
		reportType = intent.getIntExtra("type", 0);
		
		initViews();
		loadReport();
	}
	
	/**
	 * 初始化视图.
	 */
	private void initViews()
	{
		moreButton = (ImageButton) this.findViewById(R.id.btn_options);
		// 如果是批阅中的，不显示编辑和删除菜单
		if (reportType == 1)
			moreButton.setVisibility(View.GONE);
		
		headerView = View.inflate(this, R.layout.report_detail_head, null);
		this.findViewById(R.id.btn_return).setOnClickListener(this);
		this.findViewById(R.id.btn_options).setOnClickListener(this);
		this.findViewById(R.id.btn_submit).setOnClickListener(this);
		
		headerView.findViewById(R.id.layout_reader).setOnClickListener(
				this);
		headerView.findViewById(R.id.layout_correlation).setOnClickListener(this);
		
		bottomBar = this.findViewById(R.id.bottom_bar);
		reviewHintView = (TextView) headerView.findViewById(R.id.tv_hint);
		commentInput = (EditText) this.findViewById(R.id.et_contant);
		submitButton = (Button) this.findViewById(R.id.btn_submit);
		dateView = (TextView) headerView.findViewById(R.id.tv_detail_date);
		contentView = (TextView) headerView
				.findViewById(R.id.tv_detail_abstract);
		planView = (TextView) headerView.findViewById(R.id.plan);
		correlationView = (TextView) headerView.findViewById(R.id.tv_correlation);
		readersView = (TextView) headerView.findViewById(R.id.tv_reader);
		usernameView = (TextView) headerView.findViewById(R.id.tv_username);
		headerView.findViewById(R.id.report_detail_cant).setOnClickListener(this);
		listView = (XListView) this.findViewById(R.id.listview_comment);
		// Starts with a null list; appendComments replaces this adapter when the first batch
		// arrives.
		commentAdapter = new CommentAdapter(this, null, userId);
		listView.setAdapter(commentAdapter);
		listView.setPullRefreshEnable(false);// 关闭下拉刷新
		listView.setPullLoadEnable(true);// 添加上拉加载
		listView.setXListViewListener(this);// 监听
		// The report details live in this header, so they scroll together with the comments.
		listView.addHeaderView(headerView);
	}
	
	/**
	 * 显示报告内容.
	 * @param report 一个工作报告
	 */
	void bindReport(WorkReport report)
	{
		// Content and plan are decoded as UTF-8 URL-encoded text, the same form submitComment uses
		// when it posts a comment. Any exception in these steps, such as a null field or a
		// decoding error, is printed and the remaining steps, including loadComments, are skipped.
		try
		{
			// 报告的时间
			dateView.setText(report.getDate());
			// 报告的内容
			contentView.setText(URLDecoder.decode(report.getContent(), "utf-8"));
			// 下阶段的计划
			planView.setText(URLDecoder.decode(report.getPlan(), "utf-8"));
			// 关联人的标识
			correlationIds = report.getCorrelation().split(",");
			// 关联人的显示
			correlationTags = report.getCorrelationtag().split(",");
			// 抄送人的标识
			readerIds = report.getReadovers().split(",");
			// 抄送人的显示
			readerTags = report.getReadoverstag().split(",");
			
			String userName = report.getUsername();
			if ((userName != null) && !userName.equals(""))
			{
				usernameView.setText(userName);
			}
			
			
			//显示关联人信息
			if (correlationTags.length <= 1)
			{
				// Each field is a comma-separated list: "A,B,C" splits into three tags and shows
				// as "A 等3人", while a single name is shown as it is.
				correlationView.setText(correlationTags[0]);
			}
			else
			{
				correlationView.setText(correlationTags[0] + " 等"
						+ correlationTags.length + "人");
			}
			
			//显示抄送人信息
			if (readerTags.length <= 1)
			{
				readersView.setText(readerTags[0]);
			}
			else
			{
				readersView.setText(readerTags[0] + " 等"
						+ readerTags.length + "人");
			}
			
			// 0：未批阅，1：已批阅
			if ("0".equals(report.getStatus()))
			{
				// Reached only for an unreviewed report; with type 1 and a matching reader id the
				// bottom bar switches to review mode, otherwise the button keeps the text it
				// already has.
				if (reportType == 1)
				{
					// 如果是未批阅的报告，且当前账号是批阅人，显示批阅按钮
					String _userId = MyApplication.getInstance()
							.getHxUsername();
					// Compares the logged-in id with the reader ids, not with the display tags.
					if (Arrays.asList(readerIds).contains(_userId))
					{
						// Only the button text and hint change here; that text is what onClick
						// tests to choose between submitComment and examineReport.
						commentInput.setHint("批阅时无需输入内容");
						submitButton.setText("批阅");
					}
				}
			}
			else
			{
				submitButton.setText("评论");
				commentInput.setHint("请输入评论内容");
				reviewHintView.setText("本报告于" + report.getDate() + "被"
						+ report.getReadover() + "批为已阅");
			}
			// 开始加载评论
			loadComments(reportId);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * 加载评论信息
	 * @param contentId 内容的ID
	 */
	private void loadComments(String contentId)
	{
		Map<String, String> param = new HashMap<String, String>();
		param.put("acttype", "getreviewlist");
		param.put("contentid", contentId);
		param.put("type", "3");
		param.put("startpage", String.valueOf(page));
		param.put("pagecount", String.valueOf(pageSize));
		ApiClient.post(param, new ReportCommentsCallback(this));
	}
	
	/**
	 * 添加评论
	 * @param list :评论列表
	 */
	void appendComments(List<CommentModel> list)
	{
		// An empty list means this is the first batch, so a new adapter is built around comments.
		// Later batches reuse that adapter, and page 1, which means a refresh, first clears the
		// old rows.
		if (comments.size() == 0)
		{
			comments.addAll(list);
			commentAdapter = new CommentAdapter(this, comments, userId);
			listView.setAdapter(commentAdapter);
		}
		else
		{
			if (page == 1)
			{
				comments.clear();
			}
			comments.addAll(list);
			commentAdapter.notifyDataSetChanged();
		}
		
		// Fewer than pageSize rows means the last page has been reached: with pageSize 10, a batch
		// of 7 turns pull-up loading off, while a full batch of 10 keeps it on and page moves to
		// the next number.
		if(list.size() < pageSize)
		{
			listView.setPullLoadEnable(false);
		}
		else
		{
			listView.setPullLoadEnable(true);
		}
		
		++page;
	}	
	
	//list支持上拉和下拉刷新
	/** 获取更多评论,上啦刷新 */
	@Override
	public void onLoadMore()
	{
		// Uses the current page, which appendComments has already advanced past the last loaded
		// batch.
		loadComments(reportId);
	}
	
	/** 刷新评论，下啦刷新 */
	@Override
	public void onRefresh()
	{
		// Restarting at page 1 makes appendComments clear the old rows before it adds the new
		// ones.
		page = 1;
		loadComments(reportId);
	}
	
	//加载报告
	/**
	 * 获取报告内容
	 */
	final void loadReport()
	{
		Map<String, String> param = new HashMap<String, String>();
		param.put("userid", MyApplication.getInstance().getHxUsername());
		param.put("acttype", "getreportinfo");
		param.put("reportid", reportId);
		DialogUtil.showProgress(this, null);
		ApiClient.post(param, new ReportInfoCallback(this));
	}
	//批阅
	/**
	 * 批阅报告
	 */
	private void examineReport(String reportId)
	{
		Map<String, String> param = new HashMap<String, String>();
		param.put("acttype", "examinereport");
		param.put("userid", userId);
		param.put("reportid", reportId);
		DialogUtil.showProgress(this, null);
		ApiClient.post(param, new ReportExamineCallback(this));
	}
	
	//删除报告
	/**
	 * 删除报告.
	 */
	final void deleteReport()
	{
		String userId = MyApplication.getInstance().getHxUsername();
		Map<String, String> param = new HashMap<String, String>();
		param.put("acttype", "deletereport");
		param.put("userid", userId);
		// Reads the report field, not the bindReport parameter, so that field has to be set before
		// the delete option is used.
		param.put("reportid", report.getId());
		DialogUtil.showProgress(this, null);
		ApiClient.post(param, new ReportDeleteCallback(this));
	}
	
	/**
	 * 取消list的刷新状态
	 */
	final void stopListLoading()
	{
		listView.stopLoadMore();
		listView.stopRefresh();
	}
	
	/**
	 * 提交评论
	 */
	private void submitComment()
	{
		// The keyboard is hidden first, even when the length check below stops the submission.
		ViewUtils.hideKeyboard(this);
		try
		{
			Map<String, String> param = new HashMap<String, String>();
			param.put("acttype", "addreview");
			param.put("userid", userId);
			param.put("contentid", reportId);
			param.put("type", "3");
			
			String content = commentInput.getText().toString().trim();
			// Text shorter than two characters after trimming, e.g. a single letter, is rejected.
			if (content.length() < 2)
			{
				Toast.makeText(this, "您输入的内容太少！",
						Toast.LENGTH_SHORT).show();
				return;
			}
			// URLEncoder.encode declares UnsupportedEncodingException, which is why this block is
			// wrapped in try/catch.
			param.put("content", URLEncoder.encode(content, "utf-8"));
			DialogUtil.showProgress(this, null);
			ApiClient.post(param, new AddReviewCallback(this));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only request code 1 with RESULT_OK reloads the report from the server; every other
		// result is ignored.
		if(resultCode == RESULT_OK)
		{
			switch(requestCode)
			{
			case 1:
				// 刷新报告
				loadReport();
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_return:
			this.finish();
			break;
		case R.id.btn_options:
			// Checked again here although moreButton is hidden for type 1, so the menu never opens
			// for a report under review.
			if (reportType != 1)
			{
				//popupwindow的显示
				View view = View.inflate(this,
						R.layout.pop_recreate_window, null);
				PopupWindow window = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
						LayoutParams.WRAP_CONTENT);
				Button delBtn = (Button) view.findViewById(R.id.modify);// 编辑按钮
				Button rebBtn = (Button) view.findViewById(R.id.close);// 删除按钮
				delBtn.setOnClickListener(new ReportEditClickListener(this, window));
				rebBtn.setOnClickListener(new ReportDeleteClickListener(this, window));
				
				// Being focusable and outside-touchable and having a background drawable, the
				// window closes when the user taps outside it.
				window.setFocusable(true);
				window.setOutsideTouchable(true);
				window.setAnimationStyle(android.R.style.Animation_Toast);
				window.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.null_transparent));
				// Anchored below the options button and shifted 20 pixels to the left.
				window.showAsDropDown(v, -20, 0);
			}
			break;
		case R.id.layout_reader://抄送人
			Intent intent1 = new Intent(this, ContactActivity.class);
			// Passes the display tags, not the ids; before bindReport has run, the array is still
			// null.
			intent1.putExtra("contacts", readerTags);
			this.startActivity(intent1);
			break;
		case R.id.layout_correlation://关联人
			Intent intent2 = new Intent(this, ContactActivity.class);
			intent2.putExtra("contacts", correlationTags);
			this.startActivity(intent2);
			break;
		case R.id.btn_submit://底部的批阅和评论
			// The button text decides the action: exactly 评论 sends a comment, and any other text
			// sends a review request for this report.
			if("评论".equals(submitButton.getText().toString().trim()))
				submitComment();//评论
			else
				examineReport(reportId);//批阅
			
			break;
		case R.id.report_detail_cant://作者，点击进入DetailActivity显示作者的信息
			// Uses the report field; a null or empty creator id stops with a toast instead of
			// opening the profile screen.
			String createId = report.getUserid();
			if (createId == null || createId.equals(""))
			{
				Toast("未获取到创建者信息");
				return;
			}
			
			Intent intent = new Intent(this, DetailActivity.class);
			intent.putExtra("userid", createId);
			startActivity(intent);
			break;
		}
	}
	
}
