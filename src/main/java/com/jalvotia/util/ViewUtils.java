package com.jalvotia.util;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Input checks, the storage check, the keyboard and the loading dialog for the screens.
 */
public class ViewUtils {

    /**
     * True when the field holds only blanks.
     */
    public static boolean isEmpty(Context context, EditText editText) {
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    /**
     * True when the field is empty, after showing message.
     */
    public static boolean checkNotEmpty(Context context, EditText editText, String message) {
        if (isEmpty(context, editText)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public static boolean checkEmpty(Context context, EditText editText, String message) {
        return checkNotEmpty(context, editText, message);
    }

    /**
     * True when the external storage (SD card) is mounted.
     */
    public static boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean hasSdcard() {
        return isExternalStorageAvailable();
    }

    public static boolean hasSdCard() {
        return isExternalStorageAvailable();
    }

    public static void hideKeyboard(Activity activity) {
        DialogUtil.hideKeyboard(activity);
    }

    public static void hideProgress(Activity activity) {
        DialogUtil.dismissLoading();
    }
}
