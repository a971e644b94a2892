package util

import androidx.fragment.app.FragmentManager
import app.dialog.BindingDialogFragment
import app.dialog.BindingDialogFragment.Companion.showAllowingStateLoss as showOnCompanion

/** Shows the dialog even after the state is saved (BindingDialogFragment's companion does it). */
fun BindingDialogFragment<*>.showAllowingStateLoss(manager: FragmentManager) = showOnCompanion(manager)
