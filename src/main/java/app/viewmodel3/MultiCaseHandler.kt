/*
 * Handles one callback result by a case number fixed at construction. Cases 0, 2 and 3 wrap the
 * response as a success in a view model's LiveData. Case 1 collects moment ids on a fragment's
 * view lifecycle scope. Any other case treats the response as a menu choice in a live video
 * fragment. The case and the owner's type must match, or the casts throw ClassCastException.
 */
package app.viewmodel3

import androidx.lifecycle.lifecycleScope
import app.analytics.EventTracker2
import app.base.model.BaseViewModel
import app.base.model.ResultFactory
import com.cytalix.uselib.bianjava.MomentEntity
import app.moment.MomentIdCollector
import app.moment2.MomentListVM
import app.viewmodel.call.DLEndFragmentVM
import com.quadaria.lime_lib.dialog.LiMeStreamSettingsDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.dradabex.moment_lib.frag.MomentInnerFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Callback shared by several owners; [_case] selects the branch and the type of [_owner].
class MultiCaseHandler(private val _owner: Any, private val _case: Int) : Function1<Any?, Unit> {
  override fun invoke(response: Any?) {
    when (_case) {
      0 -> {
        val resultEntity = (_owner as AccountViewModel)
        resultEntity.resultLiveData.setValue(BaseViewModel.Companion.success(response))
      }
      1 -> {
        @Suppress("UNCHECKED_CAST")
        val list = response as List<Int>
        val moments = (_owner as MomentInnerFragment)
        val momentIds = moments.viewLifecycleOwner
        // Runs on Dispatchers.IO inside the view lifecycle scope, so collection is cancelled when
        // the fragment's view is destroyed.
        momentIds.lifecycleScope.launch(Dispatchers.IO) { MomentIdCollector(list, moments).collect() }
      }
      2 -> {
        val vm = response as List<*>
        val momentVM = (_owner as MomentListVM)
        @Suppress("UNCHECKED_CAST")
        momentVM.momentListResult.setValue(ResultFactory.success(vm as List<MomentEntity>))
      }
      3 -> {
        val data = response as PP_EnterPriChaData
        (_owner as DLEndFragmentVM).enterPriChaInfo.setValue(ResultFactory.success(data))
      }
      else -> {
      val data = response as Int
      val videoOp = (_owner as LiMeVideoOpFragment)
      // Choices other than 1 and 2 do nothing.
      when (data) {
        1 -> {
          // Choice 1 closes the menu, creates the stream settings dialog once and reuses it, and
          // shows it only if it is not already showing.
          videoOp.menuDialog?.dismiss(); val settingsDialog = videoOp.streamSettingsDialog; if (settingsDialog == null) { val requireContext = videoOp.requireContext(); videoOp.streamSettingsDialog = LiMeStreamSettingsDialog(requireContext) }; val settingsDialog2 = videoOp.streamSettingsDialog; if (settingsDialog2 != null && !settingsDialog2.isShowing) { videoOp.streamSettingsDialog?.show() }
        }
        2 -> {
          // Choice 2 closes the menu, opens the recharge dialog and logs two events; the "from"
          // parameter is "premium" for premium rooms, else "live".
          videoOp.menuDialog?.dismiss(); videoOp.showRechargeDialog(0, false, false); EventTracker2.trackEvent("click_recharge_button_in_live", null); val videoData = videoOp.videoData; EventTracker2.trackParameterEvent("recharge_button_click", if (videoData.isPremiumRoom) "premium" else "live", "from");
        }
      }
      }
    }
  }
}
