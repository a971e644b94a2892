package dialoghelper

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Dialog fragments shown over a screen. */
object FragmentDialogHelper {
    /** Closes every dialog fragment the fragment shows as a child. */
    @JvmStatic
    fun dismissAll(fragment: Fragment) {
        if (!fragment.isAdded) return
        for (child in fragment.childFragmentManager.fragments) {
            if (child is DialogFragment) {
                child.dismissAllowingStateLoss()
            }
        }
    }
}
