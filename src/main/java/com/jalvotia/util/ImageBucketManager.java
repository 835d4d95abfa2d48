/*
 * Groups the device's external images into albums by reading MediaStore twice: first to map image
 * ids to thumbnail paths, then to walk every image from newest modified to oldest. One shared
 * instance keeps the Context passed to init and caches the result until a refresh is asked for, so
 * init must run before the first getImageBuckets.
 */
package com.jalvotia.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.jalvotia.model.ImageBucket;
import com.jalvotia.model.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The device's photo albums (buckets) read from MediaStore, with the thumbnail of each image.
 */
public class ImageBucketManager {

    private static ImageBucketManager instance;

    private Context context;
    /**
     * Keyed by bucket id; insertion order makes albums appear in the order of their newest image.
     */
    private final LinkedHashMap<String, ImageBucket> buckets = new LinkedHashMap<String, ImageBucket>();
    private boolean loaded = false;

    private ImageBucketManager() {
    }

    public static synchronized ImageBucketManager getInstance() {
        if (instance == null) {
            instance = new ImageBucketManager();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    /**
     * The buckets, read again when refresh is true or not read yet.
     */
    public List<ImageBucket> getImageBuckets(boolean refresh) {
        if (refresh || !loaded) {
            load();
        }
        // Each call returns a new list, but it holds the same ImageBucket objects the cache keeps.
        return new ArrayList<ImageBucket>(buckets.values());
    }

    private void load() {
        // Cleared first, so a refresh rebuilds the albums instead of appending to those already
        // held.
        buckets.clear();
        ContentResolver resolver = context.getContentResolver();

        // image id -> thumbnail path
        HashMap<String, String> thumbnails = new HashMap<String, String>();
        Cursor cursor = resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Thumbnails.IMAGE_ID, MediaStore.Images.Thumbnails.DATA},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                thumbnails.put(cursor.getString(0), cursor.getString(1));
            }
            cursor.close();
        }

        cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
                null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String bucketId = cursor.getString(2);
                // The first image seen for a bucket id creates its ImageBucket and takes the album
                // name from that row.
                ImageBucket bucket = buckets.get(bucketId);
                if (bucket == null) {
                    bucket = new ImageBucket();
                    bucket.bucketName = cursor.getString(3);
                    bucket.imageList = new ArrayList<ImageItem>();
                    buckets.put(bucketId, bucket);
                }
                ImageItem item = new ImageItem();
                item.imagePath = cursor.getString(1);
                // Null when MediaStore has no thumbnail row for this image id.
                item.thumbnailPath = thumbnails.get(cursor.getString(0));
                bucket.imageList.add(item);
                bucket.count++;
            }
            cursor.close();
        }
        // Set even when a query returns null, so a later call without refresh returns the empty
        // result instead of querying again.
        loaded = true;
    }
}
