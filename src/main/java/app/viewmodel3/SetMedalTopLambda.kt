/*
 * Success callback that ignores its String argument and reports a medal's new top state to the
 * view model and over the event bus.
 */
package app.viewmodel3

import app.base.model.success
import app.medal.MedalTopEvent
import event.bus.EventBusHelper
import event.bus.EventMessage

/**
 * 设置勋章顶置回调：更新 blockResultLiveData 状态并发送 EVENT_SET_MEDAL_TOP 事件。
 * 捕获 [owner]、本次顶置状态 [isTop]、勋章 [medalId]。
 */
internal class SetMedalTopLambda(
    private val owner: PersonDetailViewModel,
    private val isTop: Boolean,
    private val medalId: Int,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        // The state is encoded as 1 for top and 2 otherwise, so isTop=false posts success(2).
        owner.blockResultLiveData.setValue(
            success(
                if (isTop) 1 else 2,
            )
        )
        val entity = MedalTopEvent(medalId, isTop)
        EventBusHelper.post(EventMessage("EVENT_SET_MEDAL_TOP", entity))
    }
}
