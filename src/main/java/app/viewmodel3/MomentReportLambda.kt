/*
 * Handles a successful moment report. It shows a toast, adds the moment id to a stored set of
 * reported moments, broadcasts the report and logs whether the moment was private or public.
 */
package app.viewmodel3

import app.actions.UserSession
import app.analytics.EventTracker2
import app.download.ToastUtil
import com.blankj.utilcode.util.SPUtils
import event.bus.EventMessage

class MomentReportLambda(
    private val reportSource: String,
    private val momentId: Int,
    private val isPrivate: Boolean
) : (String) -> Unit {

    override fun invoke(it: String) {

        ToastUtil.show(reportSource)

        // The preferences file is named after the account id plus USER_REPORT, so each account
        // keeps its own set.
        val defaultMV = SPUtils.getInstance(UserSession.accountId().toString() + "USER_REPORT")

        val set = defaultMV.getStringSet("MomentReportSet")

        val newSet = set.toMutableSet().apply {
            add(momentId.toString())
        }

        defaultMV.put("MomentReportSet", newSet)

        event.bus.EventBusHelper.post(EventMessage("EVENT_MOMENT_REPORT", momentId))

        EventTracker2.trackEventWithFrom("click_report_moment", if (isPrivate) "private" else "public")

    }

}
