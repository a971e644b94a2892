package com.quadaria.lime_lib.frag

import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.cytalix.uselib.bianjava.video.LiMeMember

// Small helpers the live-room screens of this package call in Java form.

/** The mysterious-man flag of a room member, set in call form. */
fun LiMeMember.setMysteriousMan(mysterious: Boolean) {
    isMysteriousMan = mysterious
}

/** Lays the screen's window out full screen (status bar hidden) or back. */
fun Fragment.setFullScreen(fullScreen: Boolean) {
    val window = activity?.window ?: return
    if (fullScreen) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    } else {
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/** Whether the screen's views (its binding) exist now: added and its view created. */
fun Fragment.isBindingReady(): Boolean = isAdded && view != null
