/*
 * Colors a window's status and navigation bars from two SystemBarStyle values, then hands the
 * inverted light flags to an insets controller chosen by API level; t_2 repeats these steps with
 * two extra window calls.
 */
package androidx.activity

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.e3_2
import androidx.core.view.n0_2
import androidx.core.view.t1_2

class q_2 : u_2 {
    override fun a(
        statusBarStyle: SystemBarStyle,
        navigationBarStyle: SystemBarStyle,
        window: Window,
        view: View,
        statusBarIsLight: Boolean,
        navigationBarIsLight: Boolean,
    ) {
        t1_2.a(window, false)
        // A true light flag picks the style's b field, a false one its a field.
        window.setStatusBarColor(
            if (statusBarIsLight) statusBarStyle.b else statusBarStyle.a,
        )
        window.setNavigationBarColor(
            if (navigationBarIsLight) navigationBarStyle.b else navigationBarStyle.a,
        )

        val helper = n0_2(view)
        // Pick the insets controller implementation for the running API level.
        val controller: e3_2.e_2 =
            when {
                // Only the SDK 30 branch also stores the window in the controller's c; SDK 29, for
                // example, gets c_2.
                Build.VERSION.SDK_INT >= 30 ->
                    e3_2.d_2(
                        window.getInsetsController(),
                        helper
                    ).apply {
                        c = window
                    }

                Build.VERSION.SDK_INT >= 26 ->
                    e3_2.c_2(
                        window,
                        helper
                    )
                else ->
                    e3_2.b_2(
                        window,
                        helper
                    )
            }
        // Both flags are inverted, so statusBarIsLight true passes false to d.
        controller.d(!statusBarIsLight)
        controller.c(!navigationBarIsLight)
    }
}
