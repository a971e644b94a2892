/*
 * Refreshes the combo count without animation, using 1 when no combo content exists, and closes
 * the combo dialog once the count reads 3 or more.
 */
package app.live.ui

import com.quadaria.lime_lib.databinding.DialogComboBinding
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

class ComboDialogLambda(
    private val fragment: LiMeMultiOpFragment
) : Function0<Unit> {
    override fun invoke() {
        val num = fragment.comboContent?.let { (it.binding as DialogComboBinding).comboView.num } ?: 1
        fragment.updateCombo(num, startAnim = false, comboTime = 11)
        val curNum = fragment.comboContent?.let { (it.binding as DialogComboBinding).comboView.num } ?: 1
        if (curNum >= 3) {
            fragment.comboDialog?.dismiss()
        }
    }
}
