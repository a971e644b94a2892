package sc

/**
 * The floating game entry of a live room: one per app. show() puts it up (isShowing() then
 * answers true until hide()); a tap on it (onFloatClick) starts the game chosen with
 * setOnGameSelect, the room's default game.
 */
class GameFloatManager private constructor() {
    private var showing = false
    private var onGameSelect: (() -> Unit)? = null

    fun isShowing(): Boolean = showing

    fun show() {
        showing = true
    }

    fun hide() {
        showing = false
        onGameSelect = null
    }

    fun setOnGameSelect(callback: () -> Unit) {
        onGameSelect = callback
    }

    fun onFloatClick() {
        onGameSelect?.invoke()
    }

    companion object {
        @get:JvmName("instanceValue")
        private val instance by lazy { GameFloatManager() }

        @JvmStatic
        fun getInstance(): GameFloatManager = instance
    }
}
