/*
 * Lists the current user's tasks of one type in a pull-to-refresh list that loads pages of 20 from
 * the server. onCreateView takes the user id and calls loadTasks, which requests the page numbered
 * by page; onTasksLoaded then replaces the list on page 1 or appends to it, and advances page.
 * onRefresh resets page to 1, and onLoadMore requests the next page while totalCount allows.
 * Tapping a task opens a detail screen chosen by task type and user role, and a successful return
 * reloads from page 1.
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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.adapter.TaskAdapter;
import com.jalvotia.net.ApiClient;
import com.jalvotia.model.Task;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;
import me.maxwin.view.XListView.IXListViewListener;

@SuppressLint("ValidFragment")
public class TaskListFragment extends Fragment implements View.OnClickListener,
		AdapterView.OnItemClickListener, IXListViewListener {

	// Sent to the server as the task list type and used to pick the detail screen
	private int taskType;
	
	private XListView listView;
	private Activity activity;

	int totalCount;

	List<Task> tasks = new ArrayList<Task>();

	private String userId;
	TaskAdapter adapter;

	/**
	 * page is always the next page to request: it starts at 1 and onTasksLoaded increments it
	 * after each result, so after the first 20 tasks it is 2.
	 */
	int page = 1, pageSize = 20;

	public TaskListFragment() {
	}

	public TaskListFragment(int type) {
		this.taskType = type;
	}
	
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_task_list, null);
		activity = getActivity();

		listView = (XListView) rootView.findViewById(R.id.task_list_view);

		userId = MyApplication.getInstance().getHxUsername();

		loadTasks();

		return rootView;
	}

	private void loadTasks() {
		Map<String, String> param = new HashMap<String, String>();
		param.put("acttype", "gettasklist");
		param.put("userid", userId);
		param.put("type", String.valueOf(taskType));
		param.put("startpage", String.valueOf(page));
		param.put("pagecount", String.valueOf(pageSize));

		DialogUtil.showLoading(getActivity(), "请稍候……");

		ApiClient.request(param, new TaskListCallback(this));
	}

	final void onTasksLoaded(List<Task> list) {
		if (page == 1) {
			tasks.clear();
			tasks.addAll(list);
			// The adapter and the list's refresh and click listeners are set only on the first
			// load, so pulling and tapping do nothing until a first page arrives; later page-1
			// loads only notify the adapter.
			if (adapter == null) {
				adapter = new TaskAdapter(getActivity(), tasks);
				listView.setAdapter(adapter);
				listView.setXListViewListener(this);
				listView.setOnItemClickListener(this);
			} else {
				adapter.notifyDataSetChanged();
			}
		} else {
			tasks.addAll(list);
			adapter.notifyDataSetChanged();
		}
		// A short page means the server has no more, so pulling to load more is turned off; a full
		// page of 20 turns it back on.
		if (list.size() < pageSize) {
			listView.setPullLoadEnable(false);
		} else {
			listView.setPullLoadEnable(true);
		}
		page++;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The list's header row takes position 0, so the tapped row's task is at position - 1.
		Task task = tasks.get(position - 1);

		// The role serves as the user type: 1 and 2 open different screens for type-1 tasks.
		int userType = MyApplication.getInstance().getRole();

		Intent intent = null;
		switch (taskType) {
		case 0:
			intent = new Intent(getActivity(), TaskDetailActivity.class);
			break;
		case 1:
			if (userType == 1) {
				intent = new Intent(getActivity(), CommerceTaskActivity.class);
			} else if (userType == 2) {
				intent = new Intent(getActivity(),
						CompanyReceivedTaskActivity.class);
			}
			break;
		case 2:
			intent = new Intent(getActivity(), CommerceTaskActivity.class);
			break;
		default:
			break;
		}
		intent.putExtra("taskid", task.getId());
		// Request code 1 lets onActivityResult below reload the list when the detail screen
		// returns RESULT_OK.
		startActivityForResult(intent, 1);
	}

	@Override
	public void onRefresh() {
		page = 1;
		loadTasks();
	}

	@Override
	public void onLoadMore() {
		// Another page is requested only while the (page - 1) * pageSize rows loaded so far are
		// below totalCount. Otherwise the indicators are stopped here, since no callback will stop
		// them.
		if ((page - 1) * pageSize >= totalCount) {
			Toast.makeText(getActivity(), "没有更多了！", Toast.LENGTH_SHORT).show();
			finishLoading();
		} else {
			loadTasks();
		}
	}

	final void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		// Shows the time of this stop as the list's last refresh time.
		listView.setRefreshTime(new SimpleDateFormat(
				"yyyy年MM月dd日 HH:mm:ss").format(new Date()));
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1) {
				onRefresh();
			}
		}
	}
}
