/*
 * Keeps one app-wide list of picked image paths in static state, capped by max, which pickers fill
 * through add and readers drain through getResult. add toggles a path: it removes a path already
 * present, appends a new one while under the cap, and otherwise shows a toast with the limit. It
 * returns true only when it appended.
 */
package com.jalvotia.model;

import android.widget.Toast;

import com.jalvotia.ui.primary.MyApplication;

import java.util.ArrayList;

/**
 * 用于保存选择相册结果的工具类
 */
public class AlbumResult {
    public static ArrayList<String> result = new ArrayList<>();
    /**
     * init changes only this cap; paths already held stay, so a cap below size() does not trim the
     * list.
     */
    public static int max = 10;
    private static Toast toast = null;

    public static void init(int m) {
        max = m;
    }

    public static boolean add(String path) {
        boolean ret = true;
        if (result.contains(path)) {
            result.remove(path);
            ret = false;
        } else {
            if (result.size() >= max) {
                showToast(max);
                ret = false;
            } else {
                result.add(path);
            }
        }
        return ret;
    }

    public static boolean exist(String path) {
        return result.contains(path);
    }

    public static ArrayList<String> getResult() {
        ArrayList<String> ret = new ArrayList<String>();
        ret.addAll(result);
        // Clears after copying, so a second call returns an empty list; getResultNoClear copies
        // without clearing.
        result.clear();
        return ret;
    }

    public static ArrayList<String> getResultNoClear() {
        ArrayList<String> ret = new ArrayList<String>();
        ret.addAll(result);
        return ret;
    }


    public static void setResult(ArrayList<String> r) {
        result.clear();
        result.addAll(r);
    }

    public static int size() {
        return result.size();
    }

    private static void showToast(int s) {
        if (toast == null) {
            toast = Toast.makeText(MyApplication.getInstance(), "最多选择" + s + "张图片", Toast.LENGTH_LONG);
        } else {
            toast.setText("最多选择" + s + "张图片");
        }
        toast.show();
    }
}
