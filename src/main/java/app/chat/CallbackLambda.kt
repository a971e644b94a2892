/*
 * Routes a single-argument callback by kind. Kind 0 stores the fetched game entrance in
 * EntranceViewModel, and kind 1 wraps call records in a success result for CallHistoryViewModel.
 * Any other kind reads a Boolean from the call page's combo counter. The owner must be of the type
 * its kind expects, since each branch casts it unchecked.
 */
@file:Suppress("UNCHECKED_CAST")

package app.chat

import app.base.model.RequestResult
import app.base.model.success
import app.viewmodel3.CallHistoryViewModel
import app.base.model.BaseViewModel
import com.cytalix.agoralib.frag.DLopFragment
import com.cytalix.uselib.bianjava.FullScreenGamePrivateEntrance
import kotlin.jvm.internal.Lambda

class CallbackLambda(val owner: Any, val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val entrance = p1 as FullScreenGamePrivateEntrance?
                (owner as EntranceViewModel).entranceLiveData.setValue(entrance)
            }
            1 -> {
                val records = p1 as List<*>?
                (owner as CallHistoryViewModel).callRecords.setValue(
                    (success(records) as RequestResult<Nothing>))
            }
            else -> {
                val success = p1 as Boolean
                // The call page's combo count (ComboViewSmall.numChangeCallback): a counted tap (false)
                // sends the pending gift again with its count; the combo's end (true) sends nothing.
                if (!success) {
                    val dialog = owner as DLopFragment
                    val pendingGift = dialog.pendingGift
                    // With no pending gift, a counted tap is ignored.
                    if (pendingGift != null) {
                        dialog.sendGift(pendingGift, dialog.pendingComboCount, true)
                    }
                }
            }
        }
    }
}
