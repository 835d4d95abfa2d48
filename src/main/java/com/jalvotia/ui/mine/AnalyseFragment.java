/*
 * Statistics page. onCreateView restores tag, type and userId from the arguments and requests
 * "getstatisticlist" data, with AnalyseStatisticResponseHandler receiving this fragment.
 * showCharts then builds line, column and pie chart fragments over one units list and checks the
 * first tab. The tab change is routed to AnalyseTabCheckListener.
 */
package com.jalvotia.ui.mine;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.jalvotia.R;
import com.jalvotia.model.Unit;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.util.DialogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The no-arg constructor yields level 0, type 0 and a null userId, i.e. the logged-in user. The
 * values are kept in the arguments, so a fragment that Android recreates through it gets them back.
 */
@SuppressLint("ValidFragment")
public class AnalyseFragment extends Fragment {
    private RadioGroup tabGroup;
    /**
     * -1 is only an initial value: both constructors overwrite tag and type, and onCreateView
     * reloads them from the arguments.
     */
    private int tag = -1;
    private int type = -1;
    public String userId;
    private String[] titles = new String[]{
            "商会会员活跃度", "行业统计", "产品统计",
            "活动统计", "费用统计", "建议统计",
            "同行综合排名", "办事完成度"
    };
    List<Fragment> pages;
    private RadioGroup.OnCheckedChangeListener checkListener = new AnalyseTabCheckListener(this);
    List<Unit> units;

    public AnalyseFragment() {
        this(0, 0, null);
    }

    public AnalyseFragment(int level, int type, String userId) {
        tag = level;
        this.type = type;
        this.userId = userId;
        Bundle args = new Bundle();
        args.putInt("tag", level);
        args.putInt("type", type);
        args.putString("userId", userId);
        setArguments(args);
    }

    private void bindTabListener() {
        tabGroup.setOnCheckedChangeListener(checkListener);
    }

    /**
     * The parameter named level is sent under the "type" key. The loading dialog is shown only for
     * tag 0, so other tags load without it.
     */
    private void loadStatistics(int tag, int level) {
        Map<String, String> map = new HashMap<>();
        map.put("acttype", "getstatisticlist");
        if (userId != null) {
            map.put("userid", userId);
        } else {
            map.put("userid", MyApplication.getInstance().getHxUsername());
        }
        map.put("tag", String.valueOf(tag));
        map.put("type", String.valueOf(level));
        if (tag == 0) {
            DialogUtil.showLoading(getActivity(), null);
        }
        ApiClient.post(map, new AnalyseStatisticResponseHandler(this));
    }

    /**
     * Each call replaces pages with three new chart fragments that all share the same units list.
     * The listener is bound before check(R.id.radio0) so the selection reaches it. RadioGroup only
     * reports a change when the checked id differs, so if radio0 is still checked from an earlier
     * call no change is delivered.
     */
    final void showCharts(List<Unit> units) {
        pages = new ArrayList<>();
        pages.add(new StatisticLineFragment(units));
        pages.add(new StatisticColumnFragment(units));
        pages.add(new StatisticPieFragment(units));
        bindTabListener();
        tabGroup.check(R.id.radio0);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analyse, null);
        // a fragment that the framework recreates gets them back from the arguments
        tag = getArguments().getInt("tag");
        type = getArguments().getInt("type");
        userId = getArguments().getString("userId");
        tabGroup = (RadioGroup) view.findViewById(R.id.crmcircle_tab);
        loadStatistics(tag, type);
        return view;
    }
}
