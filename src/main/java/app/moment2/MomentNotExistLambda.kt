package app.moment2

import app.download.ToastUtil
import event.bus.EventMessage
import li.c_2

/**
 * Ignores the callback's string, shows message, then passes EVENT_MOMENT_NOT_EXIST with momentId
 * to c_2.
 */
class MomentNotExistLambda(
    private val message: String,
    private val momentId: Int
) : (String) -> Unit { override fun invoke(p1: String) { ToastUtil.show(message); c_2.b().f(EventMessage("EVENT_MOMENT_NOT_EXIST", momentId)) } }
