/*
 * Declares an empty package-private class with no members.
 */
package com.jalvotia.adapter;

class UnusedStubB {
}
