/*
 * Shows a paged news list with pull-to-refresh and pull-to-load. loadNewsList requests the page
 * held in page. onNewsLoaded either replaces newsList (page 1) or appends to it, then advances
 * page, and the adapter wraps newsList directly. page therefore always names the next page to
 * fetch: onLoadMore just loads it, and onRefresh first resets it to 1.
 */
package com.jalvotia.ui.discover;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalvotia.R;
import com.jalvotia.adapter.NewsAdapter;
import com.jalvotia.custom.MyXlistview;
import com.jalvotia.model.NewsList;
import com.jalvotia.net.ApiClient;
import com.jalvotia.ui.primary.BaseActivity;
import com.jalvotia.util.DialogUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.maxwin.view.XListView.IXListViewListener;

public class NewsInfoActivity extends BaseActivity implements
        View.OnClickListener, IXListViewListener {

    private MyXlistview newsListView;

    // 新闻列表适配器;
    private NewsAdapter newsAdapter;

    /**
     * Shared with the adapter; it is changed in place and followed by notifyDataSetChanged so the
     * adapter sees the new rows.
     */
    ArrayList<NewsList> newsList = new ArrayList<NewsList>();

    private ImageButton backButton;

    /**
     * Next page to request; onNewsLoaded raises it after every result.
     */
    private int page = 1;

    /**
     * Sent as pagecount; a result shorter than this turns load-more off.
     */
    private int pageSize = 10;

    private int loadCount = 10;

    private void loadNewsList() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("acttype", "getnewslist");
        params.put("startpage", String.valueOf(page));
        params.put("pagecount", String.valueOf(pageSize));
        ApiClient.request(params, new NewsListCallback(this));
    }

    /**
     * Page 1 clears and refills the list, and other pages append to it. With pageSize 10, a result
     * of 10 items keeps load-more on and 7 turns it off. An empty first page also shows a toast.
     * Either way page then rises by one, so it goes from 1 to 2 after the first load.
     */
    final void onNewsLoaded(List<NewsList> newsLists) {
        if (page == 1) {
            this.newsList.clear();
            this.newsList.addAll(newsLists);
            // The adapter and the list's listener and refresh flag are set up only once, on the
            // first page-1 result.
            if (newsAdapter == null) {
                newsAdapter = new NewsAdapter(
                        getApplicationContext(), newsList);
                newsListView.setXListViewListener(this);
                newsListView.setPullRefreshEnable(true);
                newsListView.setAdapter(newsAdapter);
            }

            if (newsLists.size() < pageSize) {
                newsListView.setPullLoadEnable(false);
            } else {
                newsListView.setPullLoadEnable(true);
            }

            if (newsLists.size() == 0) {
                DialogUtil.showToast(NewsInfoActivity.this,
                        "没有更多了...");
                if (page != 1) {
                    page--;
                }

            }

            newsAdapter.notifyDataSetChanged();
        } else {
            this.newsList.addAll(newsLists);
            newsAdapter.notifyDataSetChanged();
            if (newsLists.size() < pageSize) {
                newsListView.setPullLoadEnable(false);
            } else {
                newsListView.setPullLoadEnable(true);
            }
        }
        page++;
    }

    // 停止列表刷新并更新刷新时间
    final void stopListRefresh() {
        // Stops both indicators, since either a refresh or a load-more may be ending.
        newsListView.stopRefresh();
        newsListView.stopLoadMore();
        @SuppressLint("SimpleDateFormat")
        final SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        final String date = dateFormat.format(new java.util.Date());
        newsListView.setRefreshTime(date);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_info);
        backButton = (ImageButton) findViewById(R.id.back_btn);
        backButton.setOnClickListener(this);
        newsListView = (MyXlistview) findViewById(R.id.news_list_view);
        // The empty text is added to the list's parent because setEmptyView only toggles its
        // visibility and needs it already in the layout.
        TextView emptyView = new TextView(this);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setText("抱歉,未找到相关新闻!");
        emptyView.setTextColor(getResources().getColor(R.color.font_color));
        emptyView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimension(R.dimen.font_size_medium));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setVisibility(View.GONE);
        ((ViewGroup) newsListView.getParent()).addView(emptyView);
        newsListView.setEmptyView(emptyView);

        // First request, with page still at 1.
        loadNewsList();
    }

    @Override
    public void onLoadMore() {
        // page already holds the next page, since onNewsLoaded raised it.
        loadNewsList();
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 so onNewsLoaded clears the old items before adding the new ones.
        page = 1;
        loadNewsList();
    }
}
