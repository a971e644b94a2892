package com.cytalix.uselib.dialog

import android.app.Activity
import android.content.Context
import app.recharge.DialogArgs
import com.blankj.utilcode.util.ActivityUtils

/**
 * Coin recharge for a place where the coins ran short: the recharge dialog over the current
 * activity, with from as the source its purchase events carry.
 */
object RechargeActivity {

    @JvmStatic
    fun startWithPlaceNoGold(context: Context, from: String) {
        val activity = context as? Activity ?: ActivityUtils.getTopActivity() ?: return
        val host = DialogArgs.create(activity, from)
        if (!host.dialog.isShowing) host.dialog.show()
    }
}
