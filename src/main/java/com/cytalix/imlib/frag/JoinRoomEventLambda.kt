/*
 * A four-int callback that posts a refresh-and-join event on the event bus.
 */
package com.cytalix.imlib.frag

import com.cytalix.uselib.bianjava.JoinRoomEntity
import event.bus.EventBusHelper
import event.bus.EventMessage
import kotlin.jvm.functions.Function4

object JoinRoomEventLambda : Function4<Int, Int, Int, Int, Unit> {
    override fun invoke(p1: Int, p2: Int, p3: Int, p4: Int) {
        // Only p4 == 1 posts the event, and JoinRoomEntity takes just the first and third
        // arguments, so p2 has no effect.
        if (p4 == 1) {
            EventBusHelper
                                .post(
                                    EventMessage(
                                        "EVENT_REFRESH_LIME_LIST_AND_JOIN_ROOM",
                                        JoinRoomEntity(p1, p3)
                                    )
                                )
        }
    }
}
