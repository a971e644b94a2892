/*
 * Creates the list fragment for the gift wall dialog's user, with arguments for the user info, the
 * dialog's from-type value, type 0 and page type 2.
 */
package app.dialog.gift

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.cytalix.uilib.dialog.GiftWallDialog
import com.cytalix.uilib.frag.GiftWallListFragment

class GiftWallListFactory(
    private val dialog: GiftWallDialog
) : () -> Fragment {

    override fun invoke(): Fragment {
        // The !! throws if the dialog has no userInfo yet, so the factory may only run after that
        // is set.
        val personData = dialog.userInfo!!
        val fromType = dialog.fromType

        val fragment = GiftWallListFragment()
        fragment.arguments = Bundle().apply {
            putInt("type", 0)
            putSerializable("info", personData)
            putInt("fromType", fromType.value)
            putInt("pageType", 2)
        }

        return fragment
    }
}
