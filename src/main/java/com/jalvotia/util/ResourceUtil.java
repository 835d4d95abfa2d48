package com.jalvotia.util;

/**
 * Held by BaseActivity as a field only; nothing calls it.
 */
public class ResourceUtil {
}
