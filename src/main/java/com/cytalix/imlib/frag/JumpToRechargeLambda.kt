/*
 * Ignores its string argument and posts EVENT_JUMP_TO_RECHARGE on the event bus.
 */
package com.cytalix.imlib.frag

import event.bus.EventBusHelper
import event.bus.EventMessage

object JumpToRechargeLambda : (String) -> Unit {
    override fun invoke(it: String) {
        EventBusHelper.post(EventMessage("EVENT_JUMP_TO_RECHARGE"))
    }
}
