package com.cytalix.imlib.frag

import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Calls onHide each time the soft keyboard goes away while this view is laid out (seen on the
 * layout passes that follow the keyboard's change).
 */
fun View.setOnHideCallback(onHide: () -> Unit) {
    var imeShown = false
    viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
        val insets = ViewCompat.getRootWindowInsets(this) ?: return@OnGlobalLayoutListener
        val shown = insets.isVisible(WindowInsetsCompat.Type.ime())
        if (imeShown && !shown) onHide()
        imeShown = shown
    })
}

/** The keyboard went away: the input row leaves the voice state (see ResetInputViewRef). */
fun MessageChatFragment.onHideEvent() {
    ResetInputViewRef(this).invoke()
}
