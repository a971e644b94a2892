package app.moment2

import app.download.ToastUtil
import event.bus.EventMessage
import event.bus.EventBusHelper

/**
 * Ignores the callback's string, shows message, then posts EVENT_MOMENT_NOT_EXIST with momentId
 * on the event bus.
 */
class MomentNotExistLambda(
    private val message: String,
    private val momentId: Int
) : (String) -> Unit { override fun invoke(p1: String) { ToastUtil.show(message); EventBusHelper.post(EventMessage("EVENT_MOMENT_NOT_EXIST", momentId)) } }
