package app.dialog

import android.view.View
import app.lime.LiMeVideoDelegate
import com.quadaria.lime_lib.LiMeDelegate
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment

/** "Go private" on the go-private dialog: the private call's gift is sent. */
class GoPrivateAction(private val fragment: LiMeVideoOpFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        LiMeDelegate.getDialogManager().dismissDialog(fragment.goPrivateDialog)
        LiMeVideoDelegate.sendPrivateChatGift()
    }
}

/** A tap on the quick gift: it is sent once (a first tap, not a combo). */
class QuickGiftClickListener(private val fragment: LiMeVideoOpFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.sendQuickGift(false)
    }
}
