package common

import app.lime.MuteMemberHandler
import com.cytalix.uselib.bianjava.video.MuteMemberRsp

/**
 * A room request's success callback; kind picks what the result is: 2 is the room's list of muted
 * members, handed to MuteMemberHandler (which updates RtmManager2's muted members for the room on
 * screen). target is the object that asked (kept for the other kinds).
 */
class ResultCallback(private val target: Any?, private val kind: Int) : (MuteMemberRsp) -> Unit {
    override fun invoke(p1: MuteMemberRsp) {
        when (kind) {
            2 -> MuteMemberHandler.invoke(p1)
            else -> logging.Logger.log("ResultCallback: kind $kind from $target not handled")
        }
    }
}
