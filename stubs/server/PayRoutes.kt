// Stands in for the app's server: the check of a Google Play purchase and the purchase report.
package server

import com.google.gson.JsonParser
import jm.NetProperty

/**
 * pay/with/google checks a purchase (its originalJson comes as signatureData): a coin product the global config
 * lists (ggpConfigs.ggpConfig) adds its coins (baseCount + extraCount) to the buyer's and is answered as
 * PP_AddDiamondMsg; any other product is refused. universal/purchase takes PurchaseReporter's report, kept as
 * sent (received).
 */
fun payRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store
    return mapOf(
        NetProperty.PAY_WITH_GOOGLE to { call ->
            val me = store.me(call)
            val productId = JsonParser.parseString(call.need("signatureData")).asJsonObject.get("productId")?.asString
            val product = store.globalConfig.getAsJsonObject("ggpConfigs")?.getAsJsonArray("ggpConfig")
                ?.map { it.asJsonObject }?.firstOrNull { it.get("productId")?.asString == productId }
                ?: throw Fail(Codes.BAD_REQUEST, "unknown product $productId")
            me.coins += (product.get("baseCount")?.asInt ?: 0) + (product.get("extraCount")?.asInt ?: 0)
            ok(linkedMapOf("productId" to productId, "priceUSD" to (product.get("priceUSD")?.asFloat ?: 0f), "leftDiamond" to me.coins))
        },
        NetProperty.UNIVERSAL_PURCHASE.removePrefix(NetProperty.BASE_URL) to { _ -> ok() },
    )
}
