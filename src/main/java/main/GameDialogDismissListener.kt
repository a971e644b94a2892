package main

import android.content.DialogInterface
import com.petterp.floatingx.FloatingX
import utils.GameState

/** When the game dialog closes, the floating game button (hidden while it shows) comes back. */
class GameDialogDismissListener : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        GameState.dialogShowing = false
        FloatingX.control().show()
    }
}
