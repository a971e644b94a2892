/*
 * Shows a discount offer for one product configuration and closes itself when a call-time
 * countdown reaches zero. setupContent fills the price views from the session's product list. show
 * logs a purchase impression and subscribes to the event bus, and onDismiss unsubscribes and
 * resets the timer text, so onEvent only receives events while the dialog is showing.
 */
package com.cytalix.agoralib.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Paint
import android.view.View
import app.actions.UserSession
import app.analytics.EventTracker2
import app.callbacks.DialogActionListener
import app.callbacks.DismissClickListener
import app.rtc.session.CameraStatusHelper
import com.cytalix.agoralib.databinding.DlDialogDiscountBinding
import com.cytalix.uselib.dialog.ViewBindingDialog
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DLDiscountDialog(
    context: Context,
    val rechargeAction: View.OnClickListener,
) :
    ViewBindingDialog<DlDialogDiscountBinding>(context) {
    companion object {
        /**
         * Threshold for the countdown in onEvent: a remaining time at or below it dismisses the
         * dialog.
         */
        const val defaultCode = 0
    }

    override fun setupContent() {
        val binding = viewBinding
        val configBean =
            UserSession.getProductConfigs()?.firstOrNull { it.productId == "lzlz_qifei_9" }
        // With no matching product, the views keep their layout text and neither the recharge nor
        // the close button gets a listener.
        if (configBean != null) {
            binding.tvCoins.text =
                "${configBean.baseCount + configBean.extraCount}coins"
            binding.tvNewPrice.text = "$" + configBean.priceUSD
            binding.tvOldPrice.text ="$9.99"

            binding.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            binding.clRecharge.setOnClickListener(DialogActionListener(this, 3))
            binding.ivClose.setOnClickListener(DismissClickListener(this, 2))

        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        EventBusHelper.unregister(this)
        viewBinding.tvTime.text="---"
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // The payload is cast to Int; a payload of 3 shows "3", while 0 or any negative value also
        // closes the dialog.
        if (event.what == "EVENT_HUNTCALL_TIME") {
            val time = event.payload as Int
            viewBinding.tvTime.text=time.toString()
            if (time <= defaultCode) {
                dismiss()
            }
        }
    }

    override fun show() {
        super.show()
        // callType 1 is logged as "hunting"; any other value, including missing call data, is
        // logged as "private".
        EventTracker2.trackShowPurchase(if (CameraStatusHelper.enterPriChaData?.callType == 1) "hunting" else "private")
        EventBusHelper.register(this)
    }
}
