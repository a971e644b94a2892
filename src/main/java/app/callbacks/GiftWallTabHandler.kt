package app.callbacks

import accessibility.ViewCommand
import android.view.View
import androidx.media3.common.o_2
import androidx.media3.common.x_2
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cytalix.uilib.databinding.ItemGiftWallTabBinding
import com.cytalix.uilib.frag.GiftWallFragment
import com.cytalix.uselib.R
import listeners.Callbacks

class GiftWallTabHandler(private val owner: Any) : TabLayoutMediator.TabConfigurationStrategy,
    SynchronizationGuard.CriticalSection<Any?>, ViewCommand, Callbacks.Callback<Any?> {

    override fun execute(): Any? {
        return WorkInitializer.a(owner as WorkInitializer)
    }

    override fun invoke(p0: Any?) {
        val listener = p0 as o_2.b_2
        listener.b(owner as x_2)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = owner as GiftWallFragment
        val itemBind = ItemGiftWallTabBinding.inflate(fragment.layoutInflater)

        when (position) {
            0 -> {
                itemBind.tvTabName.text = fragment.getString(R.string.gift_wall_tab_all)
            }

            1 -> {
                itemBind.tvTabName.text = fragment.getString(R.string.gift_wall_tab_lit_up)
            }
        }

        tab.customView = itemBind.root
    }

    override fun perform(p0: View, p1: ViewCommand.Arguments?): Boolean {
        return BottomSheetDragHandleView.c(owner as BottomSheetDragHandleView, p0, p1)
    }
}
