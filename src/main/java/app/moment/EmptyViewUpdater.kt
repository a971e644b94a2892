package app.moment

import android.view.View
import com.dradabex.moment_lib.frag.MomentInnerFragment

/**
 * Updates empty view visibility based on whether the adapter has any moments.
 */
class EmptyViewUpdater(private val fragment: MomentInnerFragment) : Runnable {

    override fun run() {
        // Does nothing until the binding exists, leaving the empty view unchanged.
        if (fragment.isBindingReady()) {
            val empty = fragment.momentAdapter.getMoments().isEmpty()
            fragment.getBinding().ivEmpty.setVisibility(if (empty) View.VISIBLE else View.GONE)
        }
    }
}
