package com.chat.utils;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

public class ImageUtils {

	/**
	 * Where the image loader keeps its copy of a remote image, or "" when it has none yet.
	 */
	public static String getImagePath(String remoteUrl) {
		File cached = ImageLoader.getInstance().getDiskCache().get(remoteUrl);
		return cached != null ? cached.getPath() : "";
	}
}
