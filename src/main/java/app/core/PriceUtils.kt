/*
 * Returns the svip product's USD prices as a [current, original] pair, taken from UserSession
 * config, and holds one RecyclerView view pool shared by whichever lists use it.
 */
package app.core

import androidx.recyclerview.widget.RecyclerView
import app.actions.UserSession
import app.billing.BillingConstants
import com.cytalix.uselib.bianjava.PP_GlobalConfigData
import com.cytalix.uselib.bianjava.PP_PPConfigData

object PriceUtils {
    val sharedRecycledPool = RecyclerView.RecycledViewPool()

    fun getPrices(): FloatArray {
        val payConfigs: List<PP_GlobalConfigData.PayConfig> = UserSession.getPayConfigs()
        // A pay config of type 3 marks a discount: unsubscribed users get priceUSD against
        // oriPriceUSD, subscribed users the original price twice, with 12.99 and 19.99 as
        // fallbacks.
        val discountPayConfig = payConfigs.find { x -> x.type == 3 }
        return if (discountPayConfig != null) {
            val ppConfigDataList: List<PP_PPConfigData>? = UserSession.getProductConfigs()
            val vipData =
                ppConfigDataList?.find { x -> x.productId == BillingConstants.svipProductIds[0] && x.productType == 9 }
            val isSubscribed = BillingConstants.svipSubscribed
            if (!isSubscribed) {
                floatArrayOf(vipData?.priceUSD ?: 12.99f, vipData?.oriPriceUSD ?: 19.99f)
            } else {

                floatArrayOf(vipData?.oriPriceUSD ?: 19.99f, vipData?.oriPriceUSD ?: 19.99f)
            }
        } else {
            // Otherwise only the first pay config's first type-9 product is used.
            val ppConfigData =
                payConfigs.firstOrNull()?.products?.firstOrNull { x -> x.productType == 9 }

            if (ppConfigData == null) {
                floatArrayOf(19.99f, 19.99f)
            } else {
                floatArrayOf(ppConfigData.oriPriceUSD, ppConfigData.oriPriceUSD)
            }
        }
    }
}
