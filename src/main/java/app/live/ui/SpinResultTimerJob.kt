package app.live.ui

import app.dialog2.SpinResultShower
import app.ui.setVisible
import com.quadaria.lime_lib.databinding.DialogLiveSpinBinding
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Waits for the spin to finish, then shows the result in the open spin dialog or falls back to the fragment.
suspend fun showSpinResultAfterDelay(fragment: LiMeVideoOpFragment, result: String, selectIndex: Int) {
    // Suspends for 5050 ms before touching any UI; if the calling coroutine is cancelled during
    // this wait, nothing below runs.
    delay(5050L)
    val spinDialog = fragment.spinDialog
    if (spinDialog != null && spinDialog.isShowing) {
        // Reads spinDialog again into its own local and null-checks it.
        val dialog = fragment.spinDialog
        if (dialog != null) {
            val binding = dialog.getBinding() as DialogLiveSpinBinding
            binding.spinResultLay.tvResult.text = result
            binding.spinResultLay.layResult.setVisible()
            // Stops any running auto animation before fixing the wheel on selectIndex.
            binding.spinView.getAutoAnim()?.cancel()
            binding.spinView.setSelectIndex(selectIndex)
            // The follow-up job runs in a new MainScope and is kept in the dialog's pendingSpin.
            dialog.pendingSpin = MainScope().launch(block = SpinResultShower(dialog))
        }
    } else {
        LiMeVideoOpFragment.showResultToast(fragment, result)
    }
    // Set in both branches, after the result is shown.
    fragment.selectedSpinIndex = selectIndex
}
