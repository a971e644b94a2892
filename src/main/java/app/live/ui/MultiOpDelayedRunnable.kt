package app.live.ui

import com.quadaria.lime_lib.frag.LiMeMultiOpFragment

/** Delayed call that shows the translate popup for the given position. */
fun MultiOpDelayedRunnable(fragment: LiMeMultiOpFragment, position: Int): Runnable =
    Runnable {
        // This uses the position captured at creation, not one read when it runs.
        fragment.showTranslatePopup(position)
    }
