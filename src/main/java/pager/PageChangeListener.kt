package pager

import android.view.View

/** Told by ViewPagerLayoutManager when its first page is laid out, a page is settled on, or a page leaves. */
interface PageChangeListener {
    fun onInitComplete(rootView: View?)

    /** isNext: the list was moving forward when the page left. */
    fun onPageRelease(view: View?, position: Int, isNext: Boolean)

    /** isBottom: the settled page is the last one. */
    fun onPageSelected(view: View?, position: Int, isBottom: Boolean)
}
