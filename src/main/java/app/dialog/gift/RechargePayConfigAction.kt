/*
 * Forwards a chosen pay config and its product config to the recharge dialog's startPayment, so
 * the dialog can be passed where a two-argument function is expected.
 */
package app.dialog.gift

import com.cytalix.uilib.dialog.RechargeDialog
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PPConfigData

class RechargePayConfigAction(
    private val dialog: RechargeDialog
) : (PP_GlobalConfigData.PayConfig, PP_PPConfigData) -> Unit {

    override fun invoke(config: PP_GlobalConfigData.PayConfig, data: PP_PPConfigData) {
        dialog.startPayment(config, data)
    }
}
