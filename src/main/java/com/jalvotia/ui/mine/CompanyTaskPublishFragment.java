/*
 * Shows the detail of a task the company has published, with actions offered through buttons and a
 * drop-down popup. onCreateView takes taskId back from the arguments, binds the views, builds the
 * popup and asks for "gettaskinfo". A PublishTaskInfoCallback receives this fragment and hands the
 * Task to bindTask, which sets the title and which buttons show. Finishing, extending and
 * cancelling each post one request with a fixed acttype and type pair, and pass the reply to their
 * own callback. The confirm prompts and popup entries are separate listener objects that call back
 * into the package-private methods here. Only loadTaskInfo shows a loading dialog.
 */
package com.jalvotia.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.model.Task;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;
import com.jalvotia.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("ValidFragment")
public class CompanyTaskPublishFragment extends Fragment implements
		OnClickListener {

	/**
	 * Package-private and not assigned here, while bindTask receives its Task as a parameter.
	 */
	Task task;
	PopupWindow morePopup;
	private TextView statusView;
	private TextView nameView;
	private TextView commerceView;
	private TextView industryView;
	private TextView datetimeView;
	private TextView descriptionView;
	private Button finishButton;
	private ImageButton moreButton;
	private Button confirmButton;
	private Button extendButton;
	private String userId;
	private String taskId;
	private RelativeLayout reasonLayout;
	private TextView reasonView;

	/**
	 * The framework recreates the fragment through this constructor; taskId then comes back from
	 * the arguments that the other constructor set.
	 */
	public CompanyTaskPublishFragment() {
		// Passing null means that, on its own, this constructor gives a fragment whose "taskId"
		// argument is null.
		this(null);
	}

	public CompanyTaskPublishFragment(String taskId) {
		this.taskId = taskId;
		Bundle args = new Bundle();
		// onCreateView replaces the field with this bundle entry, so this key must match the
		// "taskId" key read there.
		args.putString("taskId", taskId);
		setArguments(args);
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_company_publishtask,
				null);
		// getArguments is non-null because both constructors call setArguments.
		taskId = getArguments().getString("taskId");
		userId = MyApplication.getInstance().getHxUsername();
		bindViews(view);
		loadTaskInfo();
		return view;
	}

	private void bindViews(View view) {
		view.findViewById(R.id.cancel).setOnClickListener(this);
		statusView = (TextView) view.findViewById(R.id.title);
		moreButton = (ImageButton) view.findViewById(R.id.more);
		moreButton.setOnClickListener(this);
		finishButton = (Button) view.findViewById(R.id.add);
		finishButton.setOnClickListener(this);

		confirmButton = (Button) view.findViewById(R.id.add);
		confirmButton.setOnClickListener(this);

		extendButton = (Button) view.findViewById(R.id.extend);
		extendButton.setOnClickListener(this);

		nameView = (TextView) view.findViewById(R.id.name);
		commerceView = (TextView) view.findViewById(R.id.commerce);
		industryView = (TextView) view.findViewById(R.id.industry);
		datetimeView = (TextView) view.findViewById(R.id.datetime);
		descriptionView = (TextView) view.findViewById(R.id.description);
		reasonLayout = (RelativeLayout) view.findViewById(R.id.layout_reason);
		reasonView = (TextView) view.findViewById(R.id.reason);
		initPopup();
	}

	/**
	 * Also called from onActivityResult to reload the task after request code 1 returns RESULT_OK.
	 */
	final void loadTaskInfo() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "gettaskinfo");
		params.put("userid", userId);
		params.put("taskid", taskId);
		DialogUtil.showLoading(getActivity(), null);
		ApiClient.request(params, new PublishTaskInfoCallback(this));
	}

	void bindTask(Task task) {
		try {
			nameView.setText(task.getName());
			commerceView.setText(task.getCommerce());
			industryView.setText(task.getIndustry());
			datetimeView.setText(task.getDatetime());
			descriptionView.setText(URLDecoder.decode(task.getDescription(),
					"utf-8"));
			// Status is compared here as a string and parsed below as an int, so a null status
			// throws before the switch is reached.
			if (!task.getStatus().equals("4")) {
				moreButton.setVisibility(View.GONE);
			}
			if (!task.getStatus().equals("0")) {
				finishButton.setVisibility(View.GONE);
			}
			// The switch runs after the two checks above, so for each status it lists, its
			// visibility settings are the ones that last. Status 1 (in progress) also shows the
			// confirm button, 2 (expired) shows the extend button, and 6 (rejected) shows the
			// reason row.
			switch (Integer.parseInt(task.getStatus())) {
			case 0:
				statusView.setText("任务详情" + "(新任务)");
				moreButton.setVisibility(View.VISIBLE);
				break;
			case 1:
				statusView.setText("任务详情" + "(执行中)");
				moreButton.setVisibility(View.VISIBLE);
				confirmButton.setVisibility(View.VISIBLE);
				break;
			case 2:
				statusView.setText("任务详情" + "(已过期)");
				moreButton.setVisibility(View.VISIBLE);
				extendButton.setVisibility(View.VISIBLE);
				break;
			case 3:
				statusView.setText("任务详情" + "(已完成)");
				moreButton.setVisibility(View.VISIBLE);
				break;
			case 4:
				statusView.setText("任务详情" + "(待确认)");
				moreButton.setVisibility(View.VISIBLE);
				break;
			case 5:
				statusView.setText("任务详情" + "(未指派)");
				moreButton.setVisibility(View.VISIBLE);
				break;
			case 6:
				statusView.setText("任务详情" + "(已拒绝)");
				moreButton.setVisibility(View.VISIBLE);
				reasonLayout.setVisibility(View.VISIBLE);
				reasonView.setText(task.getReason());
				break;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each of the three popup entries gets its own listener object holding this fragment:
	 * cancel_task, popup_confirm and edit.
	 */
	private void initPopup() {
		View view = View.inflate(getActivity(), R.layout.popup_publish, null);
		((TextView) view.findViewById(R.id.cancel_task))
				.setOnClickListener(new ExitDialogClickListener(this));
		((TextView) view.findViewById(R.id.popup_confirm))
				.setOnClickListener(new CancelTaskDialogListener(this));
		((TextView) view.findViewById(R.id.edit))
				.setOnClickListener(new EditTaskClickListener(this));
		morePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		morePopup.setAnimationStyle(android.R.anim.fade_in);
		// On older Android versions, touching outside a PopupWindow dismisses it only when the
		// window has a background, which is why a drawable is set just below.
		morePopup.setOutsideTouchable(true);
		morePopup.setFocusable(true);
		morePopup.setBackgroundDrawable(getResources().getDrawable(
				R.drawable.popup_bg));
	}

	/**
	 * Shares the "confirmtask" acttype with extendTask; type "0" here and "1" there tell the two
	 * requests apart.
	 */
	final void finishTask() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("acttype", "confirmtask");
		params.put("userid", userId);
		params.put("taskid", taskId);
		params.put("type", "0");
		ApiClient.request(params, new FinishTaskCallback(this));
	}

	/**
	 * Confirming goes to PublishDialogClickListener, and cancelling goes to NoOpDialogListener.
	 */
	final void showCancelDialog() {
		new AlertDialog.Builder(getActivity())
				.setTitle("提示")
				.setMessage("请问您是否确认取消委托？")
				.setPositiveButton("确认", new PublishDialogClickListener(this))
				.setNegativeButton("取消", new NoOpDialogListener(this)).create()
				.show();

	}

	/**
	 * Uses the same "exittask" acttype as the received-task screen, which sends type 1 or 2; this
	 * one sends type "0".
	 */
	final void cancelTask() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userid", userId);
		params.put("acttype", "exittask");
		params.put("taskid", taskId);
		params.put("type", "0");
		ApiClient.request(params, new PublishExitCallback(this));
	}

	final void extendTask() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("userid", userId);
		params.put("acttype", "confirmtask");
		params.put("type", "1");
		params.put("taskid", taskId);
		ApiClient.request(params, new DelayTaskCallback(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled, and other codes or a non-OK result change nothing.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 1:
				loadTaskInfo();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancel:
			getActivity().finish();
			break;
		case R.id.more:
			// The popup is anchored just below the more button that was tapped.
			morePopup.showAsDropDown(v);
			break;
		case R.id.add:
			// The request is sent only through the listener that the confirm prompt is given, not
			// straight from this click.
			ToastUtil.showConfirm(getActivity(), "确定完成吗？", new DeleteConfirmListener(this));
			break;
		case R.id.extend:
			ToastUtil.showConfirm(getActivity(), "确定延长委托？", new ExitConfirmListener(this));
			break;
		}
	}
}
