/*
 * Shows a combo overlay for repeated gift sends. show() copies the dialog's gift, price and count
 * into the combo view. It then picks luxury or normal styling from the price and restores or
 * restarts the send counter from a per-gift cache. Finally it starts a 30 ms timer task and
 * registers on the event bus. Later sends from the caller go through startCombo, which refills the
 * gauge and adds one to the counter. Dismissal, from the view's hide callback or an
 * EVENT_GIFT_COMBO_HIDE message, calls sendComboAndReset and unregisters, so every show must be
 * paired with a dismiss.
 */
package com.quadaria.lime_lib.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import com.quadaria.lime_lib.databinding.DialogComboBinding
import com.cytalix.uselib.R
import com.cytalix.uselib.bianjava.PP_GiftConfigData
import com.cytalix.uselib.dialog.BaseBindingDialog
import org.greenrobot.eventbus.Subscribe
import event.bus.EventBusHelper
import event.bus.EventMessage
import logging.Logger
import org.greenrobot.eventbus.ThreadMode
import app.actions.UserSession
import app.ui.gone
import app.ui.visible
import viewhelpers.ComboTimerTask
import java.util.Timer

class ComboDialog(context: Context, private val onClick: () -> Unit) : BaseBindingDialog<DialogComboBinding>(context) {
    var giftConfig: PP_GiftConfigData? = null

    /**
     * Count per send: 1 shows the press hint, and anything else shows "x<count>" instead.
     */
    var multiplier = 1
    var from: String = ""

    var comboIndex = 0

    /** The gift, its price and the count per send, under the names the room screens set them by. */
    var gift: PP_GiftConfigData?
        get() = giftConfig
        set(value) {
            giftConfig = value
        }

    /** The price decides the luxury style (comboIndex is compared with luxuriousGiftCoin). */
    var giftPrice: Int
        get() = comboIndex
        set(value) {
            comboIndex = value
        }

    /** Shown as "x<count>" beside the button. */
    var giftCount: Int
        get() = multiplier
        set(value) {
            multiplier = value
        }

    /** show() has just counted the first send; the startCombo that follows it doesn't count again. */
    private var firstSendCounted = false

    /**
     * A send made while the combo is up: the count goes on and the gauge fills again. The dialog's
     * own tap callback is not fired (the caller is the one sending).
     */
    fun startCombo() {
        // Sends made while the dialog is hidden are ignored, so nothing is counted before show()
        // has set up the view.
        if (!isShowing) return
        with(viewBinding.comboView) {
            // show() already set num for the first send, so only the second and later calls add
            // one: show gives 1, the first startCombo keeps 1 and the next makes 2.
            if (firstSendCounted) {
                firstSendCounted = false
            } else {
                num += 1
            }
            // Restarting the touch time and filling the gauge to its max keeps the combo alive for
            // another round.
            startTouchTime = System.currentTimeMillis()
            gaugeValue = gaugeMax
            refreshComboView()
        }
    }

    override fun setupContent() {
        applyBottomStyle()

        // Each count change in the view fires the dialog's tap callback, and the view hiding
        // itself closes the dialog.
        viewBinding.comboView.setNumChangeCallback { onClick.invoke() }
        viewBinding.comboView.setHideCombo { dismiss() }
    }

