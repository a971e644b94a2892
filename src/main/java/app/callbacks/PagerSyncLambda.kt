package app.callbacks

import com.cytalix.uilib.databinding.FragmentHomeBinding

/**
 * The home tabs' selection change: a tab the user picked brings its page into view; changes that
 * came from the pager itself are left alone.
 */
class PagerSyncLambda(private val binding: FragmentHomeBinding) : (Int, Int, Boolean, Boolean) -> Unit {
    override fun invoke(fromIndex: Int, toIndex: Int, reselect: Boolean, fromUser: Boolean) {
        if (fromUser && !reselect) {
            binding.vp.setCurrentItem(toIndex, false)
        }
    }
}
