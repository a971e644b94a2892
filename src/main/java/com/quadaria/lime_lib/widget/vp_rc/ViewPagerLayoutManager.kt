/*
 * Lays out a RecyclerView's items as pages, vertical by default, that PagerSnapHelper settles one
 * at a time. It reports three things to onViewPagerListener: a child attaching while it is the
 * only child, the page snapped to once scrolling goes idle, and each page that detaches. Attaching
 * to a RecyclerView hooks up the snap helper and the child-attach listener, and detaching unhooks
 * both. The scroll overrides keep the last step in drift, so a release can tell which way the list
 * was moving.
 */
package com.quadaria.lime_lib.widget.vp_rc

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import pager.PageChangeListener

/**
 * A vertical list that pages one full item at a time (PagerSnapHelper), telling onViewPagerListener
 * when the first page appears, when scrolling settles on a page, and when a page leaves the screen.
 */
open class ViewPagerLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    var onViewPagerListener: PageChangeListener? = null

    private val snapHelper = PagerSnapHelper()

    /** The last scroll step: positive while moving to later pages. */
    private var drift = 0

    private val childAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            // A count of one means the attached view is the only child, as on the first layout.
            if (childCount == 1) {
                onViewPagerListener?.onInitComplete(view)
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            // True when the last scroll step moved toward later items or was zero.
            onViewPagerListener?.onPageRelease(view, getPosition(view), drift >= 0)
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // Drags and flings now settle on one whole page.
        snapHelper.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        view.removeOnChildAttachStateChangeListener(childAttachListener)
        // Passing null releases the snap helper from this RecyclerView.
        snapHelper.attachToRecyclerView(null)
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // With no child to snap to, such as an empty list, nothing is reported.
            val view = snapHelper.findSnapView(this) ?: return
            val position = getPosition(view)
            // The last argument is true only for the adapter's final item.
            onViewPagerListener?.onPageSelected(view, position, position == itemCount - 1)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // Recorded before super consumes it, so a page detaching during this step sees its
        // direction.
        drift = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        drift = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }
}
