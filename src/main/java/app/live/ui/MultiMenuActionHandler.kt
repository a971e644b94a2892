/*
 * Runs the multi-beam menu actions by id against the fragment and shared singletons. Ids 1 and 3
 * dismiss the menu dialog before moving on to recharge or stream settings, while ids 2 and 5 keep
 * it open and refresh the state it shows. Ids 4, 5 and 6 check PP_SseDelegate.hasInterNet and show
 * the no-network tip instead of acting when offline. Ids outside 1 to 6 do nothing.
 */
package app.live.ui

import com.blankj.utilcode.util.SPUtils
import com.quadaria.lime_lib.R
import com.quadaria.lime_lib.dialog.LiMeStreamSettingsDialog
import com.quadaria.lime_lib.frag.LiMeMultiOpFragment
import com.cytalix.uselib.net.push.PP_SseDelegate
import event.bus.EventBusHelper
import event.bus.EventMessage
import logging.Logger
import jm.Tips
import app.actions.UserSession
import app.analytics.EventTracker2
import app.banner.MultiMenuEntity
import app.download.ToastUtil
import app.lime.MultiBeamDelegate
import app.rtc.DefaultRtcHandler

/**
 * 菜单操作处理
 * actionId 1: 充值按钮
 * actionId 2: 弹幕开关
 * actionId 3: 流设置
 * actionId 4: 隐藏主面板
 * actionId 5: 本地摄像头开关
 * actionId 6: 摄像头切换
 */
class MultiMenuActionHandler(private val fragment: LiMeMultiOpFragment) : (Int, Boolean) -> Unit {

    override fun invoke(actionId: Int, isActive: Boolean) {
        when (actionId) {
            1 -> {
                // 充值按钮
                fragment.menuDialog?.dismiss()
                fragment.refreshWheelView(false)
                EventTracker2.trackParameterEvent("recharge_button_click", "multi-beam", "from")
            }

            2 -> {
                // 弹幕开关
                val shouldShowCircular = !UserSession.isBroadcastOn()
                // The stored flag is the negation of isBroadcastOn() as read before the write, and
                // the bus event is posted only after the write.
                SPUtils.getInstance("YHManager").put("isShowCircular", shouldShowCircular)
                EventBusHelper.post(EventMessage("EVENT_GIFT_DANMU_OFF_ON", null))

                fragment.menuDialog?.let { dialog ->
                    val isOn = UserSession.isBroadcastOn()
                    dialog.menuAdapter?.items?.firstOrNull { (it as MultiMenuEntity).id == 2 }?.let {
                        (it as MultiMenuEntity).currentState = isOn
                    }
                    dialog.menuAdapter?.notifyDataSetChanged()
                }

                val message = if (UserSession.isBroadcastOn()) {
                    fragment.getString(R.string.broadcast_on)
                } else {
                    fragment.getString(R.string.broadcast_off)
                }
                ToastUtil.show(message)
            }

            3 -> {
                // 流设置
                fragment.menuDialog?.dismiss()
                // The settings dialog is created once and kept on the fragment. Later taps reuse
                // the same instance and call show only when it is not already showing.
                if (fragment.streamSettingsDialog == null) {
                    fragment.streamSettingsDialog = LiMeStreamSettingsDialog(fragment.requireContext())
                }
                if (fragment.streamSettingsDialog?.isShowing == false) {
                    fragment.streamSettingsDialog?.show()
                }
            }

            4 -> {
                // 隐藏主面板
                if (PP_SseDelegate.hasInterNet) {
                    MultiBeamDelegate.mainPanel?.hideAll()
                } else {
                    ToastUtil.show(Tips.tips_no_network)
                }
            }

            5 -> {
                // 本地摄像头开关
                if (PP_SseDelegate.hasInterNet) {
                    fragment.menuDialog?.let { dialog ->
                        val handler = DefaultRtcHandler.DEFAULT
                        handler.getEngineOrLog("toggleLocalCameraMute")?.let { engine ->
                            val ret = engine.muteLocalVideoStream(!handler.videoMuted)
                            Logger.log("关闭本地摄像头  ${!handler.videoMuted}  $ret")
                            if (ret == 0) {
                                handler.videoMuted = !handler.videoMuted
                                handler.secondaryListener?.onRemoteAudioMuted(handler.videoMuted)
                                handler.listener?.onRemoteAudioMuted(handler.videoMuted)
                            }
                        }
                        // Runs even when no engine was returned or the call failed, so the dialog
                        // always mirrors the flag's current value.
                        dialog.setCameraMuted(handler.videoMuted)
                    }
                } else {
                    ToastUtil.show(Tips.tips_no_network)
                }
            }

            6 -> {
                // 摄像头切换
                val handler = DefaultRtcHandler.DEFAULT
                // While local video is muted, switching cameras is skipped with no toast, even
                // when offline.
                if (!handler.videoMuted) {
                    if (PP_SseDelegate.hasInterNet) {
                        handler.toggleCamera()
                    } else {
                        ToastUtil.show(Tips.tips_no_network)
                    }
                }
            }
        }
    }
}
