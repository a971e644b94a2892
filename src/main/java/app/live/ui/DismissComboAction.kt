/*
 * Runs after a gift send: it reads the counter shown in the fragment's combo dialog and uses it to
 * decide whether the gift dialog should close.
 */
package app.live.ui

import com.quadaria.lime_lib.databinding.DialogComboBinding
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment

/**
 * Sends the gift and dismisses the gift dialog once the combo count reaches 3.
 */
internal class DismissComboAction(
    private val fragment: LiMeVideoOpFragment
) : () -> Unit {
    override fun invoke() {
        LiMeVideoOpFragment.sendGiftFromFragment(fragment, false, false, 15)
        val combo = fragment.comboDialog
        // Without a combo dialog the count falls back to 1, which is below the threshold, so the
        // gift dialog stays open.
        val comboNum = if (combo != null) {
            val db = combo.getViewBinding() as DialogComboBinding
            db.comboView.getNum()
        } else {
            1
        }
        // For example, a count of 2 leaves the gift dialog open, while 3 or 4 closes it.
        if (comboNum >= 3) {
            fragment.giftDialog?.dismiss()
        }
    }
}
