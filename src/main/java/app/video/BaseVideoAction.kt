package app.video

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

/**
 * A player callback told, under four names, the moments a page of videos acts on: a tap on the
 * start icon (the video becomes the selected one), the end of playback (the start button comes
 * back), a stop and a resume.
 */
open class BaseVideoAction : GSYSampleCallBack() {

    open fun selectPosition(vararg objects: Any?) {}

    open fun startVideo(vararg objects: Any?) {}

    open fun clearPosition(vararg objects: Any?) {}

    open fun resumePosition(vararg objects: Any?) {}

    override fun onClickStartIcon(url: String?, vararg objects: Any?) {
        selectPosition(*objects)
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        startVideo(*objects)
    }

    override fun onClickStop(url: String?, vararg objects: Any?) {
        clearPosition(*objects)
    }

    override fun onClickResume(url: String?, vararg objects: Any?) {
        resumePosition(*objects)
    }
}
