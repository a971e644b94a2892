/*
 * Keeps the media viewer's state in step with the pager. On each page selection it stores the new
 * index in the dialog fragment, refreshes the page counter and the lock overlay, and moves the
 * thumbnail adapter's selection. The scroll callbacks do nothing.
 */
package com.cytalix.imlib.frag

import androidx.viewpager2.widget.ViewPager2
import app.ui.setGone
import app.ui.setVisible
import com.cytalix.imlib.R

/**
 * 类说明：
 * ViewPager2 翻页回调，更新页码、解锁提示和缩略图选中状态
 */

class ImageVideoPageChangeListener(private val dialogFragment: ImageVideoViewerDialogFragment ) : ViewPager2.OnPageChangeCallback() {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        val oldIndex = dialogFragment.currentPosition
        dialogFragment.currentPosition = position
        // The counter is 1-based, so position 2 of 5 items shows 3/5.
        dialogFragment.controlBinding.tvPageNumber.text = "${position + 1}/${dialogFragment.mediaList.size}"
        val curData = dialogFragment.mediaList[position]
        // Locked items show the unlock prompt and always hide the profile icon; unlocked items
        // show that icon only when messageId is positive.
        if (curData.isUnLock) {
            setGone(dialogFragment.controlBinding.ivUnlock)
            setGone(dialogFragment.controlBinding.tvUnlockNumber)

            if (dialogFragment.messageId > 0) {
                setVisible(dialogFragment.binding.ivProfile)
            }
        } else {
            setVisible(dialogFragment.controlBinding.ivUnlock)
            setVisible(dialogFragment.controlBinding.tvUnlockNumber)
            dialogFragment.controlBinding.tvUnlockNumber.text = dialogFragment.getString(R.string.unlock_to_view_more_media, dialogFragment.lockNumber)

            setGone(dialogFragment.binding.ivProfile)
        }


        val adapter = dialogFragment.adapter

        // The old selection is read before it is replaced, so only that row is redrawn with a
        // payload; -1 or an out-of-range index skips the redraw.
        val oldPosition = adapter.selectedPosition
        adapter.selectedPosition = position


        // 只刷新旧的选中项
        if (oldPosition >= 0 && oldPosition < adapter.items.size) {
            adapter.notifyItemChanged(oldPosition, "PAYLOAD_SELECT_STATE")
        }

    }

    override fun onPageScrollStateChanged(state: Int) {
    }

}
