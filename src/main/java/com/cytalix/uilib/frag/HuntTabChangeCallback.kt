/*
 * Tab-change callback: always exits the hunt, then for code 1 posts a home-tab change with index 0
 * and "Hot".
 */
package com.cytalix.uilib.frag

import event.bus.EventBusHelper
import event.bus.EventMessage

class HuntTabChangeCallback(val fragment: ActiveHuntFragment) : (Int) -> Unit {
    override fun invoke(code: Int) {
        fragment.exitHunt()
        if (code == 1) {
            EventBusHelper.post(EventMessage("EVENT_CHANGE_HOME_TAB", 0, "Hot"))
        }
    }
}
