package multiop

import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/**
 * Kind 4: another tap on the room screen's quick-gift combo sends the quick gift again as part of
 * the running combo.
 */
class AnchorActionListener(private val fragment: LiMeMultiOpFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> fragment.sendQuickGift(true)
        }
    }
}
