/*
 * Builds Universal Image Loader settings: one global configuration with memory and disk caching,
 * and per-view display options that add a placeholder drawable only when given a resource id. The
 * four get*Options methods all delegate to getDisplayOptions, so for the same argument their
 * results are equivalent.
 */
package com.jalvotia.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

/**
 * Universal Image Loader set-up and the display options of the image views.
 */
public class DisplayOptionsUtil {

    /**
     * Threads run at priority 3 (NORM_PRIORITY 5 minus 2). The disk cache is capped at 52,428,800
     * bytes with MD5-hashed file names. LIFO means the most recently requested image is loaded
     * first.
     */
    public static ImageLoaderConfiguration createImageLoaderConfig(Context context) {
        DisplayImageOptions defaults = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        return new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .defaultDisplayImageOptions(defaults)
                .build();
    }

    /**
     * Cached options showing the drawable res while loading, for an empty url and on failure. A
     * value that is no resource id (some callers pass 2) shows no placeholder.
     */
    public static DisplayImageOptions getDisplayOptions(int res) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
        // Android resource ids carry a nonzero package byte in their top 8 bits: 0x7f020001 >>> 24
        // is 0x7f, while 2 >>> 24 is 0, so small non-id values skip all three placeholders.
        if ((res >>> 24) != 0) {
            builder.showImageOnLoading(res).showImageForEmptyUri(res).showImageOnFail(res);
        }
        return builder.build();
    }

    public static DisplayImageOptions getDefaultImageOptions(int res) {
        return getDisplayOptions(res);
    }

    public static DisplayImageOptions getOptions(int res) {
        return getDisplayOptions(res);
    }

    public static DisplayImageOptions getPlaceholderOptions(int res) {
        return getDisplayOptions(res);
    }

    public static DisplayImageOptions getStyleOptions(int res) {
        return getDisplayOptions(res);
    }
}
