/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.jalvotia.ui.mine;

class MineEmptyHolderB {
}
