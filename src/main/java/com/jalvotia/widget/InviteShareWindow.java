/*
 * Bottom pop-up for sharing an invitation to WeChat, WeChat Moments, QQ or Sina Weibo through
 * ShareSDK. popup shows a full-screen PopupWindow over parent. A tap on a share button builds that
 * platform's share parameters with a fixed title, text and link plus an image URL from the
 * ShareListener, starts the share with this object as the platform listener, and closes the menu.
 * ShareSDK then calls onComplete, onError or onCancel, and each of these only shows a toast.
 */
package com.jalvotia.widget;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jalvotia.R;

import java.util.HashMap;

public class InviteShareWindow implements View.OnClickListener, PlatformActionListener {
    /**
     * One of these values is stored in method when a share button is tapped.
     */
    public static final int SHARE_TO_WECHAT = 1;
    public static final int SHARE_TO_FRIENDS = 2;
    public static final int SHARE_TO_QQ = 3;
    public static final int SHARE_TO_WEIBO = 5;

    PopupWindow menu;
    private Button cancel;
    private Activity activity;
    private View parent;
    private int method;

    private ShareListener shareListener;

    public InviteShareWindow(Activity activity, View parent) {
        this.activity = activity;
        this.parent = parent;
        initWindow();
    }

    private void initWindow() {
        View layout = View.inflate(activity, R.layout.layout_share_to_friends, null);
        // Any touch that reaches the root layout rather than a button closes the menu and is
        // consumed.
        layout.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                menu.dismiss();
                return true;
            }
        });
        cancel = (Button) layout.findViewById(R.id.btn_cancel);
        // -1 for width and height is MATCH_PARENT, so the pop-up fills the screen.
        menu = new PopupWindow(layout, -1, -1);
        menu.setBackgroundDrawable(new BitmapDrawable());
        layout.findViewById(R.id.btn_cancel).setOnClickListener(this);
        layout.findViewById(R.id.btn_share_to_friends).setOnClickListener(this);
        layout.findViewById(R.id.btn_share_to_wechat).setOnClickListener(this);
        layout.findViewById(R.id.btn_share_to_qq).setOnClickListener(this);
        layout.findViewById(R.id.btn_share_to_weibo).setOnClickListener(this);

        // Being focusable lets the pop-up receive the back key; with outside touches allowed it
        // also closes on a touch outside its bounds.
        menu.setFocusable(true);
        menu.setOutsideTouchable(true);

        menu.setAnimationStyle(R.style.popup_from_bottom);
    }

    @Override
    public void onCancel(Platform platform, int action) {

        Toast.makeText(activity, "分享取消", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // Until a ShareListener is set, no button here does anything, cancel included; the share
        // branches call getSharedContent on it.
        if (shareListener != null) {
            switch (v.getId()) {
                case R.id.btn_cancel:
                    menu.dismiss();
                    break;
                case R.id.btn_share_to_wechat:
                    method = SHARE_TO_WECHAT;
                    Platform wechat = ShareSDK.getPlatform(activity, Wechat.NAME);

                    Wechat.ShareParams wechatSharePrams = new Wechat.ShareParams();
                    wechatSharePrams.setShareType(4);
                    wechatSharePrams.setTitle("云帆");
                    wechatSharePrams.setText("一站式商务工作新方式");
                    // The image URL is read from the listener at tap time, so it can differ
                    // between shares.
                    wechatSharePrams.setImageUrl(shareListener.getSharedContent());
                    wechatSharePrams.setUrl("http://app.share.example/weixin/down.php");

                    // Registering this object routes the outcome to onComplete, onError or
                    // onCancel below.
                    wechat.setPlatformActionListener(this);
                    wechat.share(wechatSharePrams);
                    // The menu closes right after share is called, without waiting for the outcome
                    // callbacks.
                    menu.dismiss();
                    break;
                case R.id.btn_share_to_friends:
                    method = SHARE_TO_FRIENDS;
                    Platform friends = ShareSDK.getPlatform(activity, WechatMoments.NAME);
                    WechatMoments.ShareParams moment = new WechatMoments.ShareParams();
                    moment.setShareType(4);

                    moment.setImageUrl(shareListener.getSharedContent());
                    moment.setTitle("云帆");
                    moment.setUrl("http://app.share.example/weixin/down.php");
                    moment.setText("一站式商务工作新方式");
                    friends.setPlatformActionListener(this);
                    friends.share(moment);
                    menu.dismiss();
                    break;
                case R.id.btn_share_to_qq:
                    method = SHARE_TO_QQ;
                    Platform qq = ShareSDK.getPlatform(activity, QQ.NAME);
                    QQ.ShareParams qqPrams = new QQ.ShareParams();

                    qqPrams.setImageUrl(shareListener.getSharedContent());
                    qqPrams.setTitle("云帆");
                    qqPrams.setText("一站式商务工作新方式");
                    // QQ takes the link in three fields, the title link, the site link and the
                    // plain URL, all set to the same address.
                    qqPrams.setTitleUrl("http://app.share.example/weixin/down.php");
                    qqPrams.setSiteUrl("http://app.share.example/weixin/down.php");
                    qqPrams.setUrl("http://app.share.example/weixin/down.php");
                    qq.setPlatformActionListener(this);
                    qq.share(qqPrams);
                    menu.dismiss();
                    break;
                case R.id.btn_share_to_weibo:
                    method = SHARE_TO_WEIBO;
                    Platform sina = ShareSDK.getPlatform(activity, SinaWeibo.NAME);

                    SinaWeibo.ShareParams sinaPrams = new SinaWeibo.ShareParams();
                    sinaPrams.setShareType(4);
                    sinaPrams.setImageUrl(shareListener.getSharedContent());

                    sinaPrams.setTitle("云帆");
                    sinaPrams.setUrl("http://app.share.example/weixin/down.php");
                    sinaPrams.setText("一站式商务工作新方式");
                    sina.setPlatformActionListener(this);
                    sina.share(sinaPrams);
                    menu.dismiss();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

        // Shown for any completed action reported to this listener, whichever platform sent it.
        Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {

        Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
    }

    public void popup() {

        // Anchors the menu to the bottom of parent's window with no offset.
        menu.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void setShareListener(ShareListener listener) {
        this.shareListener = listener;
    }

    public interface ShareListener {
        /**
         * Supplies the image URL attached to every share.
         */
        public String getSharedContent();
    }

}
