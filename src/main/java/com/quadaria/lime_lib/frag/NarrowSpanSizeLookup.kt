/*
 * In the 6-span seat grid, items 0 and 1 take 3 spans each, and later items take 2.
 */
package com.quadaria.lime_lib.frag

import androidx.recyclerview.widget.GridLayoutManager

class NarrowSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (position) {
            0, 1 -> 3
            else -> 2
        }
    }
}
