package app.lime

import android.util.Log

import app.download.ErrorCodeTips

import com.quadaria.lime_lib.LiMeDelegate
import com.cytalix.uselib.bianjava.PP_EnterPriChaData
import com.cytalix.uselib.bianjava.multi.LiMeAnchorPutOffMicMsg
import com.cytalix.uselib.bianjava.multi.LiMeAnchorPutOnMicMsg
import com.cytalix.uselib.bianjava.multi.LiMeBossPutOffMicMsg
import com.cytalix.uselib.bianjava.multi.LiMeBossPutOnMicMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchor
import com.cytalix.uselib.bianjava.multi.LiMeMultiAnchorMicTimeUpdateMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiBanTextMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiBossBillingMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiData
import com.cytalix.uselib.bianjava.multi.LiMeMultiHostBanMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiMemberUpdateMsg
import com.cytalix.uselib.bianjava.multi.LiMeMultiPerfectMatchData
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextData
import com.cytalix.uselib.bianjava.multi.LiMeMultiTextMsg
import com.cytalix.uselib.bianjava.multi.LimeMultiWarnMsg
import com.cytalix.uselib.bianjava.multi.MultiPlayerChatRoomGoal

import jm.Tips

import base.BaseEventHandler

import logging.Logger

import org.greenrobot.eventbus.Subscribe

import event.bus.CodedMessage
import event.bus.EventMessage

import app.actions.UserSession

import app.rtc.DefaultRtcHandler

import tracking.EventTimer
import app.analytics.EventTracker

import app.download.ToastUtil

import org.greenrobot.eventbus.ThreadMode

/**
 * Handles multi-chat room (beam) events posted on the event bus.
 */
