package app.viewmodel3

import app.actions.UserSession
import com.quadaria.lime_lib.dialog.LiMeStreamSettingsDialog
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment

/** The quick-gift combo view's count went up: the quick gift goes out again, as a combo. */
class ComboNumCallback(private val fragment: LiMeVideoOpFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        fragment.sendQuickGift(true)
    }
}

/**
 * The room menu (LiMeMenuDialog): 0 switches the broadcast banner on/off, 1 opens the stream
 * settings.
 */
class MenuItemCallback(private val fragment: LiMeVideoOpFragment, private val kind: Int) : (Int) -> Unit {
    override fun invoke(position: Int) {
        when (position) {
            0 -> {
                UserSession.setBroadcastOn(!UserSession.isBroadcastOn())
                fragment.menuDialog?.dismiss()
            }
            1 -> {
                fragment.menuDialog?.dismiss()
                val dialog = fragment.streamSettingsDialog ?: LiMeStreamSettingsDialog(fragment.requireContext())
                fragment.streamSettingsDialog = dialog
                dialog.show()
            }
        }
    }
}

/** The wheel stopped on a prize: it is shown over the room. */
class WheelBuyCallback(private val fragment: LiMeVideoOpFragment, private val kind: Int) : (String) -> Unit {
    override fun invoke(result: String) {
        fragment.showSpinResult(result)
    }
}
