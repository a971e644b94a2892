package com.cytalix.imlib.frag

import event.bus.EventBusHelper
import event.bus.EventMessage
import ih.j2_2
import nd.j_2

/**
 * Three callbacks call j_2.h().f(false) and post the play event; the other two only post the quit
 * event. Events carry no payload.
 */
class LargeVideoEventListener : j2_2() {

    override fun a(vararg objects: Any?) {
        j_2.h().f(false)
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_PLAY"))
    }

    override fun b(vararg objects: Any?) {
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_QUIT"))
    }

    override fun d(vararg objects: Any?) {
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_QUIT"))
    }

    override fun g(vararg objects: Any?) {
        j_2.h().f(false)
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_PLAY"))
    }

    override fun h(vararg objects: Any?) {
        j_2.h().f(false)
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_PLAY"))
    }

}
