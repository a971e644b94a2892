/*
 * In the 6-span grid, item 0 takes 2 spans and item 1 takes 4, filling the row.
 */
package com.quadaria.lime_lib.frag

import androidx.recyclerview.widget.GridLayoutManager

class WideSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (position) {
            0 -> 2
            1 -> 4
            else -> 2
        }
    }
}
