package app.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/** Closes the dialog fragments a screen opened in its child fragment manager. */
object DialogCleaner {
    fun clear(fragment: Fragment) {
        if (!fragment.isAdded) return
        fragment.childFragmentManager.fragments
            .filterIsInstance<DialogFragment>()
            .forEach { it.dismissAllowingStateLoss() }
    }
}
