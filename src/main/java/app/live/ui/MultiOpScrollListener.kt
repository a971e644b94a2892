package app.live.ui

import androidx.recyclerview.widget.RecyclerView
import com.quadaria.lime_lib.databinding.FragmentLiMeMultiOpBinding
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import app.ui.setGone

/** Once the list can no longer scroll down, hides the new message icon. */
fun MultiOpScrollListener(fragment: LiMeMultiOpFragment): RecyclerView.OnScrollListener =
    object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // False means the list is at its bottom edge. This runs on every scroll callback, so
            // hiding repeats while it stays there.
            if (!recyclerView.canScrollVertically(1)) {
                // Scrolled to the bottom: hide the new msg icon
                fragment.logTag();
                val ivNewMsg = (fragment.requireBinding() as FragmentLiMeMultiOpBinding).ivNewMsg
                ivNewMsg.setGone()
            }
        }
    }
