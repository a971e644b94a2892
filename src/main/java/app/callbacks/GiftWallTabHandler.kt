package app.callbacks

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cytalix.uilib.databinding.ItemGiftWallTabBinding
import com.cytalix.uilib.frag.GiftWallFragment
import com.cytalix.uselib.R

// Its other interfaces were the library callbacks of DataTransport, media3's player and material's
// drag handle (run only inside those libraries, not on the class path or doing their own work);
// only the tab strategy is the project's.
class GiftWallTabHandler(private val owner: Any) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = owner as androidx.fragment.app.Fragment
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

}
