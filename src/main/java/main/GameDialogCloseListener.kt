package main

import com.cytalix.uilib.act.QFMainActivity
import com.petterp.floatingx.FloatingX

/** The game dialog's minimize action: the game keeps running and the floating game button shows to reopen it. */
class GameDialogCloseListener(private val activity: QFMainActivity) : () -> Unit {
    override fun invoke() {
        if (!activity.isFinishing) FloatingX.control().show()
    }
}
