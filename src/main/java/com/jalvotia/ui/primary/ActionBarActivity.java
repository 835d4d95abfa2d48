/*
 * Wraps each layout a subclass sets inside the shared l_main LinearLayout. It then runs the hooks
 * onInitViews, onInitData, onInitListeners and onInitTitleBar in that order, so views exist before
 * data and listeners touch them. Subclasses fill the action bar view through
 * setTitleWithLeftButton or setTitleWithRightButton; both wire the back button. Messages posted to
 * handler reach onHandleMessage, and showToast can be called from any thread because it posts to
 * the UI thread.
 */
package com.jalvotia.ui.primary;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.jalvotia.R;
import com.jalvotia.custom.ActionBarView;

public class ActionBarActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Routes each message to onHandleMessage with its what code. It is created during
     * construction, so it binds to the looper of the thread that builds the activity.
     */
    public final Handler handler = new ActionBarHandler(this);
    /**
     * Shared with ToastRunnable, which creates it on first use and afterwards only changes its
     * text.
     */
    Toast toast;
    public ActionBarView actionBarView;

    /**
     * Returns null when the id is not in the current layout. The activity registers itself as
     * click listener only when asked, so those clicks arrive in onClick.
     */
    public View findViewByIdAndListen(final int id, final boolean setOnClickListener) {
        final View view = findViewById(id);
        if (view != null && setOnClickListener) {
            view.setOnClickListener(this);
        }
        return view;
    }

    public void onHandleMessage(int msgId, Message msg) {
    }

    public void onInitViews() {
    }

    public void setTitleWithRightButton(String titleName, int imgId, String btnName,ActionBarView.onRightImageButtonClickListener listener) {
        actionBarView = (ActionBarView) findViewById(R.id.action_bar_view);
        if (actionBarView != null) {
            actionBarView.setVisibility(View.VISIBLE);
            actionBarView.init(ActionBarView.HeaderStyle.TITLE_DOUBLE_IMAGEBUTTON);
            actionBarView.setTitleAndLeftImageButton(titleName, R.drawable.left_button,new ActionBarBackClickListener(this));
            actionBarView.setTitleAndRightButton(titleName,imgId, btnName, listener);
        }
    }

    public void onInitTitleBar() {
    }

    public void setTitleWithLeftButton(String titleName) {
        actionBarView = (ActionBarView) findViewById(R.id.action_bar_view);
        if (actionBarView != null) {
            actionBarView.setVisibility(View.VISIBLE);
            actionBarView.init(ActionBarView.HeaderStyle.TITLE_DOUBLE_IMAGEBUTTON);
            actionBarView.setTitleAndLeftImageButton(titleName, R.drawable.left_button,new ActionBarBackClickListener(this));
        }
    }

    public void onInitData() {
    }

    public void showToast(String info){
        runOnUiThread(new ToastRunnable(this,info));
    }

    public void onInitListeners() {
    }

    public void onClick(View view) {
    }

    @Override
    public void setContentView(int layoutId) {
        // Inflated with no parent, so the root's XML layout params are dropped. The View overload
        // below then does the wrapping.
        View view = getLayoutInflater().inflate(layoutId, null);
        setContentView(view);
    }

    @Override
    public void setContentView(View view) {
        // The content becomes the last child of l_main, so l_main's own children stay in front of
        // it.
        LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(R.layout.l_main, null);
        layout.addView(view);
        super.setContentView(layout);
        // The hooks run after super.setContentView so that findViewById sees the full tree. The
        // title bar is set up last.
        onInitViews();
        onInitData();
        onInitListeners();
        onInitTitleBar();
    }
}
