/*
 * Single-method interface implemented by q_2 and t_2: two bar styles, a window, a view, two light
 * flags.
 */
package androidx.activity

import android.view.View
import android.view.Window

fun interface u_2 {
    fun a(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsLight: Boolean,
        navigationBarIsLight: Boolean,
    )
}
