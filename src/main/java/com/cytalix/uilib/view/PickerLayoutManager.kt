package com.cytalix.uilib.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Vertical list of a picker: scrolling settles with one item snapped to the centre, the selected
 * one.
 */
class PickerLayoutManager(context: Context) : LinearLayoutManager(context, VERTICAL, false) {

    val snapHelper = LinearSnapHelper()

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        snapHelper.attachToRecyclerView(view)
    }
}
