/*
 * A dialog that offers to unlock a paid moment in exchange for a gift priced in coins.
 * setupContent builds the cost line as a chain of spans, shows the wallet balance and sets the
 * button label by comparing balance with the gift price. The unlock button's clicks go to a
 * SelectionClickListener given this dialog and 2. While shown, the dialog refreshes balance and
 * label on coin-change events and closes itself when the bus reports its own moment unlocked. show
 * binds the loading controller to the dialog's scope, and onDismiss clears it.
 */
package com.dradabex.moment_lib.dailog

import android.content.Context
import android.content.DialogInterface
import android.text.style.AbsoluteSizeSpan
import app.actions.UserSession
import app.listeners.SelectionClickListener
import app.loading.LoadingController
import app.ui.setDebouncedClickListener
import com.blankj.utilcode.util.SizeUtils
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.MomentEntity
import com.cytalix.uselib.bianjava.MomentPaidContentEntity
import com.cytalix.uselib.dialog.BaseBindingDialog
import com.dradabex.moment_lib.databinding.DialogPaidMomentUnlockBinding
import event.bus.EventBusHelper
import event.bus.EventMessage
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import span.ImageSpanBuilder
import span.SpanUtils2

class PaidMomentUnlockDialog(
    context: Context,
    val momentId: Int,
    val feedPosition: Int,
    private val paidContentEntity: MomentPaidContentEntity,
    val subtitle: String? = null,
    private val from: String = "",
) : BaseBindingDialog<DialogPaidMomentUnlockBinding>(context) {

    /**
     * The controller is created lazily on first use, which is the bindScope call in show().
     */
    val viewModel by lazy { LoadingController() }

    /** The paid content being unlocked, under the name the unlock reward step reads it by. */
    val paidContent: MomentPaidContentEntity get() = paidContentEntity

    /** Where the dialog was opened from, as reported with the unlock. */
    val source: String get() = from

    override fun setupContent() {
        if (contentInflated) {
            // Cost line: label, gift icon, gift price and coin icon.
            val costsText = context.getString(R.string.costs_str)
            // A missing gift icon becomes an empty string instead of null.
            val giftIcon = paidContentEntity.giftIcon ?: ""
            // Each append call returns new text built on the previous one, giving label, gift
            // icon, " (price ", coin icon and ")", e.g. "Costs [gift] (50 [coin])".
            val withCosts = SpanUtils2.appendSpan("", costsText, AbsoluteSizeSpan(SizeUtils.dp2px(13f)))
            val withCostsSpace = SpanUtils2.appendText(withCosts, " ")
            // The literal "giftIcon" text is the run the image span covers; "coinIcon" below works
            // the same way.
            val withGiftIcon = SpanUtils2.appendSpan(withCostsSpace, "giftIcon", ImageSpanBuilder(viewBinding.tvGiftInfo, giftIcon).apply {
                setSize(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f))
                align = ImageSpanBuilder.ImageAlign.CENTER
            })
            val withPrice = SpanUtils2.appendText(withGiftIcon, " (" + paidContentEntity.giftPrice + " ")
            val withCoinIcon = SpanUtils2.appendSpan(withPrice, "coinIcon", ImageSpanBuilder(viewBinding.tvGiftInfo, R.drawable.icon_coin).apply {
                setSize(SizeUtils.dp2px(12f), SizeUtils.dp2px(12f))
                align = ImageSpanBuilder.ImageAlign.CENTER
            })
            val giftInfo = SpanUtils2.appendText(withCoinIcon, ")")
            viewBinding.tvGiftInfo.text = giftInfo
        }
        updateWallet()
        updateUnlockButton()
        viewBinding.root.setDebouncedClickListener { dismiss() }
        viewBinding.ivClose.setDebouncedClickListener { dismiss() }
        viewBinding.tvUnlock.setDebouncedClickListener(SelectionClickListener(this, 2))
    }

    private fun updateUnlockButton() {
        val balance = UserSession.coinBalance()
        // With a balance of 30 and a price of 50 the button reads recharge; a balance equal to the
        // price already shows unlock.
        if (balance < paidContentEntity.giftPrice) {
            viewBinding.tvUnlock.text = context.getString(R.string.recharge)
        } else {
            viewBinding.tvUnlock.text = context.getString(R.string.unlock_str)
        }
    }

    private fun updateWallet() {
        val walletContent = context.getString(R.string.sfmd_wallet, UserSession.coinBalance())
        // The string is formatted either way, but it is only assigned once the views are inflated.
        if (contentInflated) {
            viewBinding.tvWallet.text = walletContent
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onHandleEvent(event: EventMessage) {
        when (event.what) {
            "EVENT_COIN_CHANGE" -> {
                updateWallet()
                updateUnlockButton()
            }
            "EVENT_PAID_MOMENT_UNLOCKED" -> {
                val unlockedMoment = (event.payload as? MomentEntity) ?: return
                // Unlocks of other moments are ignored; this dialog closes only for its own
                // momentId.
                if (unlockedMoment.momentId == momentId) {
                    dismiss()
                }
            }
        }
    }

    override fun show() {
        super.show()
        viewModel.bindScope(scope)
        EventBusHelper.register(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Loader and loading-dialog references are dropped and any loading is ended before the
        // dialog stops listening.
        viewModel.loader = null
        viewModel.endLoading()
        viewModel.loadingDialog = null
        EventBusHelper.unregister(this)
        super.onDismiss(dialog)
    }
}
