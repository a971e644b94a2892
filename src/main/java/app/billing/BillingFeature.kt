package app.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.s_2
import com.google.android.gms.internal.play_billing.zzaa
import com.google.android.gms.internal.play_billing.zzai
import com.google.android.gms.internal.play_billing.zzb
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingFeature(val context: Application, val verifyPurchase: VerifyPurchaseCoroutine) : LifecycleEventObserver,
    com.android.billingclient.api.h_2, s_2 {

    /**
     * This is assigned in init through initBillingClient and replaced on the ON_CREATE that
     * follows an ON_DESTROY teardown.
     */
    lateinit var mBillingClient: com.android.billingclient.api.b_2

    val listeners = ArrayList<PurchaseListener>()
    val connectionListeners = ArrayList<ConnectedListener>()
    /**
     * These are set only after a launch returned 0 and are read when the result arrives in b.
     */
    var pendingSku: String? = null
    var pendingSkuType: String? = null
    var pendingProductDetails: com.android.billingclient.api.o_2? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This is the starting backoff for reconnects. It is reset to 1000 after a successful c and
     * capped at 900000.
     */
    var retryDelayMs = 1000L
    var restoreOnConnect: Boolean = true
    var connectionEnded: Boolean = false

    val coroutineScope: CoroutineScope by lazy {
        MainScope()
    }

    init {
        initBillingClient()
    }

    override fun b(
        billingResult: com.android.billingclient.api.j_2,
        purchases: MutableList<Purchase>?
    ) {
        // Pending values are read before pendingSku is cleared, so every event for this result
        // carries the sku of the launch that caused it. pendingSkuType and pendingProductDetails
        // are not cleared here and stay until the next successful launch replaces them.
        val responseCode = billingResult.a
        val debugMessage = billingResult.b
        val sku = this.pendingSku
        val skuType = this.pendingSkuType
        this.pendingSku = null
        Log.d("GPayFeatureImpl", "onPurchasesUpdated: $responseCode,$debugMessage,$purchases")
        val productDetail = this.pendingProductDetails
        // A response code outside the ones listed below dispatches no event at all.
        when (responseCode) {
            0 -> {
                // Each purchase gets its own coroutine on the main scope, so their verification
                // calls may interleave at suspension points. A null list dispatches nothing.
                purchases?.forEach {
                    coroutineScope.launch {
                        handlePurchaseUpdate(it, sku, skuType)
                    }
                }
            }
            1 -> dispatchEvent(
                PurchaseEvent.PayPurchasePayCancel(
                    sku, skuType, productDetail?.d, productDetail?.c
                )
            )
            -2, 3, 5 ->
                dispatchEvent(
                    PurchaseEvent.PayPurchasePayFailed(
                        sku,
                        skuType,
                        productDetail?.d,
                        productDetail?.c,
                        "responseCode = $responseCode,debugMessage = $debugMessage",
                        null,
                    )
                )

            8 -> dispatchEvent(
                PurchaseEvent.PayPurchasePayFailed(
                    sku,
                    skuType,
                    productDetail?.d,
                    productDetail?.c,
                    "responseCode = $responseCode,debugMessage = $debugMessage",
                    null,
                )
            )
            -1, 2, 6 -> dispatchEvent(
                PurchaseEvent.PayPurchasePayFailed(
                    sku,
                    skuType,
                    productDetail?.d,
                    productDetail?.c,
                    "responseCode = $responseCode,debugMessage = $debugMessage",
                    null,
                )
            )
            // A 7 re-reads every inapp and subs purchase instead of using the list passed in, so
            // any unacknowledged purchase goes through verification again.
            7 -> {
                queryAndHandleAllPurchases(sku, skuType)
            }
        }
    }

    override fun c(billingResultParam: com.android.billingclient.api.j_2) {
        val responseCode = billingResultParam.a
        val debugMessage = billingResultParam.b
        Log.d(
            "GPayFeatureImpl",
            "onBillingSetupFinished:responseCode = $responseCode,debugMessage = $debugMessage"
        )
        if (responseCode == 0) {
            retryDelayMs = 1000L
            if (restoreOnConnect) {
                queryAndHandleAllPurchases(this.pendingSku, this.pendingSkuType)
            }
            connectionListeners.forEach { it.onConnected(coroutineScope) }
        } else {
            // Exponential backoff retry
            mainHandler.postDelayed(ConnectRunnable(this), retryDelayMs)
            // The delay doubles per failure up to 15 * 60 * 1000 = 900000 ms. The delays used are
            // 1000, 2000, 4000 … 512000, then 900000 from the eleventh retry on.
            retryDelayMs = minOf(retryDelayMs * 2, 15 * 60 * 1000L)
        }
    }

    override fun d() {
        // This shares the backoff state with a failed result in c, so failures in either place
        // lengthen the same delay until a successful c resets it to 1000.
        mainHandler.postDelayed(ConnectRunnable(this), retryDelayMs)
        retryDelayMs = minOf(retryDelayMs * 2, 15 * 60 * 1000L)
    }

    suspend fun acknowledgePurchase(purchase: Purchase): com.android.billingclient.api.j_2 {
        // A null purchase.b() throws before any attempt. An empty token does not throw and is
        // answered with k0_2.g through the listener on each attempt.
        val purchaseToken = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
        val params = com.android.billingclient.api.a_2()
        params.a = purchaseToken
        var retry = 1
        while (true) {
            val result = withContext(Dispatchers.IO) {
                // mBillingClient is read again on every attempt, so a client rebuilt by
                // initBillingClient between retries is picked up.
                val client = mBillingClient
                val deferred = CompletableDeferred<com.android.billingclient.api.j_2>()
                val listener = com.android.billingclient.api.f_2()
                listener.a = deferred
                // Each branch other than the j call completes deferred right away through
                // listener.a, so the await below returns at once for those branches.
                if (!client.d()) {
                    val notReadyResponse = com.android.billingclient.api.k0_2.j
                    client.k(com.android.billingclient.api.i0_2.a(2, 3, notReadyResponse))
                    listener.a(notReadyResponse)
                } else if (TextUtils.isEmpty((params.a as String?))) {
                    zzb.zzk(
                        "BillingClient",
                        "Please provide a valid purchase token."
                    )
                    val invalidTokenResponse = com.android.billingclient.api.k0_2.g
                    client.k(com.android.billingclient.api.i0_2.a(26, 3, invalidTokenResponse))
                    listener.a(invalidTokenResponse)
                } else if (!client.l) {
                    val noAccResponse = com.android.billingclient.api.k0_2.b
                    client.k(com.android.billingclient.api.i0_2.a(27, 3, noAccResponse))
                    listener.a(noAccResponse)
                } else {
                    val future = client.j(com.android.billingclient.api.y0_2(client, params, listener),
                        30000L,
                        com.android.billingclient.api.z0_2(client, listener),
                        client.g())
                    if (future == null) {
                        val timeoutResponse = client.i()
                        client.k(com.android.billingclient.api.i0_2.a(25, 3, timeoutResponse))
                        listener.a(timeoutResponse)
                    }
                }
                deferred.await()
            }
            if (result.a == 0) {
                return result
            }
            // There are at most three attempts, and each failure is followed by a 2000 ms delay.
            // If attempts 1, 2 and 3 fail, retry reaches 4 and the third result is returned after
            // about 6 s of waiting. Only result.a == 0 ends the loop early.
            retry++
            delay(2000L)
            if (retry > 3) {
                return result
            }
        }
    }

    suspend fun consumePurchase(purchase: Purchase): com.android.billingclient.api.j_2 {
        // This is the same three-attempt retry with a 2000 ms delay as acknowledgePurchase.
        // consumeResult.a holds the response that is checked and returned.
        val purchaseToken = purchase.b() ?: throw IllegalArgumentException("Purchase token must be set")
        val params = com.android.billingclient.api.k_2()
        params.a = purchaseToken
        var retry = 1
        while (true) {
            val consumeResult = withContext(Dispatchers.IO) {
                val client = mBillingClient
                val deferred = CompletableDeferred<com.android.billingclient.api.l_2>()
                val listener = com.android.billingclient.api.d_2()
                listener.a = deferred
                if (!client.d()) {
                    val notReadyResponse = com.android.billingclient.api.k0_2.j
                    client.k(com.android.billingclient.api.i0_2.a(2, 4, notReadyResponse))
                    // The cast of params.a to String holds because it was set from a token already
                    // checked for null above.
                    listener.a(notReadyResponse, params.a as String)
                } else {
                    val future = client.j(com.android.billingclient.api.x_2(client, listener, params),
                        30000L,
                        com.android.billingclient.api.y_2(client, listener, params),
                        client.g())
                    if (future == null) {
                        val timeoutResponse = client.i()
                        client.k(com.android.billingclient.api.i0_2.a(25, 4, timeoutResponse))
                        listener.a(timeoutResponse, params.a as String)
                    }
                }
                deferred.await()
            }
            val result = consumeResult.a
            if (result.a == 0) {
                return result
            }
            retry++
            delay(2000L)
            if (retry > 3) {
                return consumeResult.a
            }
        }
    }

    /**
     * Every path returns CaseInsensitiveMap(0), so callers learn the outcome only from dispatched
     * events. PayPurchaseStartLauncher is always sent first. PayPurchaseCallLauncherFinish follows
     * on every path except an empty subscription offer list or a check that throws.
     */
    suspend fun launchBilling(
        activity: Activity, sku: String?, skuType: String?, productId: String, accountId: String? = null,
        isUpdate: Boolean = false, replaceSkuProrationMode: Int = 6
    ): CaseInsensitiveMap {
        dispatchEvent(
            PurchaseEvent.PayPurchaseStartLauncher(
                sku, skuType, productId
            )
        )
        val client = this.mBillingClient
        if (!client.d()) {
            dispatchEvent(
                PurchaseEvent.PayPurchaseCallLauncherFinish(
                    sku,
                    skuType,
                    null,
                    productId,
                    false
                )
            )
            return CaseInsensitiveMap(0)
        }
        val productDetails = this.queryProductDetails(productId)
        if (productDetails == null) {
            dispatchEvent(
                PurchaseEvent.PayPurchaseCallLauncherFinish(
                    sku,
                    skuType,
                    null,
                    productId,
                    false
                )
            )
            return CaseInsensitiveMap(0)
        }
        // productDetails.d, not the caller's skuType, decides between the one-time flow and the
        // subscription flow below.
        if (productDetails.d != "subs") {
            val productParamsBuilder = com.android.billingclient.api.i_2.b_2.a_2()
            productParamsBuilder.a = productDetails
            val offerToken = productDetails.a()?.b
            if (offerToken != null) {
                productParamsBuilder.b = offerToken
            }
            zzaa.zzc(productParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
            // For a non-subscription product the offer token is optional. The check only demands
            // one when h is non-null.
            if (productParamsBuilder.a.h != null) {
                zzaa.zzc(
                    productParamsBuilder.b,
                    "offerToken is required for constructing ProductDetailsParams for subscriptions."
                )
            }
            val productDetailsParamsList = listOf(com.android.billingclient.api.i_2.b_2(productParamsBuilder))
            val builder = com.android.billingclient.api.i_2.a_2()
            val updateParamsBuilder = com.android.billingclient.api.i_2.c_2.a_2()
            updateParamsBuilder.d = 0
            updateParamsBuilder.c = true
            builder.c = updateParamsBuilder
            builder.b = ArrayList(productDetailsParamsList)
            // A null or blank accountId leaves builder.a unset instead of sending an empty value.
            if (!accountId.isNullOrBlank())
                builder.a = accountId
            val billingFlowParams = builder.a()
            val launchResult = this.mBillingClient.e(activity, billingFlowParams)
            dispatchEvent(
                PurchaseEvent.PayPurchaseCallLauncherFinish(
                    sku,
                    skuType,
                    productDetails.d,
                    productId,
                    launchResult.a == 0
                )
            )
            if (launchResult.a == 0) {
                // Pending fields are set only after a launch result of 0, so that b attributes the
                // purchase result to this launch.
                this.pendingProductDetails = productDetails
                this.pendingSku = sku
                this.pendingSkuType = skuType
                dispatchEvent(
                    PurchaseEvent.PayPurchasePayStart(
                        sku,
                        skuType,
                        productDetails.d,
                        productId
                    )
                )
                return CaseInsensitiveMap(0)
            } else {
                dispatchEvent(
                    PurchaseEvent.PayPurchasePayFailed(
                        sku,
                        skuType,
                        productDetails.d,
                        productId,
                        launchResult.b,
                        null
                    )
                )
                return CaseInsensitiveMap(0)
            }
        } else {
            val offerDetails = productDetails.h
            // A null or empty offer list returns without dispatching a finish event or a failure
            // event.
            if (offerDetails == null || offerDetails.isEmpty()) {
                return CaseInsensitiveMap(0)
            }

            // This picks the offer with the longest b.a list, and ties keep the earlier one. For
            // example, sizes [1, 2, 2] choose index 1.
            var chosenOfferDetail = offerDetails[0]
            for (offerDetail in offerDetails) {
                if (chosenOfferDetail.b.a.size < offerDetail.b.a.size) {
                    chosenOfferDetail = offerDetail
                }
            }
            val chosenOfferToken = chosenOfferDetail.a

            val productParamsBuilder = com.android.billingclient.api.i_2.b_2.a_2()
            productParamsBuilder.a = productDetails
            // Any token taken from productDetails.a() is overwritten below by chosenOfferToken,
            // which must be non-empty or this throws.
            val offerToken1 = productDetails.a()?.b
            if (offerToken1 != null) {
                productParamsBuilder.b = offerToken1
            }
            if (TextUtils.isEmpty(chosenOfferToken)) {
                throw IllegalArgumentException("offerToken can not be empty")
            }
            productParamsBuilder.b = chosenOfferToken
            zzaa.zzc(productParamsBuilder.a, "ProductDetails is required for constructing ProductDetailsParams.")
            if (productParamsBuilder.a.h != null) {
                zzaa.zzc(
                    productParamsBuilder.b,
                    "offerToken is required for constructing ProductDetailsParams for subscriptions."
                )
            }
            val productDetailsParamsList = listOf(com.android.billingclient.api.i_2.b_2(productParamsBuilder))
            // If the client is not ready or the query fails, purchaseResult is null and the flow
            // goes on as a new purchase without update params.
            val purchaseResult = queryPurchases("subs")
            var existingPurchase: Purchase? = null
            if (purchaseResult != null && purchaseResult.isNotEmpty()) {
                for (purchase in purchaseResult) {
                    // Purchases with purchaseState 4 are skipped. A missing acknowledged key
                    // counts as acknowledged, and when several purchases match, the last one wins.
                    if (purchase.c.optInt("purchaseState", 1) == 4) {
                        continue
                    }
                    if (purchase.c.optBoolean("acknowledged", true)) {
                        existingPurchase = purchase
                    }
                }
            }
            // Only the first product id of the existing purchase is compared with productId.
            val purchasedProductId: String? = existingPurchase?.a()?.let {
                if (it.isNotEmpty()) {
                    it[0]
                } else null
            }
            val billingFlowParamsBuilder = com.android.billingclient.api.i_2.a_2()

            val defaultUpdateParams = com.android.billingclient.api.i_2.c_2.a_2()
            defaultUpdateParams.d = 0
            defaultUpdateParams.c = true
            billingFlowParamsBuilder.c = defaultUpdateParams
            billingFlowParamsBuilder.b = ArrayList(productDetailsParamsList)
            if (!accountId.isNullOrBlank())
                billingFlowParamsBuilder.a = accountId
            // The old subscription is replaced only when isUpdate is set, the old purchase still
            // auto-renews (a missing key reads as false) and it is a different product. Otherwise
            // the default update params set above are kept.
            if (isUpdate && existingPurchase != null && existingPurchase.c.optBoolean("autoRenewing")
                && purchasedProductId != productId
            ) {
                val purchaseToken = existingPurchase.b()
                // Exactly one of the old purchase token and an original external transaction id may be given;
                // no external transaction id is used here.
                val hasTokenInformation = !(TextUtils.isEmpty(purchaseToken) && TextUtils.isEmpty(null))
                val hasExternalTransactionId = !TextUtils.isEmpty(null)
                if (hasTokenInformation && hasExternalTransactionId) {
                    throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
                }
                if (!hasTokenInformation && !hasExternalTransactionId) {
                    throw IllegalArgumentException(
                        "Old SKU purchase information(token/id) or original external transaction id must be provided."
                    )
                }
                // replaceSkuProrationMode goes into d and defaults to 6. b stays null because no
                // external transaction id is used.
                val subscriptionUpdateParams = com.android.billingclient.api.i_2.c_2()
                subscriptionUpdateParams.a = purchaseToken
                subscriptionUpdateParams.c = replaceSkuProrationMode
                subscriptionUpdateParams.b = null
                val updateParamsBuilder = com.android.billingclient.api.i_2.c_2.a_2()
                updateParamsBuilder.a = subscriptionUpdateParams.a
                updateParamsBuilder.d = subscriptionUpdateParams.c
                updateParamsBuilder.b = subscriptionUpdateParams.b
                billingFlowParamsBuilder.c = updateParamsBuilder
            }
            val billingFlowParams = billingFlowParamsBuilder.a()
            val launchResult = this.mBillingClient.e(activity, billingFlowParams)
            dispatchEvent(
                PurchaseEvent.PayPurchaseCallLauncherFinish(
                    sku,
                    skuType,
                    productDetails.d,
                    productId,
                    launchResult.a == 0
                )
            )
            if (launchResult.a == 0) {
                this.pendingProductDetails = productDetails
                this.pendingSku = sku
                this.pendingSkuType = skuType
                dispatchEvent(
                    PurchaseEvent.PayPurchasePayStart(
                        sku,
                        skuType,
                        productDetails.d,
                        productId
                    )
                )
                return CaseInsensitiveMap(0)
            } else {
                dispatchEvent(
                    PurchaseEvent.PayPurchasePayFailed(
                        sku,
                        skuType,
                        productDetails.d,
                        productId,
                        launchResult.b,
                        null
                    )
                )
                return CaseInsensitiveMap(0)
            }
        }
    }

    /**
     * Listeners are called in the order they were added, on the calling thread, and a listener
     * that throws stops the ones after it.
     */
    fun dispatchEvent(event: PurchaseEvent) {
        listeners.forEach { it.onEvent(event) }
    }

    /**
     * A failed or not-ready query for either type is dropped, so the list may hold only one type
     * or be empty.
     */
    suspend fun queryAllPurchases(): List<Purchase> {
        val list = ArrayList<Purchase>()
        val inAppHistory = queryPurchases("inapp")
        val subsHistory = queryPurchases("subs")
        if (inAppHistory != null) list.addAll(inAppHistory)
        if (subsHistory != null) list.addAll(subsHistory)
        return list
    }

    /**
     * The two arguments reach handlePurchaseUpdate as its sku and skuType, in this order, and only
     * label the dispatched events.
     */
    fun queryAndHandleAllPurchases(productType: String?, productId: String?) {
        coroutineScope.launch {
            val list = queryAllPurchases()
            Log.d("GPayFeatureImpl", "queryAndHandlerAllPurchase ---> $list")
            // Purchases are handled one after another in this coroutine, unlike the per-purchase
            // launches for a 0 result in b.
            list.forEach {
                handlePurchaseUpdate(it, productType, productId)
            }
        }
    }

    /**
     * This matches when a history record lists productId under productIds, or under productId when
     * that array is absent. A client returning false from d() gives an empty history and therefore
     * false.
     */
    suspend fun queryHasBuyRecord(productType: String, productId: String): Boolean {
        val purchaseHistoryRecordList = queryPurchaseHistory(productType)
        purchaseHistoryRecordList.forEach {
            val productIds = ArrayList<String>()
            val json = it.c
            if (json.has("productIds")) {
                json.optJSONArray("productIds")?.let { array ->
                    for (idx in 0 until array.length()) {
                        productIds.add(array.optString(idx))
                    }
                }
            } else if (json.has("productId")) {
                productIds.add(json.optString("productId"))
            }
            if (productIds.contains(productId)) {
                return true
            }
        }
        return false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // After ON_DESTROY has ended the connection, a new client is built before f(this)
                // is called on it. A client whose d() is already true is left alone.
                if (connectionEnded) {
                    initBillingClient()
                }
                if (!mBillingClient.d()) {
                    mBillingClient.f(this)
                }
            }
            Lifecycle.Event.ON_START -> {
                // The restore runs again on every start while connected, so an unacknowledged
                // purchase is retried each time. Acknowledged ones are skipped in
                // handlePurchaseUpdate.
                if (mBillingClient.d() && restoreOnConnect) {
                    queryAndHandleAllPurchases(this.pendingSku, this.pendingSkuType)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                val client = this.mBillingClient
                // Teardown runs only when d() is true. connectionEnded is then set so that the
                // next ON_CREATE rebuilds the client.
                if (client.d()) {
                    client.l(com.android.billingclient.api.i0_2.c(12))
                    try {
                        val receiverManager = client.d
                        if (receiverManager != null) {
                            val receiverContext = receiverManager.a
                            receiverManager.d.b(receiverContext)
                            receiverManager.e.b(receiverContext)
                        }
                        val connection = client.h
                        if (connection != null) {
                            // c and b are changed under the lock on connection.a, so any code
                            // synchronizing on it sees both change together.
                            synchronized(connection.a) {
                                connection.c = null
                                connection.b = true
                            }
                        }
                        if (client.h != null && client.g != null) {
                            zzb.zzj(
                                "BillingClient",
                                "Unbinding from service."
                            )
                            client.e.unbindService(client.h)
                            client.h = null
                        }
                        client.g = null
                        val executor = client.v
                        if (executor != null) {
                            executor.shutdownNow()
                            client.v = null
                        }
                    } catch (exception: Exception) {
                        zzb.zzl(
                            "BillingClient",
                            "There was an exception while ending connection!",
                            exception
                        )
                    } finally {
                        // client.a becomes 3 even when a step above threw.
                        client.a = 3
                    }
                    this.connectionEnded = true
                }
                // This removes every pending ConnectRunnable and any other message on mainHandler,
                // whether or not a teardown ran, so no reconnect fires after destroy.
                mainHandler.removeCallbacksAndMessages(null)
            }
            else -> {
            }
        }
    }


    /**
     * Only the first product id of a purchase is looked up. A purchase with none yields null,
     * which handlePurchaseUpdate reports as PayPurchasePayFailed.
     */
    suspend fun queryProductByPurchase(purchase: Purchase): com.android.billingclient.api.o_2? {
        val productIds = purchase.a()
        if (productIds.isEmpty()) {
            return null
        }
        val productId = productIds[0]
        val queryInappDetails = queryProductDetailsOfType(productId, "inapp")
        if (queryInappDetails != null) {
            return queryInappDetails
        }
        return queryProductDetailsOfType(productId, "subs")
    }

    suspend fun queryProductDetailsOfType(
        productId: String,
        productType: String
    ): com.android.billingclient.api.o_2? {
        val client = this.mBillingClient
        if (!client.d()) {
            return null
        }
        val products = ArrayList<com.android.billingclient.api.t_2.b_2>()
        val productBuilder = com.android.billingclient.api.t_2.b_2.a_2()
        productBuilder.a = productId
        productBuilder.b = productType
        // The type is checked after it is put on the builder, so "first_party" throws
        // IllegalArgumentException before any query is made.
        if ("first_party" == productType) {
            throw IllegalArgumentException("Serialized doc id must be provided for first party products.")
        }
        if (productBuilder.a == null) {
            throw IllegalArgumentException("Product id must be provided.")
        }
        if (productBuilder.b == null) {
            throw IllegalArgumentException("Product type must be provided.")
        }
        products.add(com.android.billingclient.api.t_2.b_2(productBuilder))
        val paramsBuilder = com.android.billingclient.api.t_2.a_2()
        if (products.isEmpty()) {
            throw IllegalArgumentException("Product list cannot be empty.")
        }
        val productTypes = HashSet<String>()
        for (product in products) {
            // play_pass_subs does not count toward the single-type rule, and with one product the
            // rule always holds.
            if ("play_pass_subs" != product.b) {
                productTypes.add(product.b)
            }
        }
        if (productTypes.size > 1) {
            throw IllegalArgumentException("All products should be of the same product type.")
        }
        paramsBuilder.a = zzai.zzj(products)
        val productList = com.android.billingclient.api.t_2(paramsBuilder)
        val result = withContext(Dispatchers.IO) {
            // The client is read again inside the IO context and checked once more, because
            // mBillingClient may have been replaced since the first check.
            val client = this@BillingFeature.mBillingClient
            val deferred = CompletableDeferred<com.android.billingclient.api.p_2>()
            val listener = com.android.billingclient.api.e_2()
            listener.a = deferred
            if (!client.d()) {
                val notReadyResponse = com.android.billingclient.api.k0_2.j
                client.k(com.android.billingclient.api.i0_2.a(2, 7, notReadyResponse))
                listener.a(notReadyResponse, ArrayList())
            } else {
                if (!client.p) {
                    zzb.zzk("BillingClient", "Querying product details is not supported.")
                    val unsupportedResponse = com.android.billingclient.api.k0_2.p
                    client.k(com.android.billingclient.api.i0_2.a(20, 7, unsupportedResponse))
                    listener.a(unsupportedResponse, ArrayList())
                } else {
                    val task = com.android.billingclient.api.z_2(client,
                        productList, listener)
                    val future =
                        client.j(task, 30000L,
                            com.android.billingclient.api.a0_2(client, listener),
                            client.g())
                    if (future == null) {
                        val timeOutResponse = client.i()
                        client.k(com.android.billingclient.api.i0_2.a(25, 7, timeOutResponse))
                        listener.a(timeOutResponse, ArrayList())
                    }
                }
            }

            deferred.await()
        }
        val productDetailList = result.b
        // Only the first returned entry is used. A null or empty list, including the one sent with
        // a not-ready or unsupported response, gives null.
        if (productDetailList != null && productDetailList.isNotEmpty()) {
            val productDetails = productDetailList[0]
            return productDetails
        }
        return null
    }

    /**
     * inapp is tried before subs, so an id that matches both resolves as inapp, and a subscription
     * costs two queries.
     */
    suspend fun queryProductDetails(productId: String): com.android.billingclient.api.o_2? {
        val queryInappDetails = queryProductDetailsOfType(productId, "inapp")
        if (queryInappDetails != null) {
            return queryInappDetails
        }
        return queryProductDetailsOfType(productId, "subs")
    }

    suspend fun queryProductPrice(productId: String): String? {
        val client = this.mBillingClient
        if (!client.d()) {
            return null
        }
        val productDetails = this.queryProductDetails(productId) ?: return null
        // For a subscription the price is phase.a of the first b.a entry of the offer, chosen the
        // same way as in launchBilling.
        if (productDetails.d == "subs") {
            val offerDetails = productDetails.h
            if (offerDetails != null && offerDetails.isNotEmpty()) {

                var chosenOfferDetail = offerDetails[0]
                for (offerDetail in offerDetails) {
                    if (chosenOfferDetail.b.a.size < offerDetail.b.a.size) {
                        chosenOfferDetail = offerDetail
                    }
                }

                val phase = chosenOfferDetail.b.a[0] as com.android.billingclient.api.o_2.b_2
                return phase.a
            }
            return null
        } else if (productDetails.d == "inapp") {
            // Types other than subs and inapp return null.
            return productDetails.a()?.a
        }
        return null
    }

    /**
     * A client returning false from d() gives an empty list before the type check, so a null type
     * throws only when d() is true.
     */
    suspend fun queryPurchaseHistory(type: String?): List<PurchaseHistoryRecord> {
        val client = this.mBillingClient
        if (!client.d()) {
            return emptyList()
        }
        val paramsBuilder = com.android.billingclient.api.u_2.a_2()
        paramsBuilder.a = type
        if (type == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val params = com.android.billingclient.api.u_2(paramsBuilder)
        val deferred = CompletableDeferred<com.android.billingclient.api.q_2>()
        val listener = com.android.billingclient.api.g_2()
        listener.a = deferred
        if (!client.d()) {
            val notReadyResponse = com.android.billingclient.api.k0_2.j
            client.k(com.android.billingclient.api.i0_2.a(2, 11, notReadyResponse))
            listener.a(notReadyResponse, null)
        } else {
            val task =
                com.android.billingclient.api.e0_2(client, params.a, listener)

            val timeOutResult = client.j(task, 30000L,
                b4.a_2(client, listener),
                client.g())
            if (timeOutResult == null) {
                val timeOutResponse = client.i()
                client.k(com.android.billingclient.api.i0_2.a(25, 11, timeOutResponse))
                listener.a(timeOutResponse, null)
            }
        }
        val result = deferred.await()

        return result.b ?: emptyList()
    }

    /**
     * This returns null both when d() is false and on any non-zero response. An empty list still
     * means a successful query with no purchases.
     */
    suspend fun queryPurchases(type: String?): List<Purchase>? {
        val client = this.mBillingClient
        if (!client.d()) {
            return null
        }
        val paramsBuilder = com.android.billingclient.api.v_2.a_2()
        paramsBuilder.a = type
        if (type == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val params = com.android.billingclient.api.v_2(paramsBuilder)
        val deferred = CompletableDeferred<com.android.billingclient.api.r_2>()
        val listener = com.android.billingclient.api.c_2()
        listener.a = deferred
        if (!client.d()) {
            val notReadyResponse = com.android.billingclient.api.k0_2.j
            client.k(com.android.billingclient.api.i0_2.a(2, 9, notReadyResponse))
            listener.a(notReadyResponse, zzai.zzk())
        } else if (TextUtils.isEmpty(params.a)) {
            zzb.zzk("BillingClient", "Please provide a valid product type.")
            val emptyProductTypeResponse = com.android.billingclient.api.k0_2.e
            client.k(com.android.billingclient.api.i0_2.a(50, 9,
                emptyProductTypeResponse))
            listener.a(emptyProductTypeResponse, zzai.zzk())
        } else {
            val task = com.android.billingclient.api.d0_2(client,
                params.a, listener)
            val executionResult =
                client.j(task, 30000L,
                    com.android.billingclient.api.w_2(client, listener),
                    client.g())
            if (executionResult == null) {
                val timeoutResponse = client.i()
                client.k(com.android.billingclient.api.i0_2.a(25, 9, timeoutResponse))
                listener.a(timeoutResponse, zzai.zzk())
            }
        }
        val result = deferred.await()
        return if (result.a.a == 0) {
            result.b
        } else null
    }

    /**
     * This is called from init and again from ON_CREATE after a destroy. Each call replaces
     * mBillingClient and clears connectionEnded.
     */
    fun initBillingClient() {
        com.android.billingclient.api.n_2.a_2()
        val pendingPurchasesParams = com.android.billingclient.api.n_2()
        if (context == null) {
            throw IllegalArgumentException("Please provide a valid Context.")
        }
        this.mBillingClient = com.android.billingclient.api.b_2(pendingPurchasesParams, context, this)
        this.connectionEnded = false
    }

    suspend fun handlePurchaseUpdate(purchase: Purchase, sku: String?, skuType: String?) {
        // Purchases with purchaseState 4 are skipped, and so are acknowledged ones. A missing
        // acknowledged key counts as acknowledged, so such a purchase is never verified.
        if (purchase.c.optInt("purchaseState", 1) == 4) {
            return
        }
        if (purchase.c.optBoolean("acknowledged", true)) {
            return
        }
        val productId = purchase.a().let { if (it.isEmpty()) null else it[0] }
        val productDetail = queryProductByPurchase(purchase)
        if (productDetail == null) {
            dispatchEvent(
                PurchaseEvent.PayPurchasePayFailed(
                    sku,
                    skuType,
                    null,
                    productId,
                    "queryProductByPurchase failed ," + purchase.toString(),
                    null
                )
            )
            return
        }
        val productType = productDetail.d
        val productDocId = productDetail.c
        // On success the events go in this order: ServiceVerifyPurchaseStart,
        // ServiceVerifyPurchaseSuccess, ServiceVerifyPurchaseEnd, PayPurchasePaySuccess, then the
        // consume or acknowledge finish event.
        dispatchEvent(
            PurchaseEvent.ServiceVerifyPurchaseStart(
                sku,
                skuType,
                productType,
                productDocId
            )
        )
        val verifyResult: VerifyPurchaseResponse =
            verifyPurchase.invoke(this, productType, purchase, sku, skuType)
        if (verifyResult.code == 0) {
            dispatchEvent(
                PurchaseEvent.ServiceVerifyPurchaseSuccess(
                    sku,
                    skuType,
                    productType,
                    productDocId,
                    verifyResult
                )
            )
            dispatchEvent(
                PurchaseEvent.ServiceVerifyPurchaseEnd(
                    sku,
                    skuType,
                    productType,
                    productDocId,
                    null,
                    verifyResult
                )
            )
            dispatchEvent(
                PurchaseEvent.PayPurchasePaySuccess(
                    sku,
                    skuType,
                    productType,
                    productDocId,
                    verifyResult
                )
            )
            // Consume or acknowledge runs only after verification returned code 0. A purchase that
            // fails verification is left unacknowledged, so the next restore query hands it back
            // here.
            if (productType == "inapp") {
                val res = consumePurchase(purchase)
                dispatchEvent(
                    PurchaseEvent.ConsumePurchaseFinish(
                        sku,
                        skuType,
                        productType,
                        productDocId,
                        res.a == 0,
                        res.a,
                        res.b,

                        )
                )
            } else { //inapp is consumable subs is ack.
                val res = acknowledgePurchase(purchase)
                dispatchEvent(
                    PurchaseEvent.AcknowledgePurchaseFinish(
                        sku,
                        skuType,
                        productType,
                        productDocId,
                        res.a == 0,
                        res.a,
                        res.b,
                    )
                )
            }
        } else {
            // On failure the three events all carry verifyResult.message, and the purchase is
            // neither consumed nor acknowledged.
            dispatchEvent(
                PurchaseEvent.ServiceVerifyPurchaseFailed(
                    sku,
                    skuType,
                    productType,
                    productDocId,
                    verifyResult.message,
                    verifyResult
                )
            )
            dispatchEvent(
                PurchaseEvent.ServiceVerifyPurchaseEnd(
                    sku,
                    skuType,
                    productType,
                    productDocId,
                    verifyResult.message,
                    verifyResult
                )
            )
            dispatchEvent(
                PurchaseEvent.PayPurchasePayFailed(
                    sku,
                    skuType,
                    productType,
                    productDocId,
                    verifyResult.message,
                    verifyResult
                )
            )
        }

    }


    interface ConnectedListener {
        fun onConnected(scope: CoroutineScope)
    }

    interface PurchaseListener {
        fun onEvent(event: PurchaseEvent)
    }

}
