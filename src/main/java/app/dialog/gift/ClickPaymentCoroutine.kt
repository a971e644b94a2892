package app.dialog.gift

import app.billing.GPayManager
import com.cytalix.uilib.dialog.SVipPaymentDialog
import com.cytalix.uselib.bianjava.PP_PPConfigData
import kotlinx.coroutines.CoroutineScope

/**
 * Starts billing for config's product, passing this dialog's name and "svip".
 */
suspend fun SVipPaymentDialog.clickPayment(config: PP_PPConfigData) {
    GPayManager.getManager().launchBilling(
        activity,
        "SVIPPaymentDialog",
        "svip",
        config.productId
    )
}

/**
 * The coroutine body SVipPaymentDialog launches on a tap on a payment method: [clickPayment] for
 * config. The third value stands for the coroutine's continuation and is unused.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun ClickPaymentCoroutine(
    dialog: SVipPaymentDialog,
    config: PP_PPConfigData,
    continuation: Any?
): suspend CoroutineScope.() -> Unit = { dialog.clickPayment(config) }
