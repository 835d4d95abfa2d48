/*
 * Wraps Toast and AlertDialog for the screens. Several alias methods delegate either to one short
 * toast or to one confirm dialog, whose buttons report to a ConfirmDialogListener through two
 * small click adapters.
 */
package com.jalvotia.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

/**
 * Toasts, the message dialog and the OK/Cancel confirm dialog.
 */
public class ToastUtil {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }

    /**
     * A message with one OK button.
     */
    public static void showDialog(Context context, String message) {
        // The OK button has no listener; clicking it just closes the dialog.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * A message with OK and Cancel, reported to the listener.
     */
    public static void showConfirm(Context context, String message, ConfirmDialogListener listener) {
        // Clicking a button closes the dialog and calls the matching listener method; cancelling
        // with back calls neither.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(message)
                .setPositiveButton("确定", new OkClick(listener))
                .setNegativeButton("取消", new CancelClick(listener))
                .show();
    }

    public static void showConfirmDialog(Context context, String message, ConfirmDialogListener listener) {
        showConfirm(context, message, listener);
    }

    /**
     * Although it shares its name with the one-button overload, this one shows OK and Cancel.
     */
    public static void showDialog(Context context, String message, ConfirmDialogListener listener) {
        showConfirm(context, message, listener);
    }

    /**
     * The listener is called without a null check, so showConfirm needs a non-null listener.
     */
    private static class OkClick implements DialogInterface.OnClickListener {
        private final ConfirmDialogListener listener;

        OkClick(ConfirmDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onOkClick();
        }
    }

    private static class CancelClick implements DialogInterface.OnClickListener {
        private final ConfirmDialogListener listener;

        CancelClick(ConfirmDialogListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            listener.onCancelClick();
        }
    }
}
