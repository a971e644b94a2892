/*
 * Tab listener for the multi-audience dialog. It restyles a tab's custom view on selection changes
 * and swaps the adapter between the dialog's two item lists by tab position.
 */
package app.dialog2

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.dialog.LiMeMultiAudienceDialog
import app.ui.setGone
import app.ui.setInvisible
import app.ui.setVisible

class AudienceTabSelectedListener(private val dialog: LiMeMultiAudienceDialog) : TabLayout.OnTabSelectedListener {
    /**
     * Only tabs with a custom view are handled. Tab 0 shows allItems and restores dmaGroup only
     * when showGroup is set. Any other position shows memberItems and always hides dmaGroup.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        val tabView = tab.customView
        if (tabView != null) {
            val tv = tabView.findViewById<TextView>(R.id.lta_tv)
            val view = tabView.findViewById<View>(R.id.lta_view)
            // The custom tab view must contain both lta_tv and lta_view, or the !! throws.
            tv!!.setTextColor(ContextCompat.getColor(dialog.context, R.color.audience_tab_select))
            view!!.setVisible()
            if (tab.position == 0){
                dialog.adapter?.setItems(dialog.allItems)
                if (dialog.showGroup) {
                    dialog.binding.dmaGroup.setVisible()
                }
            } else {
                dialog.adapter?.setItems(dialog.memberItems)
                dialog.binding.dmaGroup.setGone()
            }
        }

    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        val tabView = tab.customView
        if (tabView != null) {
            val tv = tabView.findViewById<TextView>(R.id.lta_tv)
            val view = tabView.findViewById<View>(R.id.lta_view)
            tv!!.setTextColor(ContextCompat.getColor(dialog.context, R.color.audience_tab_unselect))
            // Invisible rather than gone keeps the indicator's space, so the tab's layout does not
            // shift when it is deselected.
            view!!.setInvisible()
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
