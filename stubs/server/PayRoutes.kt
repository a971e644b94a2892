// Stands in for the app's server: the price list, the local payment ways of a country and the Google Play purchase check.
package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import jm.NetProperty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A product the server sells (PP_PPConfigData): [coins] + [extraCoins] credited, or, for productType 9, the SVIP membership for [coins] days. */
class PayProduct(val productId: String, val priceUSD: Float, val coins: Int, val extraCoins: Int, val productType: Int)

/** A payment way (PP_GlobalConfigData.PayConfig): type 3 is Google Play; [countryCode] null: offered in every country. */
class PayChannel(val title: String, val type: Int, val productIds: List<String>, val countryCode: String?, val payUrlSuffix: String)

class PayStore {
    val products = LinkedHashMap<String, PayProduct>()
    val channels = ArrayList<PayChannel>()
    /** Purchase tokens already credited: a purchase counts once. */
    val credited = HashSet<String>()

    fun product(p: PayProduct) = linkedMapOf(
        "productId" to p.productId, "productType" to p.productType, "priceUSD" to p.priceUSD, "oriPriceUSD" to p.priceUSD,
        "baseCount" to p.coins, "extraCount" to p.extraCoins,
    )

    /** The channels offered in [countryCode] (null: those of every country), as PayConfig. */
    fun channels(countryCode: String?) = channels.filter { it.countryCode == null || it.countryCode.equals(countryCode, true) }.map { c ->
        linkedMapOf("coefficient" to 7000, "iconUrl" to "", "leftIconUrl" to "", "payUrlSuffix" to c.payUrlSuffix, "title" to c.title,
            "type" to c.type, "discount" to 0, "products" to c.productIds.mapNotNull { products[it] }.map { product(it) })
    }

    /** The seeded global config, with the products (ggpConfigs) and the channels of every country (payConfigs) when seeded. */
    fun globalConfig(seeded: JsonObject, server: StandInServer): JsonObject {
        val config = seeded.deepCopy()
        if (products.isNotEmpty()) config.add("ggpConfigs", JsonObject().apply {
            add("ggpConfig", server.gson.toJsonTree(products.values.map { product(it) }))
        })
        if (channels.isNotEmpty()) config.add("payConfigs", server.gson.toJsonTree(channels(null)))
        return config
    }
}

/** Adds a product to the price list: [coins] + [extraCoins] coins, or with productType 9 the SVIP membership. */
fun StandInServer.addPayProduct(productId: String, priceUSD: Float, coins: Int, extraCoins: Int = 0, productType: Int = 1) =
    synchronized(store) { store.pay.products[productId] = PayProduct(productId, priceUSD, coins, extraCoins, productType) }

/** Adds a payment way selling [productIds] (type 3: Google Play), in [countryCode] only or (null) everywhere. */
fun StandInServer.addPayChannel(title: String, type: Int, productIds: List<String>, countryCode: String? = null, payUrlSuffix: String = "") =
    synchronized(store) { store.pay.channels.add(PayChannel(title, type, productIds, countryCode, payUrlSuffix)) }

/** Forgets the products, payment ways and credited purchases. */
fun StandInServer.clearPayments() = synchronized(store) { store.pay.products.clear(); store.pay.channels.clear(); store.pay.credited.clear() }

/**
 * The account's bought SVIP as PP_PersonData.svipInfo (SVipInfo), or null when none was bought: held or not, and the
 * day it runs out as the SVIP page and the me tab show it after "expires on" (MM/dd/yyyy, as the app's own dates).
 */
fun svipInfo(account: Account): Map<String, Any?>? = if (account.svipUntil == 0L) null else linkedMapOf(
    "isSVip" to account.svip, "isSVipPurchased" to true,
    "expirationDate" to SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).format(Date(account.svipUntil)),
)

/** Whether the account is an SVIP member. */
fun StandInServer.isSvip(accountId: Int): Boolean = synchronized(store) { store.account(accountId).svip }

/**
 * get/pay/config answers the payment ways of the country asked; pay/with/google checks the purchase the app got
 * from Google Play (a product the server sells, not credited before) and credits its coins or membership;
 * universal/purchase takes PurchaseReporter's report, kept as sent (received).
 */
fun payRoutes(server: StandInServer): Map<String, (Call) -> Reply> {
    val store = server.store
    return mapOf(
        NetProperty.URL_GET_PAY_CONFIG to { call ->
            store.me(call)
            ok(store.pay.channels(call.str("countryCode")))
        },
        NetProperty.PAY_WITH_GOOGLE to { call ->
            val me = store.me(call)
            call.need("signature")
            val purchase = runCatching { JsonParser.parseString(call.need("signatureData")).asJsonObject }.getOrNull()
                ?: throw Fail(Codes.BAD_REQUEST, "bad purchase")
            val productId = purchase.get("productId")?.asString
                ?: (purchase.get("productIds") as? JsonArray)?.firstOrNull()?.asString
            val product = store.pay.products[productId] ?: throw Fail(Codes.BAD_REQUEST, "unknown product")
            val token = purchase.get("purchaseToken")?.asString ?: throw Fail(Codes.BAD_REQUEST, "no purchase token")
            if (!store.pay.credited.add(token)) throw Fail(Codes.BAD_REQUEST, "purchase already credited")
            val svip = product.productType == 9
            // an SVIP product's baseCount is its days (7 a week, 30 a month, as the SVIP page reads it), added to what is left
            if (svip) {
                me.svip = true
                me.svipUntil = maxOf(me.svipUntil, System.currentTimeMillis()) + product.coins * 86_400_000L
            } else me.coins += product.coins + product.extraCoins
            ok(linkedMapOf("productId" to product.productId, "priceUSD" to product.priceUSD, "leftDiamond" to me.coins,
                "isStanProduct" to !svip, "isSVip" to svip))
        },
        NetProperty.UNIVERSAL_PURCHASE.removePrefix(NetProperty.BASE_URL) to { _ -> ok() },
    )
}
