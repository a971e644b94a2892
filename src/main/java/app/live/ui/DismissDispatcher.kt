/*
 * One dismiss listener is shared by two fragment types, and the integer mode picks which
 * fragment-specific follow-up runs when a dialog closes.
 */
package app.live.ui

import android.content.DialogInterface
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.app.TopPmFragment

/**
 * An [DialogInterface.OnDismissListener] that dispatches on [mode].
 *
 * Mode 0 = LiMeMultiOpFragment: dismiss comboDialog via dialogManager
 * Other modes = LiMeVideoOpFragment: refreshSpinView()
 */
internal class DismissDispatcher(
    private val fragment: TopPmFragment<*, *>,
    private val mode: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        when (mode) {
            0 -> {
                // The cast assumes the caller paired mode 0 with a LiMeMultiOpFragment; a
                // mismatched pair throws ClassCastException at dismiss time.
                val f = fragment as LiMeMultiOpFragment
                LiMeDelegate.dialogManager.dismissDialog(f.comboDialog)
            }
            else -> {
                val f = fragment as LiMeVideoOpFragment
                f.refreshSpinView()
            }
        }
    }
}