    override fun show() {
        super.show()

        with(viewBinding.comboView) {
            multiplier = this@ComboDialog.multiplier
            comboIndex = this@ComboDialog.comboIndex
            giftConfig = this@ComboDialog.giftConfig
            hasLuckyDraw = giftConfig?.isBlindBox == true
            comboId = this@ComboDialog.from

            Logger.log("sendComboTimeEvent:$giftReported")
            sendComboAndReset(false)

            // With no app config, or no luxuriousGiftCoin in it, the threshold stays 0, so every
            // non-negative price gets the luxury style.
            var comboCoinValue = 0
            UserSession.appConfig?.let {
                comboCoinValue = it.luxuriousGiftCoin ?: 0
            }

            // Example: with a threshold of 500, a price of 520 sets image level 2 and the luxury
            // images, while a price of 100 sets level 1 and the normal ones.
            if (comboIndex >= comboCoinValue) {
                with(viewBinding) {
                    ivCenter.setImageLevel(2)
                    ivCombo.setImageResource(R.mipmap.icon_combo_string_luxury)
                    tvNum.strokeColor = comboColor
                    progressBar.setGradient(gradientColorsA)
                    ivComboTextBg.setBackgroundResource(R.mipmap.icon_combo_number_bg)
                }
            } else {
                with(viewBinding) {
                    ivCenter.setImageLevel(1)
                    ivCombo.setImageResource(R.mipmap.icon_combo_string_normal)
                    tvNum.strokeColor = accentColor
                    progressBar.setGradient(gradientColorsC)
                    ivComboTextBg.setBackgroundResource(R.mipmap.icon_combo_normal_number_bg)
                }
            }

            with(viewBinding) {
                if (multiplier == 1) {
                    tvPress.visible()
                    vcCount.gone()
                } else {
                    tvPress.gone()
                    vcCount.visible()
                    vcCount.text = "x$multiplier"
                }
            }
            visibility = View.VISIBLE

            cacheKeySuffix = "-1"
            // The cache key is the gift prefix plus "-1"; it is the same key saveComboState
            // writes, so a saved state is continued here.
            if (comboCache[giftIdPrefix + cacheKeySuffix] == null) {
                this.num = 1
                this.startTouchTime = 0L
                comboCache[giftIdPrefix + cacheKeySuffix] = arrayOf(num, startTouchTime)
            } else {
                val temp =
                    comboCache[giftIdPrefix + cacheKeySuffix] as Array<*>
                val count = temp[0] as Int
                val oldStartTouchTime = comboCache[giftIdPrefix + cacheKeySuffix] as Array<*>
                val cacheStartTime = oldStartTouchTime[1] as Long
                // Example: a cached count of 4 whose start time was 2 s ago gives num 5, while 3.5
                // s ago resets it to 1.
                num = if (System.currentTimeMillis() - cacheStartTime < 3_000L)
                    count + 1
                else
                    1
            }
            // Each show starts unreported, with the gauge and progress bar full at 100.
            giftReported = false
            gaugeValue = 100
            gaugeMax = 100
            viewBinding.progressBar.setProgress(100)
            refreshComboView()
            if (hasLuckyDraw) spawnLuckyIcons()
            // The timer is created once per view and then reused, so showing the dialog again does
            // not schedule a second task.
            if (comboTimer == null) {
                if (comboTimer == null) comboTimer = Timer()
                comboTimer?.schedule(ComboTimerTask(this), 30, 30)
            }
        }
        // Set last, so the startCombo that follows this show does not count the same send twice.
        firstSendCounted = true
        EventBusHelper.register(this@ComboDialog)
    }

    fun saveComboState() {
        with(viewBinding.comboView) {
            var s = num
            var startTime = startTouchTime

            num = s
            startTouchTime = startTime
            // Stores the current count and start time under the "-1" key read by show(), so a show
            // within 3 s of the stored start time continues the count.
            comboCache[giftIdPrefix + "-1"] = arrayOf(num, startTouchTime)
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        // A dismissal from any path sends the pending combo with true before the base dialog is
        // closed.
        viewBinding.comboView.sendComboAndReset(true)
        super.onDismiss(dialog)
        EventBusHelper.unregister(this@ComboDialog)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventMessage) =
        when (event.what) {
            "EVENT_GIFT_COMBO_HIDE" -> {
                // A null payload counts as false; the combo is only sent when the view is still
                // visible, and the dialog closes in either case.
                val isClick = event.payload as Boolean?
                if (viewBinding.comboView.visibility == View.VISIBLE) {
                    viewBinding.comboView.sendComboAndReset(isClick ?: false)
                }
                dismiss()
            }

            else -> {}
        }
}
