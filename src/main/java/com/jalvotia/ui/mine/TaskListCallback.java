/*
 * Handles one page of the task-list reply for TaskListFragment. The loading state ends before
 * parsing. Then, with code 200, a non-empty tasklist sets totalCount and passes the Task objects
 * to onTasksLoaded. An empty tasklist shows a no-data toast. Other codes and exceptions give no
 * feedback beyond the printed trace.
 */
package com.jalvotia.ui.mine;

import android.util.Log;
import android.widget.Toast;

import com.jalvotia.model.Task;
import com.jalvotia.net.ResponseCallback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class TaskListCallback extends ResponseCallback {
    private final TaskListFragment fragment;

    TaskListCallback(TaskListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleTaskListResponse((String) response);
    }

    public void handleTaskListResponse(String response) {
        try {
            // Ending the loading state first means a failed parse or a non-200 code still stops
            // the indicator.
            fragment.finishLoading();
            Log.i("get_task_list", response);
            fragment.finishLoading();
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            if (200 == code) {
                JSONArray jsonArray = jsonObject.getJSONArray("tasklist");
                if (jsonArray.length() == 0) {
                    Toast.makeText(fragment.getActivity(), "没有数据！", Toast.LENGTH_SHORT).show();
                    // An empty first page clears the list once an adapter exists; an empty later
                    // page keeps the rows loaded so far. Otherwise just the toast appears.
                    if (fragment.adapter != null && fragment.page == 1) {
                        fragment.tasks.clear();
                        fragment.adapter.notifyDataSetChanged();
                    }
                } else {
                    // totalCount is refreshed only when a page has rows, so an empty later page
                    // keeps the last known total.
                    fragment.totalCount = jsonObject.getInt("totalcount");
                    Gson gson = new Gson();
                    Type resultType = new TaskListTypeToken(this).getType();
                    // getString returns the array's JSON text, which Gson parses with the
                    // ArrayList<Task> type from TaskListTypeToken.
                    ArrayList<Task> resultList = gson.fromJson(jsonObject.getString("tasklist"), resultType);
                    // For example, a page of ten tasks hands a ten-element list to onTasksLoaded.
                    fragment.onTasksLoaded(resultList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
