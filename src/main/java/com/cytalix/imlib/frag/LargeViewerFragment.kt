/*
 * Shows a horizontal pager of pictures and videos. The parcelled list under "data" becomes one
 * fragment factory per item, in list order, inside an AnchorAdapter. The pager then opens at the
 * "position" argument without animation. The page-change callback and a direct call at the end of
 * initViews both keep the "n/total" counter in tvCount up to date.
 */
package com.cytalix.imlib.frag

import adapter.AnchorAdapter
import androidx.core.os.BundleCompat
import androidx.viewpager2.widget.ViewPager2
import base.BaseBindingFragment
import com.cytalix.imlib.bianjava.LargeViewerEntity
import com.cytalix.imlib.databinding.FragmentLargeViewerBinding

class LargeViewerFragment : BaseBindingFragment<FragmentLargeViewerBinding>() {

    override fun initViews() {
        val data = arguments?.let {
            BundleCompat.getParcelableArrayList(it, "data", LargeViewerEntity::class.java)
        }
        // A missing "position" argument opens the first page.
        val position = arguments?.getInt("position") ?: 0

        requireBinding().vpContent.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        val adapter = AnchorAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        // Each factory gets the item's index in the parcelled list, and the adapter builds the
        // fragment only when it calls the factory.
        data?.forEachIndexed { index, item ->
            when (item) {
                is LargeViewerEntity.LargePicture ->
                    adapter.fragments.add(
                        LargeImageFragmentFactory(item, index)
                    )

                is LargeViewerEntity.LargeVideo ->
                    adapter.fragments.add(
                        LargeVideoFragmentFactory(item, index)
                    )
            }
        }

        requireBinding().vpContent.adapter = adapter
        requireBinding().vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                updatePageCount()
            }
        })
        // This runs after the adapter is attached so the target page exists; passing false jumps
        // there without a scroll animation.
        requireBinding().vpContent.setCurrentItem(position, false)
        requireBinding().ivBack.setOnClickListener { v -> pop() }

        // This sets the counter at once instead of waiting for the page callback.
        updatePageCount()

    }

    fun updatePageCount() {
        val itemCount = requireBinding().vpContent.adapter?.itemCount ?: 0
        // Shown as one-based: on the third of five pages currentItem is 2, so the text reads
        // "3/5".
        val count = "${requireBinding().vpContent.currentItem + 1}/${itemCount}"
        requireBinding().tvCount.text = count
    }
}
