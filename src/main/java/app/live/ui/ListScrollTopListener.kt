/*
 * Turns app bar offsets into a two-state flag, using the fragment's refreshing field as the last
 * posted state so that an event goes out only on a change.
 */
package app.live.ui

import com.google.android.material.appbar.AppBarLayout
import com.quadaria.lime_lib.frag.LiMeListFragment
import event.bus.EventBusHelper
import event.bus.EventMessage

/** Posts EVENT_HOME_TAB_CHANGE_SCROLL_TOP_ICON whenever the "offset beyond 100" state changes. */
fun ListScrollTopListener(fragment: LiMeListFragment): AppBarLayout.OnOffsetChangedListener =
    AppBarLayout.OnOffsetChangedListener { _, i ->
        val scrollTopIconChanged = Math.abs(i) > 100
        // Example, with refreshing starting false: offset -50 posts nothing, -150 posts true, -200
        // posts nothing and -80 posts false.
        if (fragment.refreshing != scrollTopIconChanged) {
            fragment.refreshing = scrollTopIconChanged
            EventBusHelper.post(
                EventMessage(
                    "EVENT_HOME_TAB_CHANGE_SCROLL_TOP_ICON",
                    scrollTopIconChanged
                )
            )
        }
    }
