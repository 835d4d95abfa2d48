/*
 * Declares an empty public class with no fields or methods.
 */
package com.jalvotia.util;

public class Placeholder {
}
