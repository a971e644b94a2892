/*
 * Shows a turn table bean on the secondary room callback, if one is set.
 */
package app.lime

import com.cytalix.uselib.bianjava.TurnTableBean

fun PushTurnTableBean(bean: TurnTableBean) {
    LiMeVideoDelegate.secondaryRoomCallback?.showTurnTable(bean)
}
