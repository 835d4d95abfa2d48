/*
 * Groups a list of image items under one bucket name.
 */
package com.jalvotia.model;

import java.util.List;

/**
 * 功能：相册分类数据
 */
public class ImageBucket {
    /**
     * Starts at 0; this class never updates it from imageList.
     */
    public int count = 0;
    public String bucketName;
    public List<ImageItem> imageList;

}
