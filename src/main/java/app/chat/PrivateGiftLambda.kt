/*
 * Publishes a private gift response to the view model's privateGift LiveData as a success result,
 * even when the response is null. When showBagToast is set, it also posts
 * EVENT_SEND_BAG_GIFT_SUCCESS.
 */
package app.chat

import event.bus.EventBusHelper
import event.bus.EventMessage
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.PrivateGiftEntity
import kotlin.jvm.internal.Lambda

class PrivateGiftLambda(val viewModel: MessageChatFragmentVM, val showBagToast: Boolean) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val giftResponse = p1 as PrivateGiftEntity?
        viewModel.privateGift.setValue(app.base.model.RequestResult(true, giftResponse) as app.base.model.RequestResult<PrivateGiftEntity>)
        if (showBagToast) {
            EventBusHelper.post(EventMessage("EVENT_SEND_BAG_GIFT_SUCCESS"))
        }
    }
}
