/*
 * A full-width popup with camera, album and cancel buttons. The camera and album buttons start the
 * matching system activity for a result on the owning Activity, and every button then dismisses
 * the popup. The camera path writes to a fixed file name on external storage, so the caller reads
 * the photo from that file when cameraCode comes back. Subclasses pass their own file name and
 * codes through the package-private constructor.
 */
package com.jalvotia.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import com.jalvotia.R;
import com.jalvotia.util.ViewUtils;

import java.io.File;

/**
 * Bottom popup for one photo: the camera writes licenseImage.jpg on external storage (request
 * code 1), the gallery returns the picked image's Uri (request code 2).
 */
public class AddPhotoWindow {
    PopupWindow window;
    Activity activity;
    View parent;
    Button cancel, album, camera;

    public AddPhotoWindow(Activity activity, View parent) {
        this(activity, parent, "licenseImage.jpg", 1, 2);
    }

    /** The camera writes fileName; cameraCode and albumCode are the request codes. */
    AddPhotoWindow(Activity activity, View parent, final String fileName, final int cameraCode, final int albumCode) {
        this.activity = activity;
        this.parent = parent;
        View view = View.inflate(activity, R.layout.layout_photo_dialog, null);
        camera = (Button) view.findViewById(R.id.btn_camera);
        cancel = (Button) view.findViewById(R.id.btn_cancel);
        album = (Button) view.findViewById(R.id.btn_album);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        window = new PopupWindow(view, -1, -2);
        // Being focusable with outside touch enabled lets a tap outside or the back key close the
        // popup.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setAnimationStyle(R.style.popup_from_bottom);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera saves the full image into this file instead of
                // returning it in the result intent.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
                        Environment.getExternalStorageDirectory(), fileName)));
                AddPhotoWindow.this.activity.startActivityForResult(intent, cameraCode);
                window.dismiss();
            }
        });
        album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 从相册选择
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                AddPhotoWindow.this.activity.startActivityForResult(intent, albumCode);
                window.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
    }

    /**
     * Closes the soft keyboard first, then pins the window to the bottom of parent's window with
     * no offset.
     */
    public void popup() {
        ViewUtils.hideKeyboard(activity);
        window.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
