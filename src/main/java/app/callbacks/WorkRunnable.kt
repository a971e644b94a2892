/*
 * Runs one posted, view-dependent action chosen by kind, such as refreshing an empty state,
 * measuring an app bar, focusing a search view or capping a label's width. These steps need
 * laid-out views, so they run as runnables.
 */
package app.callbacks

import com.blankj.utilcode.util.SPUtils
import com.google.android.material.search.SearchView
import com.cytalix.agoralib.frag.DLopFragment
import com.cytalix.uilib.databinding.ItemVideoListBinding
import com.cytalix.uilib.frag.AnchorDetailsMomentsFragment
import com.cytalix.uilib.frag.PHB_PersonalFragment

import recharge.RechargeViewModel
import event.bus.EventBusHelper
import event.bus.EventMessage

class WorkRunnable(@JvmField val target: Any, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val t = target as AnchorDetailsMomentsFragment
                t.refreshEmptyState()
            }
            1 -> {
                // The app bar's bottom edge on screen is its top y plus its height. For example, a
                // top at 120 with a height of 300 gives 420, which is posted to listeners.
                val pv = (target as PHB_PersonalFragment).getBinding().appBar
                val a = IntArray(2); pv.getLocationOnScreen(a)
                val h = (target as PHB_PersonalFragment).getBinding().appBar.height
                val bottom = a[1] + h
                val appBarHeight = (target as PHB_PersonalFragment).getBinding().appBar.height
                // The height is kept both in memory and in the "PHB" preferences, so it is
                // available later without measuring again.
                RechargeViewModel.appBarHeight = appBarHeight
                SPUtils.getInstance("PHB").put("appBarHeight", appBarHeight)
                EventBusHelper.post(EventMessage("EVENT_PHB_INIT_POS", bottom))
            }
            // Kinds 2, 4 and 5 ran inside AppsFlyer, an unknown library and WorkManager (not on
            // the class path); the stand-in and the libraries do their own work, so nothing here.
            2, 4, 5 -> {}
            // Focuses the search view and shows the keyboard.
            3 -> (target as SearchView).requestFocusAndShowKeyboard()
            6 -> { val t = target as DLopFragment; t.updateViews() }
            else -> { val t = target as ItemVideoListBinding; t.tvName.maxWidth = t.viewL.width }
        }
    }
}
