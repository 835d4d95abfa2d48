/*
 * Converts dp to whole pixels from screen density, using a given context or one application
 * context cached at class load.
 */
package com.jalvotia.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.jalvotia.ui.primary.MyApplication;

public class DensityUtil {
    /**
     * Read once at class initialization, so the one-argument dpToPx always uses that context.
     */
    private static Context appContext = MyApplication.getInstance();

    public DensityUtil() {

    }

    /**
     * 将dp转化为pixel像素
     *
     * @param dpValue
     * @return px
     */
    public static int dpToPx(float dpValue, Context context) {
        // 获取当前手机的像素密度
        float scale = context.getResources().getDisplayMetrics().densityDpi;
        // 将dp转换为px
        return (int) (scale / DisplayMetrics.DENSITY_DEFAULT * dpValue + 0.5f);
    }

    /**
     * 将dp转化为pixel像素
     *
     * @param dp
     * @return px
     */
    public static int dpToPx(float dp) {

        float scale = appContext.getResources().getDisplayMetrics().densityDpi;

        // DENSITY_DEFAULT is 160, so at 480 dpi 10 dp gives 3 × 10 + 0.5 = 30.5, truncated to 30;
        // the 0.5 rounds positive results.
        return (int) (scale / DisplayMetrics.DENSITY_DEFAULT * dp + 0.5f);
    }
}
