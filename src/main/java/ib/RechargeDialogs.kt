package ib

import android.app.Activity
import com.cytalix.uilib.dialog.RechargeDialog

/** Builds the recharge dialog a live room opens when coins are short. */
object RechargeDialogs {
    /** from: where it was opened ("live", "premium", "wishgift"); lackCoins: the coins missing. */
    @Suppress("UNUSED_PARAMETER")
    fun create(activity: Activity, from: String, lackCoins: Int, kind: Int): RechargeDialog =
        RechargeDialog(activity, from, false, lackCoins)
}
