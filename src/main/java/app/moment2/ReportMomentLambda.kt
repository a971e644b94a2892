/*
 * Callback run after a moment report succeeds: it shows message, records the moment id locally for
 * the account, notifies listeners and logs an analytics event.
 */
package app.moment2

import app.analytics.EventTracker2
import app.actions.UserSession
import app.download.ToastUtil
import com.blankj.utilcode.util.SPUtils
import event.bus.EventMessage
import event.bus.EventBusHelper

/**
 * The report set is stored in preferences named by account id plus USER_REPORT; it is copied into
 * a mutable set before the add, so a repeated id is kept once.
 */
class ReportMomentLambda(
    private val message: String,
    private val momentId: Int,
    private val isPrivate: Boolean
) : (String) -> Unit { override fun invoke(p1: String) { ToastUtil.show(message); val reportSet = SPUtils.getInstance("${UserSession.accountId()}USER_REPORT").getStringSet("MomentReportSet").toMutableSet(); reportSet.add(momentId.toString()); SPUtils.getInstance("${UserSession.accountId()}USER_REPORT").put("MomentReportSet", reportSet); EventBusHelper.post(EventMessage("EVENT_MOMENT_REPORT", momentId)); EventTracker2.trackEventWithFrom("click_report_moment", if (isPrivate) "private" else "public") } }
