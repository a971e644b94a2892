/*
 * Callbacks for a video PK session's start, pause, resume, end and reset, plus points changes,
 * where either point may be null.
 */
package app.webbridge

import com.cytalix.uselib.bianjava.video.LiMeVideoPKPlayerPoint

/**
 * 视频pk 监听
 */
interface VideoPKPlayerListener {

    fun onPkStart()

    fun onPkPause()

    fun onPkResume()

    fun onPkEnd()

    /**
     * 积分变化
     */
    fun onPointsChanged(oldPoint: LiMeVideoPKPlayerPoint?, newPoint: LiMeVideoPKPlayerPoint?)

    fun onPkReset()
}
