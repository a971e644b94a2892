/*
 * Runs the same steps as q_2 for the same u_2 method: colors both bars from the two SystemBarStyle
 * values, then inverts the light flags into an insets controller picked by API level. It differs
 * only in calling r_2.b and s_2.a on the window after the colors are set.
 */
package androidx.activity

import android.os.Build
import android.view.View
import android.view.Window
import androidx.core.view.e3_2
import androidx.core.view.n0_2
import androidx.core.view.t1_2

class t_2 : u_2 {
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
        // These two calls are the only steps q_2 does not make.
        r_2.b(window)
        s_2.a(window)

        val helper = n0_2(view)
        // Pick the insets controller implementation for the running API level.
        val controller: e3_2.e_2 =
            when {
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
        controller.d(!statusBarIsLight)
        controller.c(!navigationBarIsLight)
    }
}
