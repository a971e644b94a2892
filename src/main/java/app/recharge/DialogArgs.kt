package app.recharge

import android.app.Activity
import app.ui.dialog.DialogHost
import com.cytalix.uilib.dialog.RechargeDialog

/**
 * Builds the coin recharge dialog a screen opens when coins run short; from is the source its
 * purchase events carry, minCoins the smallest package offered.
 */
object DialogArgs {

    @JvmStatic
    fun create(activity: Activity, from: String, minCoins: Int = 0, hideBanner: Boolean = false): DialogHost =
        RechargeDialog(activity, from, hideBanner, minCoins)

    /** create with hideBanner left to its default ([defaultsMask] 8 records that). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun create(activity: Activity, from: String, minCoins: Int, defaultsMask: Int): DialogHost =
        create(activity, from, minCoins)
}
