package com.jalvotia.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Saves cropped photos (license, head image) into the app's image folder.
 */
public class ImageSaver {

    /**
     * Paths already chosen before the picker opens; counted against the picker's limit.
     */
    public static List<String> selectedImages = new ArrayList<String>();

    /**
     * Writes bmp as JPEG to FileUtils.getImageDir()/fileName and returns the file.
     */
    public static File saveBitmap(Bitmap bmp, String fileName) throws IOException {
        File file = new File(FileUtils.getImageDir(), fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } finally {
            out.close();
        }
        return file;
    }
}
