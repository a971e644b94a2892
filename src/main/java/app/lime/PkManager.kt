/*
 * Keeps the state of one running PK match and drives a VideoPKPlayerListener from event-bus
 * messages handled on the main thread. A match-success message stores the match data, marks the
 * match active, clears the points and starts the listener. Point updates store the latest points,
 * recompute the home-minus-away difference and push scores to the listener only while a match is
 * active. When time is up, the sign of that difference decides whose win count rises and whose
 * resets. End and run-away messages reset the match. Every callback goes through pkListener with a
 * safe call, so nothing is notified until a caller sets it.
 */
package app.lime

import org.greenrobot.eventbus.Subscribe
import com.google.gson.Gson
import com.quadaria.lime_lib.R
import com.cytalix.toplib.top.TopApplication
import com.cytalix.uselib.bianjava.video.LiMeVideoPKWinnerMsg
import com.cytalix.uselib.bianjava.video.LiMeVideoPkMatchSuccessData
import com.cytalix.uselib.bianjava.video.LiMeVideoPkPointUpdatedData
import app.webbridge.VideoPKPlayerListener
import app.download.ToastUtil
import event.bus.EventMessage
import logging.Logger
import org.greenrobot.eventbus.ThreadMode

object PkManager {
    var pkRound: Int = 0
    init {
        lazy { Gson() }
    }
    var pkActive: Boolean = false
    var pkDuration: Int = 0
    var matchData: LiMeVideoPkMatchSuccessData? = null
    var pointsData: LiMeVideoPkPointUpdatedData? = null
    var pointDiff: Int = 0
    var pkListener: VideoPKPlayerListener? = null

    /**
     * Notifies the listener, then clears the active flag and match data; pointsData and pointDiff
     * keep their last values.
     */
    fun resetPk() {
        pkListener?.onPkReset()
        pkActive = false
        matchData = null
    }

    fun refreshScores() {
        if (pkActive) {
            val homeScore = pointsData?.homePoint?.points
            val awayScore = pointsData?.awayPoint?.points
            Logger.log("更新分数信息  homePlayerPoint = $homeScore   awayPlayerPoint = $awayScore")
            pkListener?.onPointsChanged(pointsData?.homePoint, pointsData?.awayPoint)
        }
    }

    fun updatePoints(data: LiMeVideoPkPointUpdatedData?) {
        pointsData = data
        if (data != null) {
            // Positive means home leads, for example home 120 and away 80 gives 40; both point
            // objects must be non-null or this throws.
            pointDiff = data.homePoint!!.points - data.awayPoint!!.points
        } else {
            pointDiff = 0
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: EventMessage) {
        val what = message.what
        when (what) {
            "EVENT_PK_POINT_UPDATE" -> {
                val data = message.payload as LiMeVideoPkPointUpdatedData
                updatePoints(data)
                refreshScores()
            }
            "EVENT_PK_MATCH_SUCCESS" -> {
                matchData = message.payload as LiMeVideoPkMatchSuccessData?
                pkActive = true
                // pkActive is already true here, so refreshScores sends the listener null points
                // and a new match starts level with pointDiff 0.
                updatePoints(null)
                refreshScores()
                pkListener?.onPkStart()
            }
            "EVENT_PK_END" -> {
                resetPk()
            }
            "EVENT_PK_PLAY_AGAIN_RTM" -> {
                // The payload is an account id in string form; a non-numeric string throws
                // NumberFormatException.
                val accountId = (message.payload as String).toInt()
                when {
                    // A home-host match pauses the listener and an away-host match starts it; any
                    // other id is ignored.
                    matchData?.homePlayer != null && accountId == matchData?.homePlayer!!.hostAccountId -> {
                        pkListener?.onPkPause()
                    }
                    matchData?.awayPlayer != null && accountId == matchData?.awayPlayer?.hostAccountId -> {
                        pkListener?.onPkStart()
                    }
                }
            }
            "EVENT_PK_RECEIVE_RUN_AWAY" -> {
                ToastUtil.show(TopApplication.instance.resources.getString(R.string.f_room_remind6))
                resetPk()
            }
            "EVENT_PK_TIME_UP" -> {
                val data = message.payload as LiMeVideoPKWinnerMsg?
                when {
                    // For example pointDiff 40 with home wins 2 gives home 3 and away 0; a tie at
                    // 0 leaves both counts unchanged.
                    pointDiff > 0 -> {
                        matchData?.homePlayer?.wins = matchData?.homePlayer?.wins!! + 1
                        matchData?.awayPlayer?.wins = 0
                    }
                    pointDiff < 0 -> {
                        matchData?.awayPlayer?.wins = matchData?.awayPlayer?.wins!! + 1
                        matchData?.homePlayer?.wins = 0
                    }
                }
                // The listener is resumed whatever the outcome.
                pkListener?.onPkResume()
            }
        }
    }
}
