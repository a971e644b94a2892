/*
 * When the translation text is not shown, a tap puts the translate icon into its translating state
 * and passes the message and icon to the adapter's onDetailClick. Taps while it is visible do
 * nothing.
 */
package app.chat.message

import android.view.View
import app.conversation.RoomMessage
import com.cytalix.imlib.databinding.ItemMessageActivityBinding

/**
 * 翻译点击监听器
 * 处理消息翻译的点击事件
 */
class TranslateClickListener(
    val childBinding: ItemMessageActivityBinding,
    val owner: MessageAdapter,
    val message: RoomMessage
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (!childBinding.tvContentTrans.isShown) {
            childBinding.ivTrans.showTranslating()
            owner.onDetailClick.invoke(message, childBinding.ivTrans)
        }
    }
}
