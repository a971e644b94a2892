/*
 * Walks the child fragment tree depth first and dismisses each visible dialog fragment, allowing
 * state loss so the call works even after state is saved.
 */
package app.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

internal fun Fragment.dismissDialogsRecursively() {
    childFragmentManager.fragments.forEach { fragment ->
        fragment?.dismissDialogsRecursively()
        when (fragment) {
            is DialogFragment -> if (fragment.isVisible) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }
}
