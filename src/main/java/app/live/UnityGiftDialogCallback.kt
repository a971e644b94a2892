/*
 * Kind 0 posts a PK top-fan list as a success to LiMeVideoViewModel.fansLiveData, and kind 1 posts
 * a failure with the error code to PersonDetailViewModel. Any other kind applies a count choice in
 * the gift dialog. A chosen number is written into the count field. "Other" enables the field
 * instead, puts the cursor at the end of its text and shows the keyboard. In both cases the
 * dialog's hideAllAnchors runs afterwards.
 */
package app.live

import com.cytalix.uselib.bianjava.video.LiMeVideoPkTopFan
import app.base.model.RequestResult
import com.blankj.utilcode.util.KeyboardUtils
import app.base.model.failure
import app.base.model.success
import app.loading.ErrorInfo2
import app.viewmodel3.PersonDetailViewModel
import com.quadaria.lime_lib.databinding.DialogUnityGiftNewBinding
import com.quadaria.lime_lib.dialog.UnityRoomGiftNewDialog

class UnityGiftDialogCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val fans = arg as List<*>
                val vm = target as LiMeVideoViewModel
                // The list's element type is not checked here; it is taken as LiMeVideoPkTopFan.
                vm.fansLiveData.setValue(success(fans) as RequestResult<List<LiMeVideoPkTopFan>>)
            }
            1 -> {
                val error = arg as ErrorInfo2
                val vm = target as PersonDetailViewModel
                vm.personDetailLiveData.setValue(vm.failure(error.errorCode))
            }
            else -> {
                val value = arg as String
                // "Other" lets the user type a custom count
                if ("Other" == value) {
                    val fragment = target as UnityRoomGiftNewDialog
                    (fragment.getViewBinding() as DialogUnityGiftNewBinding).dugEtCount.isEnabled = true
                    (fragment.getViewBinding() as DialogUnityGiftNewBinding).dugEtCount.setSelection(
                        (fragment.getViewBinding() as DialogUnityGiftNewBinding).dugEtCount.length()
                    )
                    KeyboardUtils.showSoftInput((fragment.viewBinding as DialogUnityGiftNewBinding).dugEtCount)
                } else {
                    val fragment = target as UnityRoomGiftNewDialog
                    (fragment.getViewBinding() as DialogUnityGiftNewBinding).dugEtCount.setText(value)
                }
                (target as UnityRoomGiftNewDialog).hideAllAnchors()
            }
        }
    }
}
