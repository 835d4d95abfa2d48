package com.jalvotia.model;

import java.io.Serializable;

/**
 * One image of a local album bucket. Serializable because the bucket's list is passed as an
 * intent extra.
 */
public class ImageItem implements Serializable {

    public String imagePath;
    public String thumbnailPath;
    public boolean isSelected = false;

}
