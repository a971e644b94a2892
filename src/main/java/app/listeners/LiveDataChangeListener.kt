/*
 * Observes a nullable Boolean and, by actionType, either enables or disables swiping in the
 * image/video viewer or forwards a save result to EditFragment.onSaveResult. Any code other than 0
 * takes the save-result branch.
 */
package app.listeners

import androidx.lifecycle.Observer
import base.BaseBindingFragment
import com.cytalix.imlib.frag.ImageVideoViewerDialogFragment
import com.cytalix.uilib.frag.EditFragment
import com.cytalix.imlib.databinding.FragmentImageVideoViewerDialogBinding

class LiveDataChangeListener(
    private val target: BaseBindingFragment<*>,
    private val actionType: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (actionType) {
            ACTION_SYNC_SWIPE -> {
                // A null value counts as true, so swiping stays enabled.
                val isEnabled = value as Boolean?

                val fragment = target as ImageVideoViewerDialogFragment

                (fragment.binding as FragmentImageVideoViewerDialogBinding).viewer.setUserInputEnabled(isEnabled ?: true)
            }


            else -> {
                val isSuccess = value as Boolean?

                EditFragment.onSaveResult(target as EditFragment, isSuccess)
            }
        }
    }

    companion object {
        const val ACTION_SYNC_SWIPE = 0
    }
}
