/*
 * Passes GSY player callbacks on to the app event bus, so other code learns when video playback
 * starts or ends.
 */
package com.cytalix.imlib.frag

import event.bus.EventBusHelper
import event.bus.EventMessage
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * Three callbacks unmute the shared playback and post the play event; the other two only post the quit
 * event. Events carry no payload.
 */
class LargeVideoEventListener : GSYSampleCallBack() {

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        // GSYVideoManager is a shared singleton, so clearing the mute flag here applies to
        // whichever player it currently drives, not just this one.
        GSYVideoManager.instance().setNeedMute(false)
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_PLAY"))
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        // Playback reaching its end is treated the same as a stop click: only the quit event is
        // posted, and the mute flag is left as it was.
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_QUIT"))
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_QUIT"))
    }

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        GSYVideoManager.instance().setNeedMute(false)
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_PLAY"))
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        GSYVideoManager.instance().setNeedMute(false)
        EventBusHelper.post(EventMessage("EVENT_FULL_SCREEN_VIDEO_PLAY"))
    }

}
