/*
 * Observes a list for the anchor honor fragment. It hands the list to the gift-wall adapter when
 * one exists, then shows either the empty text or the list.
 */
package app.callbacks

import android.view.View
import com.cytalix.uilib.databinding.FragmentAnchorDetailsHonorBinding
import com.cytalix.uilib.frag.AnchorDetailsHonorFragment

class HonorListObserver(val fragment: AnchorDetailsHonorFragment) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(it: Any?) {
        val lp = it as List<*>?
        val adapter = fragment.giftWallAdapter
        adapter?.submitList(lp as List<Nothing>?)
        val binding = fragment.requireBinding() as FragmentAnchorDetailsHonorBinding
        // Setting both views each time keeps exactly one of them visible as the list switches
        // between empty and filled.
        if (lp!!.isEmpty()) {
            binding.tvGiftWallEmpty.visibility = View.VISIBLE
            binding.rvGiftWallList.visibility = View.GONE
        } else {
            binding.rvGiftWallList.visibility = View.VISIBLE
            binding.tvGiftWallEmpty.visibility = View.GONE
        }
    }
}
