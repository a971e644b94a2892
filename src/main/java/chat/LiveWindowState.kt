package chat

import com.quadaria.lime_lib.LiMeDelegate

/** The state of the live room window, as LiMeDelegate keeps it. */
object LiveWindowState {
    /** The live room is shrunk to its small floating window. */
    fun isMinimized(): Boolean = LiMeDelegate.isMinimize

    /** The live room is in picture-in-picture, on its way back to full screen. */
    fun isRestoring(): Boolean = LiMeDelegate.isInPip
}
