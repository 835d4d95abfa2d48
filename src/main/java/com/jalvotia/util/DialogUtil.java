package com.jalvotia.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;

/**
 * Static helpers of the screens: the one modal loading dialog, toasts, the soft keyboard, text
 * defaults and the server lists handed to Gson.
 */
public class DialogUtil {

    /**
     * The loading dialog shown now, or null. Only one is shown at a time.
     */
    private static ProgressDialog progressDialog;

    /**
     * Shows the modal loading dialog, closing any one still open. message may be null.
     */
    public static void showProgress(Context context, String message) {
        dismissLoading();
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setCanceledOnTouchOutside(false);
        if (message != null) {
            progressDialog.setMessage(message);
        }
        progressDialog.show();
    }

    public static void showProgressDialog(Context context, String message) {
        showProgress(context, message);
    }

    public static void showLoading(Context context, String message) {
        showProgress(context, message);
    }

    public static void showLoadingDialog(Context context, String message) {
        showProgress(context, message);
    }

    public static void showDialog(Context context, String message) {
        showProgress(context, message);
    }

    /**
     * Closes the loading dialog. Safe when none is shown and when its activity is gone.
     */
    public static void dismissLoading() {
        if (progressDialog == null) {
            return;
        }
        try {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (IllegalArgumentException e) {
            // the window of a destroyed activity is already gone
        }
        progressDialog = null;
    }

    public static void dismissProgress() {
        dismissLoading();
    }

    public static void dismissProgressDialog() {
        dismissLoading();
    }

    public static void dismissDialog() {
        dismissLoading();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    public static void showTip(Context context, String message) {
        showToast(context, message);
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    public static void hideSoftKeyboard(Activity activity) {
        hideKeyboard(activity);
    }

    /**
     * Raises the soft keyboard for the input the caller focuses.
     */
    public static void showKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void showSoftInput(Activity activity) {
        showKeyboard(activity);
    }

    public static void updateKeyboard(Activity activity) {
        showKeyboard(activity);
    }

    public static Point getScreenSize(WindowManager windowManager) {
        Point size = new Point();
        windowManager.getDefaultDisplay().getSize(size);
        return size;
    }

    /**
     * null becomes "".
     */
    public static String textOrEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * Text of a share (trend content and QQ/QZone/Weibo text): the text itself, null as "".
     */
    public static String buildShareContent(String content) {
        return textOrEmpty(content);
    }

    public static String formatText(String text) {
        return textOrEmpty(text);
    }

    /**
     * null or "" becomes def.
     */
    public static String getOrDefault(String value, String def) {
        return TextUtils.isEmpty(value) ? def : value;
    }

    public static String textOrDefault(String value, String def) {
        return getOrDefault(value, def);
    }

    public static String orDefault(String value, String def) {
        return getOrDefault(value, def);
    }

    public static String valueOrDefault(String value, String def) {
        return getOrDefault(value, def);
    }

    /**
     * A list as the server sends it, as JSON text for Gson. The server sends plain JSON, so the
     * text is handed on; an absent list gives an empty one.
     */
    public static String decode(String list) {
        return TextUtils.isEmpty(list) ? "[]" : list;
    }

    public static String decodeData(String list) {
        return decode(list);
    }

    public static String unpack(String list) {
        return decode(list);
    }

    public static String normalize(String list) {
        return decode(list);
    }

    public static String safeString(String list) {
        return decode(list);
    }

    /**
     * The chat group of that id, or null if the chat service does not know it (dissolved). The
     * second argument is not used; callers pass null.
     */
    public static EMGroup getGroup(String groupId, Object unused) {
        return EMGroupManager.getInstance().getGroup(groupId);
    }
}
