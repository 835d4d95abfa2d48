/*
 * Shows a paged list of reports of one type in an XListView. The type comes from newInstance's
 * arguments; each loadReports posts a "getreportlist" request for page pageIndex of size pageSize,
 * and ReportListCallback hands the rows to showReports. showReports replaces the list on page 1 or
 * appends to it otherwise, then advances pageIndex. Pull-to-refresh resets to page 1, and
 * load-more stops once the loaded pages cover total.
 */
package com.jalvotia.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.model.Report;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView;

public class ReportListFragment extends Fragment implements XListView.IXListViewListener {

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    int reportType;
    private XListView listView;
    ReportListAdapter adapter;
    List<Report> reports = new ArrayList<>();
    /**
     * One-based number of the next page to request; showReports increments it after each delivered
     * page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    /**
     * Never assigned in this class; onLoadMore reads it as the total number of reports.
     */
    int total;

    public static ReportListFragment newInstance(int type) {
        ReportListFragment fragment = new ReportListFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public ReportListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            reportType = getArguments().getInt("type", 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_list, null);
        listView = (XListView) view.findViewById(R.id.xlistview);
        // The first page is requested as soon as the view exists.
        loadReports();
        return view;
    }

    private void loadReports() {
        Map<String, String> parameters = new HashMap<String, String>();
        String usernameString = MyApplication.getInstance()
                .getHxUsername();
        parameters.put("acttype", "getreportlist");
        parameters.put("userid", usernameString);
        parameters.put("type", String.valueOf(reportType));
        parameters.put("startpage", String.valueOf(pageIndex));
        parameters.put("pagecount", String.valueOf(pageSize));
        DialogUtil.showLoading(getActivity(), null);
        ApiClient.post(parameters, new ReportListCallback(this));
    }

    /**
     * 显示工作汇报
     */
    void showReports(List<Report> response) {
        // Page 1 rebuilds the adapter and only then registers the list listener, so refresh and
        // load-more gestures are handled only after the first data arrives.
        if (pageIndex == 1) {
            reports.clear();
            reports.addAll(response);
            adapter = new ReportListAdapter(this, reports);
            listView.setAdapter(adapter);

            listView.setXListViewListener(this);
            listView.setPullRefreshEnable(true);
            // A short page marks the end, e.g. 13 rows against a page size of 20 disables
            // load-more.
            if (response.size() < pageSize) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        } else {
            reports.addAll(response);
            adapter.notifyDataSetChanged();
            if (response.size() < pageSize) {
                listView.setPullLoadEnable(false);
            } else {
                listView.setPullLoadEnable(true);
            }
        }
        pageIndex++;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 2 returning OK reloads the list from page 1.
                case 2:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadReports();
    }

    /**
     * Ends both the header refresh and the footer load and stamps the current time on the list.
     */
    final void finishRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        listView.setRefreshTime(time);
    }

    @Override
    public void onLoadMore() {
        // pageIndex minus 1 is the number of pages loaded, e.g. after two pages pageIndex is 3 and
        // 2*20=40 is at least a total of 35, so no request is made.
        if ((pageIndex - 1) * pageSize >= total) {
            Toast.makeText(getActivity(), "没有更多了！", Toast.LENGTH_SHORT).show();
            finishRefreshing();
        } else {
            loadReports();
        }
    }
}
