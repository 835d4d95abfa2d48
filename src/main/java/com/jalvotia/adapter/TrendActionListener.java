/*
 * Routes taps inside a trend row by the id of the clicked view, with the row's model cast to
 * Trend. Tapping the content shows TrendDetailActivity for the trend's id. Commenting and sharing
 * first check login, and send a logged-out user to LoginActivity instead. The author view and
 * detail_username open DetailActivity for the trend's userid and ruser respectively.
 */
package com.jalvotia.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalvotia.R;
import com.jalvotia.adapter.base.OnItemClickListener;
import com.jalvotia.model.Trend;
import com.jalvotia.ui.primary.MyApplication;
import com.jalvotia.ui.trend.DetailActivity;
import com.jalvotia.ui.trend.TrendDetailActivity;
import com.jalvotia.ui.user.LoginActivity;
import com.jalvotia.widget.ShareWindow;

class TrendActionListener implements OnItemClickListener {

    final TrendAdapter adapter;

    TrendActionListener(TrendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAction(View parentView, View clickedView, Integer position, Object modelObj, boolean isLongClick) {
        Trend trend = (Trend) modelObj;

        // Ids not listed here fall through with no action.
        switch (clickedView.getId()) {
            case R.id.trend_content:
                adapter.context.startActivity(new Intent(adapter.context, TrendDetailActivity.class).putExtra("dynamicid", trend.getId()));
                break;
            case R.id.entity_comment:
                if (MyApplication.getInstance().isLoggedIn()) {
                    // This opens the same screen as a content tap, with "isComment" set to true.
                    adapter.context.startActivity(new Intent(adapter.context, TrendDetailActivity.class).putExtra("dynamicid", trend.getId()).putExtra("isComment", true));
                } else {
                    adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
                }
                break;
            case R.id.entity_praise:
                if (TextUtils.equals(trend.getUserid(), MyApplication.getInstance().getHxUsername())) {
                    TrendAdapter.callConfirmDelete(adapter, trend.getDynamicid(), position);
                } else {
                    adapter.removeItem(position);
                }
                break;
            case R.id.entity_branch:
                if (MyApplication.getInstance().isLoggedIn()) {
                    // The context is cast to Activity because the share window is built from the
                    // Activity's decor view. This branch therefore needs an adapter created with
                    // an Activity context.
                    Activity activity = (Activity) adapter.context;
                    ShareWindow dialog = new ShareWindow(activity, activity.getWindow().getDecorView(), trend);
                    TrendAdapter.callBindShareListener(adapter, dialog, trend);
                    dialog.popup();
                } else {
                    adapter.context.startActivity(new Intent(adapter.context, LoginActivity.class));
                }
                break;
            case R.id.entity_auth:
                adapter.context.startActivity(new Intent(adapter.context, DetailActivity.class).putExtra("userid", trend.getUserid()));
                break;
            case R.id.detail_username:
                adapter.context.startActivity(new Intent(adapter.context, DetailActivity.class).putExtra("userid", trend.getRuser()));
                break;
        }
    }
}
