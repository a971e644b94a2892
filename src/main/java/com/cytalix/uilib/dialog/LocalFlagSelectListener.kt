/*
 * Handles the pick of a local pay country: saves its code in LocalPayConfig, shows its flag in the
 * dialog, starts loading and posts a pay-config update event.
 */
package com.cytalix.uilib.dialog

import event.bus.EventBusHelper
import event.bus.EventMessage
import pay.LocalPayConfig
import pay.PayLocalInfo

class LocalFlagSelectListener(private val dialog: RechargeDialog) : (PayLocalInfo) -> Unit {
    override fun invoke(localInfo: PayLocalInfo) {
        LocalPayConfig.setCurrentCountryCode(localInfo.countryCode)
        dialog.viewBinding.ivLocalFlag.setImageResource(localInfo.localResId)
        dialog.controllerLazy.value.startLoading()
        EventBusHelper.post(EventMessage("EVENT_UPDATE_PAY_CONFIG"))
    }
}
