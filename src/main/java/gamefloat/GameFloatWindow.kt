package gamefloat

import app.floating.FxViewHolderCallback
import com.petterp.floatingx.FloatingX

/**
 * The floating game-center button (FloatingX's default window, installed by the main screen).
 * Nothing happens while it is not installed.
 */
class GameFloatWindow private constructor() {

    fun isShowing(): Boolean = FloatingX.controlOrNull()?.isShow() == true

    fun show() {
        FloatingX.controlOrNull()?.show()
    }

    /** Binds the window's views (e.g. the default game's picture) through callback. */
    fun setOnClick(callback: FxViewHolderCallback) {
        val holder = FloatingX.controlOrNull()?.viewHolder ?: return
        callback.onHolderReady(holder)
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { GameFloatWindow() }

        @JvmStatic
        fun getInstance(): GameFloatWindow = instance
    }
}
