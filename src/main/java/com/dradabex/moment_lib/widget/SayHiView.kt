package com.dradabex.moment_lib.widget

import android.app.Dialog
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.actions.UserSession
import app.ui2.MomentHelper
import com.blankj.utilcode.util.SPUtils
import com.cytalix.uselib.dialog.SendHiConfirmDialog
import com.dradabex.moment_lib.R

/**
 * The say-hi button of a moment: shows the coins a greeting costs, asks for confirmation (unless
 * the user chose not to be asked again) and then hands the click to its listener. After a
 * greeting is sent it shows the done state and ignores further clicks.
 */
class SayHiView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun interface OnSayHiClickListener {
        fun onSayHiClick()
    }

    interface SayHiListener : OnSayHiClickListener

    var hasSaidHi = false
        private set
    var sayHiCoins = 0
        private set
    var sayHiListener: OnSayHiClickListener? = null
        private set
    var confirmDialog: Dialog? = null
        private set

    init {
        setOnClickListener {
            // Clicks after saying hi do nothing. Saying hi directly needs both the user's "don't
            // ask again" flag and enough coins (missing person data counts as 0 coins); otherwise
            // the confirm dialog shows.
            if (hasSaidHi) return@setOnClickListener
            if (SPUtils.getInstance("").getBoolean("ignoreRemindmoment" + UserSession.accountId()) &&
                (UserSession.getPersonData()?.coins ?: 0) >= sayHiCoins
            ) {
                sayHiListener?.onSayHiClick()
            } else {
                confirmDialog?.show()
            }
        }
        reset()
    }

    fun setCoins(coins: Int) {
        sayHiCoins = coins
        sayHiListener?.let { setOnSureClickListener(it) }
        if (!hasSaidHi) text = context.getString(R.string.moment_say_hi_coins, coins)
    }

    fun setOnSureClickListener(listener: OnSayHiClickListener) {
        sayHiListener = listener
        confirmDialog = SendHiConfirmDialog(context, sayHiCoins, "moment") { listener.onSayHiClick() }
    }

    /** Sending: the button waits and takes no clicks until the result comes. */
    fun startSayHi() = showSayHiWaitStatus()

    fun showSayHiWaitStatus() {
        isEnabled = false
        text = context.getString(R.string.moment_say_hi_sending)
    }

    /** Sent: the button shows the done state for good. */
    fun markSent() = showSayHiDone()

    fun showSayHiDone() {
        hasSaidHi = true
        isEnabled = false
        isSelected = true
        text = context.getString(R.string.moment_say_hi_done)
    }

    /**
     * The moment of the row the button greets for. A greeting sent from the list is kept by MomentHelper.markSayHi
     * under the id the gift's result hands back (MomentVM.sendGift's first argument: the moment's id).
     */
    var momentId = 0

    /** The result came: a greeting sent for the moment shows the done state, else back to the clickable state. */
    fun resetSayHi() = if (MomentHelper.sayHiRecords["${momentId}SayHi"] == true) showSayHiDone() else reset()

    fun reset() {
        hasSaidHi = false
        isEnabled = true
        isSelected = false
        text = context.getString(R.string.moment_say_hi_coins, sayHiCoins)
    }
}
