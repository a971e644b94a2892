/*
 * Handles a picker choice on the user info dialog: index 0 hands the person data back through the
 * dialog's onPersonUpdated callback. Index 1 runs a block request through the shared loader. Other
 * indexes do nothing.
 */
package app.dialog2

import app.chat.BlockActionLambda
import app.chat.BlockTipLambda
import app.dialog.ActionListener
import app.loading.LoadingState
import app.usecase.block.blockAction
import com.quadaria.lime_lib.dialog.LiMeUserInfoDialogV2
import com.cytalix.uselib.bianjava.BlockAction
import com.cytalix.uselib.bianjava.video.LiMeAudiencePersonData

class BlockUserClickListener(private val dialog: LiMeUserInfoDialogV2, private val personData: LiMeAudiencePersonData) : ActionListener {
    override fun onPickerSelected(index: Int) {
        when (index) {
            0 -> dialog.onPersonUpdated?.invoke(personData)
            1 -> {
                // Toggles the block state of the anchor.
                val action = BlockAction(personData.accountId, !personData.isBlockAnchor)
                // The request runs only when LoadingState.loader is set; when it is null, the tap
                // is dropped without feedback.
                LoadingState.loader?.request({ blockAction(action) }, BlockActionLambda(action, 2), BlockTipLambda(action, 3), false, false)
            }
        }
    }
}
