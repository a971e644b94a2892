/*
 * Builds a custom tab view for each position of the anchor details TabLayout, inflating a fresh
 * tab binding on each call and labeling it with a string resource chosen by position.
 */
package app.callbacks

import com.google.android.material.tabs.TabLayoutMediator
import com.cytalix.uilib.R
import com.cytalix.uilib.databinding.ItemAnchorDetailsTabBinding
import com.cytalix.uilib.frag.AnchorDetailsFragment

/** TabLayout tab builder for [AnchorDetailsFragment]. */
class AnchorTabConfigurator(val self: AnchorDetailsFragment) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: com.google.android.material.tabs.TabLayout.Tab, position: Int) {
        val b = ItemAnchorDetailsTabBinding.inflate(self.layoutInflater)
        // Positions 0, 1 and 2 map to the profile, moments and honor labels; any other position,
        // such as 3, gets an empty label.
        val text = when (position) {
            0 -> self.getString(R.string.user_details_tab_profile)
            1 -> self.getString(R.string.user_details_tab_moments)
            2 -> self.getString(R.string.user_details_tab_honor)
            else -> ""
        }
        b.tvTabName.text = text
        tab.customView = b.root
    }
}
