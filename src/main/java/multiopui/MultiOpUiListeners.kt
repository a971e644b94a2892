package multiopui

import com.cytalix.uselib.bianjava.EventLabel
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/** Page changes of the normal banner (view tracking): app.live.ui's listener. */
typealias NormalBannerClickListener = app.live.ui.NormalBannerPageListener

/** Page changes of the activity banner (view tracking): app.live.ui's listener. */
typealias ActivityBannerClickListener = app.live.ui.ActivityBannerPageListener

/** Retries adjustBottomHeight once the bottom bar has been laid out. */
class AdjustBottomRunnable(private val fragment: LiMeMultiOpFragment, private val leftHeight: Int) : Runnable {
    override fun run() {
        fragment.adjustBottomHeight(leftHeight)
    }
}

/**
 * The medal chosen in the medal list goes to the room screen's onSelectMetal (a reference to that
 * method: arity, receiver, owner class, name and signature are kept as given).
 */
class MultiOpTitleHandler(
    private val arity: Int,
    private val fragment: LiMeMultiOpFragment,
    private val owner: Class<*>,
    private val name: String,
    private val signature: String,
    private val flags: Int
) : (EventLabel) -> Unit {
    override fun invoke(label: EventLabel) {
        fragment.onSelectMetal(label)
    }
}
