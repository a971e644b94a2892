package app.live.ui

import com.quadaria.lime_lib.databinding.FragmentLiMeBinding
import com.quadaria.lime_lib.frag.LiMeFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.ui.setGone

/** Coroutine block: waits 2850 ms, then on the main thread hides the
 *  compliance view and stops its animation. */
fun wishCompliance(fragment: LiMeFragment): suspend CoroutineScope.() -> Unit = {
    delay(2850L)
    withContext(Dispatchers.Main) {
        // Views are touched only on Main, while the 2850 ms delay runs in the caller's context.
        val fvViewCompliance = (fragment.requireBinding() as FragmentLiMeBinding).fvViewCompliance
        fvViewCompliance.setGone()
        fragment.frameAnimation?.stop()
    }
}
