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

    /**
     * The form with the defaults mask of a compiled call: bit 2 set means minCoins was left out
     * (0), bit 3 that hideBanner was (false, so the banner shows).
     */
    @JvmStatic
    fun create(activity: Activity, from: String, minCoins: Int, defaultsMask: Int): DialogHost =
        create(activity, from, if (defaultsMask and 4 != 0) 0 else minCoins)

    /** The recharge dialog of a screen that shows it as its coins-short status. */
    @JvmStatic
    fun buildStatusDialog(activity: Activity, from: String): DialogHost = create(activity, from)

    /**
     * The form the gift panels call: rechargeFrom is the source (from); RechargeDialog always opens
     * at its top, so locationIndex (0 there) changes nothing.
     */
    @JvmStatic
    fun create(activity: Activity, rechargeFrom: String, locationIndex: Int): DialogHost =
        create(activity, from = rechargeFrom)
}
