/*
 * Bottom pop-up that lets the user take a photo or pick from the album, dimming the activity while
 * shown. popup stores the image limit, hides the keyboard, shows the window and sets the activity
 * alpha to 0.5. The camera button starts a capture into a new file with request code 1, the album
 * button opens BucketActivity with request code 2, and the host activity receives those results.
 * Every way of closing restores full alpha and passes uri to the OnDismissListener.
 */
package com.jalvotia.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalvotia.R;
import com.jalvotia.ui.user.BucketActivity;
import com.jalvotia.util.FileUtils;
import com.jalvotia.util.ViewUtils;

import java.io.File;
import java.io.IOException;

public class MyAddPhotoWindow {
    PopupWindow window;
    Activity activity;
    View parent;
    public File imageFile;
    Button cancel, album, camera;
    /**
     * Uri of the latest camera file; null until the camera button first succeeds and not cleared
     * afterwards, so later dismissals still report it.
     */
    Uri uri;
    OnDismissListener onDismissListener;
    /**
     * Maximum number of images passed to BucketActivity; 9 unless popup supplies another value.
     */
    int imageCount = 9;

    public MyAddPhotoWindow(Activity activity, View parent) {
        this.activity = activity;
        this.parent = parent;
        initWindow();
    }

    private void addListener() {
        camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 拍照
                Intent intent = new Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE, null);

                File dir = FileUtils.getImageDir();

                // The file is named by the current time in milliseconds, so each capture gets a
                // fresh name in the image directory.
                imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
                try {
                    if (!imageFile.getParentFile().exists()) {
                        imageFile.getParentFile().mkdirs();

                    }
                    // A file with the same name is deleted and an empty one created, so the
                    // capture always starts from an empty file.
                    if (imageFile.exists()) {
                        imageFile.delete();
                    }
                    imageFile.createNewFile();

                    uri = Uri.fromFile(imageFile);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            uri);
                    activity.startActivityForResult(intent, 1);
                    cancel();

                } catch (IOException e) {
                    // An IOException from any file step skips the capture, so the window stays
                    // open and no activity starts.
                    e.printStackTrace();
                }
            }
        });

        album.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 从相册选择
                Intent intent = new Intent(activity,
                        BucketActivity.class);
                intent.putExtra("PHOTO_IMAGE_COUT", imageCount);
                activity.startActivityForResult(intent, 2);
                cancel();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                cancel();
            }
        });

        window.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(uri);
                }

            }
        });

    }

    /**
     * dismiss runs the window's dismiss listener, which also restores alpha and reports uri; the
     * check makes a second call on a closed window do nothing.
     */
    final void cancel() {
        if (window.isShowing()) {
            window.dismiss();
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.alpha = 1.0f;
            activity.getWindow().setAttributes(lp);
        }

    }

    private void initWindow() {
        View view = View.inflate(activity,
                R.layout.layout_photo_dialog, null);
        camera = (Button) view.findViewById(R.id.btn_camera);
        cancel = (Button) view.findViewById(R.id.btn_cancel);
        album = (Button) view.findViewById(R.id.btn_album);

        // -1 width is MATCH_PARENT and -2 height is WRAP_CONTENT, so the pop-up spans the screen
        // width at its content's height.
        window = new PopupWindow(view, -1, -2);

        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // 设置弹出的popupwindow动画
        window.setAnimationStyle(R.style.popup_from_bottom);

        addListener();

    }

    public void popup(int imageCount) {
        this.imageCount = imageCount;
        // 隐藏键盘
        ViewUtils.hideKeyboard(activity);
        // 在底部显示
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        // The dim is undone by the dismiss listener, which runs whether the window closes through
        // a button, an outside touch or the back key.
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        wl.alpha = 0.5f;
        activity.getWindow().setAttributes(wl);

    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public interface OnDismissListener {
        public void onDismiss(Uri url);
    }

}
