/*
 * Serves two targets chosen by kind: for 0 it shows a refreshed ranking on the ranking fragment,
 * and for any other value it handles the server status reply on the launch activity. For the
 * activity it reports how long startup took to reach this reply, exits early on error code -12321,
 * and stores the version status and download address. It then moves on either directly or after an
 * attribution check through the activity's view model, and saves the app config. Null results are
 * ignored for both kinds.
 */
package app.callbacks

import app.actions.UserSession
import androidx.lifecycle.Observer
import app.chat.ChatEventLambda
import app.chat.ChatUpdateLambda
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uilib.act.QidongActivity
import com.cytalix.uilib.frag.PHB_PersonalFragment
import com.cytalix.uselib.bianjava.AppStatus
import com.cytalix.uselib.bianjava.RankNewInfo
import logging.Logger
import app.base.model.RequestResult
import jm.NetProperty
import crash.ErrorReporter
import startup.StartupClock
import app.viewmodel3.checkAttributionCoroutine
import kotlin.math.ceil

/**
 * kind 为 0 时刷新 PHB_PersonalFragment 的排行榜数据；
 * 其余情况处理 QidongActivity 收到的服务器状态与版本信息。
 */
class UpdateResultObserver(
    val target: Any,
    val kind: Int,
) : Observer<RequestResult<*>?> {
    override fun onChanged(updateResult: RequestResult<*>?) {
        updateResult ?: return
        when (kind) {
            0 -> {
                val fragment = target as PHB_PersonalFragment
                // Refresh ends whether or not the request succeeded; a failure keeps the current
                // ranking.
                fragment.binding.refreshLayout.finishRefresh(true)
                if (updateResult.success) {
                    // Missing data passes null rankInfo to showRankList.
                    fragment.showRankList((updateResult.data as RankNewInfo?)?.rankInfo)
                }
            }
            else -> {
                val activity = target as QidongActivity
                val netEndTime = System.currentTimeMillis()
                val cost =
                    ceil(((netEndTime - StartupClock.startTime) / 1000f).toDouble()).toFloat().toInt()
                activity.reportEvent(
                    "myserver_update_back",
                    cost.toString()
                )
                Logger.logWithTag("QidongActivity", "归因检测1  updateResult==  ${updateResult.success}")
                val success = updateResult.success
                // Checked before success, so this code stops handling even when success is true.
                if (updateResult.errorCode == -12321) {
                    activity.handleErrorCode(3)
                    return
                }
                if (success) {
                    // A success without data only sets nothing and does not continue.
                    val appStatus = updateResult.data as AppStatus?
                    appStatus?.also { appStatus ->
                        activity.versionStatus = appStatus.versionStatus
                        activity.downloadAddr = appStatus.downloadAddr ?: ""
                        // Status 4 continues at once, skipping the attribution check and the
                        // config update below.
                        if (appStatus.versionStatus == 4) {
                            activity.startNext(false)
                        } else {
                            // When the stored isNon flag is true, the activity continues without
                            // the attribution check.
                            if (SPUtils.getInstance("").getBoolean("isNon", false)) {
                                activity.startNext(false)
                            } else {
                                val viewModel = activity.mViewModel
                                // Starts the attribution check; its result and event callbacks are
                                // both bound to this view model with argument 1.
                                viewModel.launchRequest(
                                    { viewModel.checkAttributionCoroutine() },
                                    ChatUpdateLambda(viewModel, 1),
                                    ChatEventLambda(viewModel, 1)
                                )
                            }
                            // Runs after either non-4 path; a missing config is reported and the
                            // previous appConfig is kept.
                            appStatus.appConfigEntity?.also {
                                UserSession.appConfig = it
                            } ?: ErrorReporter.report(Exception(" mViewModel.updateResult getAppConfig is null"))
                        }
                    }

                } else {
                    // A failed status only logs here and does not call startNext.
                    Logger.log("服务器状态返回错误是否SH==${NetProperty.allToSh}-定时器减1")
                }
            }
        }
    }
}
