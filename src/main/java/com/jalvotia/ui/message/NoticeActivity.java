/*
 * Shows the notice screen with a titled back bar and five notice rows: system, activity, comment,
 * like and follow. onCreate sets the layout before initViews looks up the rows, and each row
 * registers this activity as its click listener.
 */
package com.jalvotia.ui.message;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.jalvotia.R;
import com.jalvotia.ui.primary.ActionBarActivity;

/**
 * 通知公告
 */
public class NoticeActivity extends ActionBarActivity implements View.OnClickListener {

    private LinearLayout systemNotice;
    private LinearLayout activityNotice;
    private LinearLayout commentNotice;
    private LinearLayout likeNotice;
    private LinearLayout followNotice;

    /**
     * 初始化控件
     */
    private void initViews() {
        // The title and left button are set through the parent class before the rows are wired.
        setTitleWithLeftButton("通知");
        systemNotice = (LinearLayout) findViewById(R.id.ll_system_notice);
        activityNotice = (LinearLayout) findViewById(R.id.ll_activity_notice);
        commentNotice = (LinearLayout) findViewById(R.id.ll_comment_notice);
        likeNotice = (LinearLayout) findViewById(R.id.ll_like_notice);
        followNotice = (LinearLayout) findViewById(R.id.ll_follow_notice);
        systemNotice.setOnClickListener(this);
        activityNotice.setOnClickListener(this);
        commentNotice.setOnClickListener(this);
        likeNotice.setOnClickListener(this);
        followNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every click reaches ActionBarActivity's handler first. The switch below adds no branch
        // for any row id, so the rows get only that shared handling.
        super.onClick(view);
        switch (view.getId()){
            default:break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        initViews();
    }
}