object MultiBeamEventHandler : BaseEventHandler() {
    /**
     * Subscribed on the main thread, since every branch touches panel or fragment views. Events
     * whose "what" is not listed fall through with no effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msgEvent: EventMessage) {
        when (msgEvent.what) {
            "EVENT_APPLY_TO_BE_BOSS" -> {
                // Payload must be a non-null CodedMessage. A null or any other type throws on this
                // cast. Later cases that use "as CodedMessage?" return quietly instead.
                val codedMsg = msgEvent.payload as CodedMessage
                val code = codedMsg.code
                if (code != 0) {
                    ErrorCodeTips.show(code)
                }
            }
            "EVENT_BOSS_PUT_ON_MIC" -> {
                val codedMsg2 = msgEvent.payload as CodedMessage
                // Non-zero codes end handling silently. Only the apply-to-be-boss case above
                // reports the code.
                if (codedMsg2.code != 0) return
                MultiBeamDelegate.comboCount
                val putOnMsg = codedMsg2.payload as LiMeBossPutOnMicMsg?
                val boss = if (putOnMsg != null) putOnMsg.boss else null
                Logger.log("onBossPutOnMic-- boss=$boss")
                val roomId = (MultiBeamDelegate.mainPanel?.multiData ?: MultiBeamApi.container.currentRoom)?.roomId
                // Nullable ids are compared, so a missing panel together with a missing message
                // counts as the same room. In that case showBoss runs with a null boss on
                // whichever views exist.
                if (roomId == (if (putOnMsg != null) putOnMsg.roomId else null)) {
                    if (MultiBeamDelegate.mainPanel != null) {
                        MultiBeamDelegate.mainPanel!!.showBoss(boss)
                    }
                    if (MultiBeamDelegate.fragment != null) {
                        MultiBeamDelegate.fragment!!.showBoss(boss)
                    }
                    manager.LiMeMultiManager.multiView?.setBossSeat(boss)
                    MultiBeamDelegate.opView?.setBossSeat(boss)
                    // Only the account that became boss goes on. It sets the boss flags and
                    // notifies LiMeDelegate before closing both views, then syncs the session
                    // state after they are closed.
                    if (boss != null && boss.bossAccountId == UserSession.accountId()) {
                        MultiBeamDelegate.pendingBossPutOff = true
                        UserSession.isBoss = true
                        LiMeDelegate.onMultiBeingBossChange()
                        MultiBeamDelegate.opView?.changeToBossState()
                        if (MultiBeamDelegate.mainPanel != null) {
                            MultiBeamDelegate.mainPanel!!.finish()
                        }
                        if (MultiBeamDelegate.fragment != null) {
                            MultiBeamDelegate.fragment!!.finish()
                        }
                        UserSession.syncState(UserSession.state)
                        // The tracking event is flushed immediately. The boss timer starts after
                        // that, at the moment the role changes.
                        EventTracker.logEvent2("Be Boss")
                        EventTracker.flush()
                        EventTimer.start("time_for_boss_in_multibeam")
                        // Maps the pending mute flags to a label. Audio muted with video live
                        // gives "only_camera_on", video muted with audio live gives
                        // "only_microphone_on", both muted gives "nothingon", and neither muted
                        // gives "both_on".
                        val deviceState = if (DefaultRtcHandler.DEFAULT!!.pendingAudioMute || DefaultRtcHandler.DEFAULT!!.pendingVideoMute) {
                            if (DefaultRtcHandler.DEFAULT!!.pendingAudioMute && !DefaultRtcHandler.DEFAULT!!.pendingVideoMute) {
                                "only_camera_on"
                            } else if (!DefaultRtcHandler.DEFAULT!!.pendingAudioMute && DefaultRtcHandler.DEFAULT!!.pendingVideoMute) {
                                "only_microphone_on"
                            } else "nothingon"
                        } else "both_on"
                        // The same label is sent as both the event's first and fourth argument.
                        JsonEventSender.sendJsonEvent(deviceState, "boss_type", "boss_type", deviceState, "confirm_button_in_boss_click")
                    }
                }
            }
            "EVENT_BOSS_PUT_OFF_MIC" -> {
                val codedMsg3 = msgEvent.payload as CodedMessage
                if (codedMsg3.code != 0) return
                MultiBeamDelegate.comboCount
                // Null handling of the message is left to onBossPutOffMic. There is no room or
                // account check here, unlike the forced put-off case.
                MultiBeamDelegate.onBossPutOffMic(codedMsg3.payload as LiMeBossPutOffMicMsg?)
            }
            "EVENT_HOST_BAN_ANCHOR_BOSS" -> {
                val codedMsg4 = msgEvent.payload as CodedMessage
                if (codedMsg4.code != 0) return
                MultiBeamDelegate.comboCount
                val banMsg = codedMsg4.payload as LiMeMultiHostBanMsg?
                Logger.log("onHostBanAnchorBoss-- $banMsg")
                val multiData3 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                // Refreshing turns on only when the ban targets the current account in the open
                // room. Bans aimed at other users are logged and otherwise ignored.
                if (multiData3 != null && banMsg != null && multiData3.roomId == banMsg.roomId && banMsg.accountId == UserSession.accountId() && MultiBeamDelegate.mainPanel != null) {
                    MultiBeamDelegate.mainPanel!!.setRefreshing(true)
                }
            }
            "EVENT_HOST_UNBAN_ANCHOR_BOSS" -> {
                val codedMsg5 = msgEvent.payload as CodedMessage
                if (codedMsg5.code != 0) return
                MultiBeamDelegate.comboCount
                val unBanMsg = codedMsg5.payload as LiMeMultiHostBanMsg?
                Logger.log("onHostUnBanAnchorBoss-- $unBanMsg")
                val multiData4 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                // Mirrors the ban case: only the current account in the open room has refreshing
                // turned off.
                if (multiData4 != null && unBanMsg != null && multiData4.roomId == unBanMsg.roomId && unBanMsg.accountId == UserSession.accountId() && MultiBeamDelegate.mainPanel != null) {
                    MultiBeamDelegate.mainPanel!!.setRefreshing(false)
                }
            }
            "EVENT_FORCE_BOSS_PUT_OFF_MIC" -> {
                val codedMsg6 = msgEvent.payload as CodedMessage
                if (codedMsg6.code != 0) return
                MultiBeamDelegate.comboCount
                val offMsg3 = codedMsg6.payload as LiMeBossPutOffMicMsg?
                Logger.log("onForceBossPutOffMic-- $offMsg3")
                val multiData5 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                if (multiData5 != null && offMsg3 != null && multiData5.roomId == offMsg3.roomId) {
                    // The put-off runs for any boss in the open room. The kick tip appears only
                    // when the removed boss is the current account.
                    MultiBeamDelegate.onBossPutOffMic(offMsg3)
                    if (offMsg3.bossAccountId == UserSession.accountId()) {
                        ToastUtil.show(Tips.getBeen_kick())
                    }
                }
            }
            "EVENT_ANCHOR_ON_MIC_TIME_UP" -> {
                val codedMsg7 = msgEvent.payload as CodedMessage
                if (codedMsg7.code != 0) return
                MultiBeamDelegate.comboCount
                val anchorPutOffMicMsg = codedMsg7.payload as LiMeAnchorPutOffMicMsg?
                Logger.log("onAnchorOnMicTimeUp-- anchor=$anchorPutOffMicMsg")
                val multiData6 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                if (multiData6 != null && anchorPutOffMicMsg != null && multiData6.roomId == anchorPutOffMicMsg.roomId && MultiBeamDelegate.mainPanel != null) {
                    // The time-up message carries no anchor object, so one is built from the seat
                    // number and the anchor account id.
                    MultiBeamDelegate.mainPanel!!.updateMicTimeAnchor(LiMeMultiAnchor(anchorPutOffMicMsg.seatNumber, anchorPutOffMicMsg.anchorAccountId))
                }
            }
            "EVENT_ANCHOR_PUT_ON_MIC" -> {
                val codedMsg8 = msgEvent.payload as CodedMessage
                if (codedMsg8.code != 0) return
                MultiBeamDelegate.comboCount
                val anchorPutOnMicMsg = codedMsg8.payload as LiMeAnchorPutOnMicMsg?
                Logger.log("onAnchorPutOnMic-- $anchorPutOnMicMsg")
                val multiData7 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                if (multiData7 != null && anchorPutOnMicMsg != null && multiData7.roomId == anchorPutOnMicMsg.roomId && MultiBeamDelegate.mainPanel != null) {
                    // Put-on messages already carry a LiMeMultiAnchor and pass it through
                    // unchanged.
                    MultiBeamDelegate.mainPanel!!.updateMicTimeAnchor(anchorPutOnMicMsg.anchor)
                }
            }
            "EVENT_ANCHOR_PUT_OFF_MIC" -> {
                val codedMsg9 = msgEvent.payload as CodedMessage
                if (codedMsg9.code != 0) return
                MultiBeamDelegate.comboCount
                val anchorPutOffMicMsg2 = codedMsg9.payload as LiMeAnchorPutOffMicMsg?
                Logger.log("onAnchorPutOffMic-- $anchorPutOffMicMsg2")
                val multiData8 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                if (multiData8 != null && anchorPutOffMicMsg2 != null && multiData8.roomId == anchorPutOffMicMsg2.roomId && MultiBeamDelegate.mainPanel != null) {
                    // Same handling as time-up: the anchor is rebuilt from seat number and account
                    // id.
                    MultiBeamDelegate.mainPanel!!.updateMicTimeAnchor(LiMeMultiAnchor(anchorPutOffMicMsg2.seatNumber, anchorPutOffMicMsg2.anchorAccountId))
                }
            }
            "EVENT_BOSS_BILLING" -> {
                val codedMsg10 = msgEvent.payload as CodedMessage
                if (codedMsg10.code != 0) return
                val billingMsg = codedMsg10.payload as LiMeMultiBossBillingMsg?
                val levelDetails = UserSession.getPersonData()?.userLevelDetails
                if (levelDetails != null) {
                    // Each field reads the level details again and skips it when absent. A null
                    // message resets every numeric field to 0 and clears levelUp.
                    levelDetails.setCurrentLevel(if (billingMsg != null) billingMsg.userLevel else 0)
                }
                val levelDetails2 = UserSession.getPersonData()?.userLevelDetails
                if (levelDetails2 != null) {
                    levelDetails2.setCurrentLevelExp(if (billingMsg != null) billingMsg.currentLevelExp else 0)
                }
                val levelDetails3 = UserSession.getPersonData()?.userLevelDetails
                if (levelDetails3 != null) {
                    levelDetails3.setCurrentAreaId(if (billingMsg != null) billingMsg.currentAreaId else 0)
                }
                val levelDetails4 = UserSession.getPersonData()?.userLevelDetails
                if (levelDetails4 != null) {
                    levelDetails4.setCurrentUserExp(if (billingMsg != null) billingMsg.currentUserExp else 0)
                }
                val levelDetails5 = UserSession.getPersonData()?.userLevelDetails
                if (levelDetails5 != null) {
                    levelDetails5.setNextLevel(if (billingMsg != null) billingMsg.nextLevel else 0)
                }
                val levelDetails6 = UserSession.getPersonData()?.userLevelDetails
                if (levelDetails6 != null) {
                    levelDetails6.setNextLevelExp(if (billingMsg != null) billingMsg.nextLevelExp else 0)
                }
                val levelDetails7 = UserSession.getPersonData()?.userLevelDetails
                if (levelDetails7 != null) {
                    levelDetails7.setLevelUpExp(if (billingMsg != null) billingMsg.levelUpExp else 0)
                }
                val levelDetails8 = UserSession.getPersonData()?.userLevelDetails
                if (levelDetails8 != null) {
                    levelDetails8.setLevelUpExpPercent(if (billingMsg != null) billingMsg.levelUpExpPercent else 0)
                }
                val levelDetails9 = UserSession.getPersonData()?.userLevelDetails
                if (levelDetails9 != null) {
                    levelDetails9.setLevelUp(billingMsg != null && billingMsg.isLevelUp)
                }
                MultiBeamDelegate.comboCount
                Logger.log("onBossBilling-- $billingMsg")
                // The diamond balance is only replaced when a message arrived. A null message
                // leaves it unchanged, unlike the level fields above.
                if (billingMsg != null) {
                    UserSession.setDiamond(billingMsg.leftDiamond)
                }
            }
            "EVENT_REMIND_BOSS_RECHARGE" -> {
                val codedMsg11 = msgEvent.payload as CodedMessage
                if (codedMsg11.code != 0) return
                MultiBeamDelegate.comboCount
                if (MultiBeamDelegate.fragment != null) {
                    // Any code other than 0 is dropped. On success the fragment clears its panels
                    // when it exists.
                    MultiBeamDelegate.fragment!!.clearPanels()
                }
            }
            "EVENT_ANCHOR_ON_MIC_TIME_UPDATE" -> {
                // Unlike the earlier cases, a null payload returns here without throwing.
                val codedMsg12 = msgEvent.payload as CodedMessage? ?: return
                if (codedMsg12.code != 0) return
                MultiBeamDelegate.comboCount
                val updateMsg = codedMsg12.payload as LiMeMultiAnchorMicTimeUpdateMsg?
                Logger.log("onAnchorOnMicTimeUpdate-- $updateMsg")
                if (updateMsg != null) {
                    val multiData9 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                    // Mic time is applied only to the panel showing the same room.
                    if (multiData9 != null && multiData9.roomId == updateMsg.roomId && MultiBeamDelegate.mainPanel != null) {
                        MultiBeamDelegate.mainPanel!!.updateMicTime(updateMsg)
                    }
                }
            }
            "EVENT_UPDATE_ROOMGOL" -> {
                val codedMsg13 = msgEvent.payload as CodedMessage? ?: return
                if (codedMsg13.code != 0) return
                MultiBeamDelegate.comboCount
                val goal = codedMsg13.payload as MultiPlayerChatRoomGoal?
                val multiData10 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                // Same nullable id comparison as the boss case. With no panel and no goal the ids
                // still match, and only the fragment check guards the call.
                if ((if (multiData10 != null) multiData10.roomId else null) == (if (goal != null) goal.roomId else null) && MultiBeamDelegate.fragment != null) {
                    MultiBeamDelegate.fragment!!.showGoal(goal)
                }
            }
            "EVENT_DONE_ROOMGOL" -> {
                val codedMsg14 = msgEvent.payload as CodedMessage? ?: return
                if (codedMsg14.code != 0) return
                MultiBeamDelegate.comboCount
                val doneGoal = codedMsg14.payload as MultiPlayerChatRoomGoal?
                val multiData11 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                // Same nullable id comparison. onGoalDone can receive a null goal when both ids
                // are null.
                if ((if (multiData11 != null) multiData11.roomId else null) == (if (doneGoal != null) doneGoal.roomId else null) && MultiBeamDelegate.mainPanel != null) {
                    MultiBeamDelegate.mainPanel!!.onGoalDone(doneGoal)
                }
            }
            "EVENT_RECIVE_HOST_WARN" -> {
                val codedMsg15 = msgEvent.payload as CodedMessage? ?: return
                if (codedMsg15.code != 0) return
                MultiBeamDelegate.comboCount
                val warnMsg = codedMsg15.payload as LimeMultiWarnMsg?
                val multiData12 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                if ((if (multiData12 != null) multiData12.roomId else null) == (if (warnMsg != null) warnMsg.roomId else null)) {
                    MultiBeamDelegate.comboCount
                }
            }
        }
    }

    /**
     * This second subscriber gets the same EventMessage stream. Each handler only reacts to its
     * own "what" values, so one event is handled by at most one of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageOpEvent(msgEvent: EventMessage) {
        when (msgEvent.what) {
            "EVENT_HOST_EDIT_ROOM" -> {
                val codedMsg = msgEvent.payload as CodedMessage? ?: return
                if (codedMsg.code != 0) return
                MultiBeamDelegate.comboCount
                val editMsg = codedMsg.payload as LiMeMultiData?
                val multiData = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                // The room edit is applied only when it matches the open room. Both the fragment
                // and the panel get the same data.
                if (multiData != null && editMsg != null && multiData.roomId == editMsg.roomId) {
                    if (MultiBeamDelegate.fragment != null) {
                        MultiBeamDelegate.fragment!!.updateMultiData(editMsg)
                    }
                    if (MultiBeamDelegate.mainPanel != null) {
                        MultiBeamDelegate.mainPanel!!.updateMultiData(editMsg)
                    }
                }
            }
            "EVENT_MULTI_BAN_TEXT_MSG" -> {
                val codedMsg2 = msgEvent.payload as CodedMessage? ?: return
                if (codedMsg2.code != 0) return
                MultiBeamDelegate.comboCount
                // This cast is non-null, so a CodedMessage with a null payload throws here instead
                // of being skipped.
                val textMsg = codedMsg2.payload as LiMeMultiBanTextMsg
                // The room id is recorded for the current account only. It is not checked against
                // the open room, and repeated bans add the id again as far as pendingIds allows.
                if (textMsg.accountId == UserSession.accountId()) {
                    MultiBeamDelegate.pendingIds.add(textMsg.roomId)
                }
            }
            "EVENT_MULTI_MEMBER_UPDATE" -> {
                val codedMsg3 = msgEvent.payload as CodedMessage? ?: return
                if (codedMsg3.code != 0) return
                MultiBeamDelegate.comboCount
                val memberMsg = codedMsg3.payload as LiMeMultiMemberUpdateMsg?
                val multiData2 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                // Members are only updated for the open room, and only when the fragment exists.
                if (multiData2 != null && memberMsg != null && multiData2.roomId == memberMsg.roomId && MultiBeamDelegate.fragment != null) {
                    MultiBeamDelegate.fragment!!.updateMembers(memberMsg)
                }
            }
            "EVENT_MULTI_TAKE_ANCHOR" -> {
                // A null CodedMessage is ignored. Unlike the other cases, non-zero codes are still
                // handled in the branch below.
                val codedMsg4 = msgEvent.payload as CodedMessage?
                if (codedMsg4 != null) {
                    val code = codedMsg4.code
                    if (code == 0) {
                        MultiBeamDelegate.comboCount
                        // Every outcome calls onTakeAnchor. Success passes the payload, which may
                        // be null.
                        MultiBeamDelegate.onTakeAnchor(codedMsg4.payload as PP_EnterPriChaData?)
                    } else {
                        MultiBeamDelegate.comboCount
                        // On failure a placeholder with room id -1 is passed instead of the server
                        // payload. Code -17 gets its own tip, and other codes go to r1.c.
                        val emptyData = PP_EnterPriChaData()
                        emptyData.setRoomId(-1)
                        MultiBeamDelegate.onTakeAnchor(emptyData)
                        if (code == -17) {
                            ToastUtil.show(Tips.e_anchor_not_in_mic)
                        } else {
                            ErrorCodeTips.show(code)
                        }
                    }
                }
            }
            "EVENT_MULTI_PERFECT_MATCH" -> {
                val codedMsg5 = msgEvent.payload as CodedMessage? ?: return
                if (codedMsg5.code != 0) return
                MultiBeamDelegate.comboCount
                val matchData = codedMsg5.payload as LiMeMultiPerfectMatchData?
                Logger.log("onPerfectMatch-- $matchData")
                val multiData4 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                // Same nullable id comparison, so showPerfectMatch can receive null when neither
                // side has an id.
                if ((if (multiData4 != null) multiData4.roomId else null) == (if (matchData != null) matchData.roomId else null) && MultiBeamDelegate.fragment != null) {
                    MultiBeamDelegate.fragment!!.showPerfectMatch(matchData)
                }
            }
            "EVENT_RECEIVE_TEXT_MSG" -> {
                val codedMsg6 = msgEvent.payload as CodedMessage? ?: return
                if (codedMsg6.code != 0) return
                MultiBeamDelegate.comboCount
                val receivedMsg = codedMsg6.payload as LiMeMultiTextMsg?
                try {
                    val multiData5 = if (MultiBeamDelegate.mainPanel != null) MultiBeamDelegate.mainPanel!!.multiData else null
                    if (multiData5 != null) {
                        // A null message or one from another room is logged and dropped. Nothing
                        // is shown when no panel is open.
                        if (receivedMsg == null || multiData5.roomId != receivedMsg.roomId) {
                            Log.e("ReturnWrongRoom", "curr:" + multiData5.roomId + "_______send:" + (if (receivedMsg != null) receivedMsg.roomId else null) + "\n" + (if (receivedMsg != null) receivedMsg.content else null))
                            return
                        }
                        // Content is parsed as JSON into LiMeMultiTextData. Any failure here or in
                        // display is caught below and only printed, so one bad message never stops
                        // later ones.
                        val textData = MultiBeamDelegate.gson.fromJson(receivedMsg.content, LiMeMultiTextData::class.java)
                        // Messages from other accounts are always shown on the fragment when it
                        // exists.
                        if (textData.getSendId() != UserSession.getAccountId()) {
                            if (MultiBeamDelegate.fragment != null) {
                                MultiBeamDelegate.fragment!!.showText(textData)
                            }
                        } else if (textData.getType() == 2 && textData.isBlindBox()) {
                            // Own messages are only shown when they are blind-box messages of type 2
                            if (MultiBeamDelegate.fragment != null) {
                                MultiBeamDelegate.fragment!!.showText(textData)
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
