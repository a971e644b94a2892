package app.live.ui

import android.view.View
import app.ui.setGone
import com.quadaria.lime_lib.frag.LiMeVideoOpFragment

/**
 * Coroutine body for hiding the result view after a delay.
 */
internal suspend fun hideResultAfterDelay(fragment: LiMeVideoOpFragment) {
    // If the coroutine is cancelled during these 3 s, the result view stays shown.
    kotlinx.coroutines.delay(3000L)
    val v = fragment.resultView.value as View
    setGone(v)
    fragment.removeResultView()
}
