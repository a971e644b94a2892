package app.live.ui

import android.content.DialogInterface
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/**
 * Named class for the dismiss listener in LiMeMultiOpFragment.
 */
internal class ClearListDismissListener(
    private val fragment: LiMeMultiOpFragment
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // Runs on every dismissal, whether by button, back press or outside touch.
        fragment.memberList.clear()
    }
}
