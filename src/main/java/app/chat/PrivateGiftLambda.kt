package app.chat

import androidx.core.view.m_2
import app.base.model.BaseViewModel
import com.cytalix.uselib.bianjava.PrivateGiftEntity
import kotlin.jvm.internal.Lambda

class PrivateGiftLambda(val viewModel: MessageChatFragmentVM, val showBagToast: Boolean) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val giftResponse = p1 as PrivateGiftEntity?
        viewModel.privateGift.j(BaseViewModel.success(giftResponse))
        // The bag event is posted after the success result, and only when showBagToast is set.
        if (showBagToast) {
            m_2.a("EVENT_SEND_BAG_GIFT_SUCCESS")
        }
    }
}
