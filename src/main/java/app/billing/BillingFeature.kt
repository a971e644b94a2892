package app.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BillingFeature(val context: Application, val verifyPurchase: VerifyPurchaseCoroutine) : LifecycleEventObserver,
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * This is assigned in init through initBillingClient and replaced on the ON_CREATE that
     * follows an ON_DESTROY teardown.
     */
    lateinit var mBillingClient: BillingClient

    val listeners = ArrayList<PurchaseListener>()
    val connectionListeners = ArrayList<ConnectedListener>()
    /**
     * These are set only after a launch returned 0 and are read when the result arrives in
     * onPurchasesUpdated.
     */
    var pendingSku: String? = null
    var pendingSkuType: String? = null
    var pendingProductDetails: ProductDetails? = null
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * This is the starting backoff for reconnects. It is reset to 1000 after a successful setup and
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

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Pending values are read before pendingSku is cleared, so every event for this result
        // carries the sku of the launch that caused it. pendingSkuType and pendingProductDetails
        // are not cleared here and stay until the next successful launch replaces them.
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage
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
                PurchaseEvent.GPayPurchasePayCancel(
                    sku, skuType, productDetail?.productType, productDetail?.productId
                )
            )
            -2, 3, 5 ->
                dispatchEvent(
                    PurchaseEvent.GPayPurchasePayFailed(
                        sku,
                        skuType,
                        productDetail?.productType,
                        productDetail?.productId,
                        "responseCode = $responseCode,debugMessage = $debugMessage",
                        null,
                    )
                )

            8 -> dispatchEvent(
                PurchaseEvent.GPayPurchasePayFailed(
                    sku,
                    skuType,
                    productDetail?.productType,
                    productDetail?.productId,
                    "responseCode = $responseCode,debugMessage = $debugMessage",
                    null,
                )
            )
            -1, 2, 6 -> dispatchEvent(
                PurchaseEvent.GPayPurchasePayFailed(
                    sku,
                    skuType,
                    productDetail?.productType,
                    productDetail?.productId,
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

    override fun onBillingSetupFinished(billingResultParam: BillingResult) {
        val responseCode = billingResultParam.responseCode
        val debugMessage = billingResultParam.debugMessage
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

    override fun onBillingServiceDisconnected() {
        // This shares the backoff state with a failed setup result, so failures in either place
        // lengthen the same delay until a successful setup resets it to 1000.
        mainHandler.postDelayed(ConnectRunnable(this), retryDelayMs)
        retryDelayMs = minOf(retryDelayMs * 2, 15 * 60 * 1000L)
    }

    suspend fun acknowledgePurchase(purchase: Purchase): BillingResult {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        var retry = 1
        while (true) {
            val result = withContext(Dispatchers.IO) {
                // mBillingClient is read again on every attempt, so a client rebuilt by
                // initBillingClient between retries is picked up.
                val client = mBillingClient
                val deferred = CompletableDeferred<BillingResult>()
                client.acknowledgePurchase(params) { deferred.complete(it) }
                deferred.await()
            }
            if (result.responseCode == 0) {
                return result
            }
            // There are at most three attempts, and each failure is followed by a 2000 ms delay.
            // If attempts 1, 2 and 3 fail, retry reaches 4 and the third result is returned after
            // about 6 s of waiting. Only responseCode 0 ends the loop early.
            retry++
            delay(2000L)
            if (retry > 3) {
                return result
            }
        }
    }

    suspend fun consumePurchase(purchase: Purchase): BillingResult {
        // This is the same three-attempt retry with a 2000 ms delay as acknowledgePurchase.
        val params = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        var retry = 1
        while (true) {
            val result = withContext(Dispatchers.IO) {
                val client = mBillingClient
                val deferred = CompletableDeferred<BillingResult>()
                client.consumeAsync(params) { billingResult, _ -> deferred.complete(billingResult) }
                deferred.await()
            }
            if (result.responseCode == 0) {
                return result
            }
            retry++
            delay(2000L)
            if (retry > 3) {
                return result
            }
        }
    }

    /**
     * Every path returns CaseInsensitiveMap(0), so callers learn the outcome only from dispatched
     * events. GPayPurchaseStartLauncher is always sent first. GPayPurchaseCallLauncherFinish follows
     * on every path except an empty subscription offer list or a check that throws.
     */
    suspend fun launchBilling(
        activity: Activity, sku: String?, skuType: String?, productId: String, accountId: String? = null,
        isUpdate: Boolean = false, replaceSkuProrationMode: Int = 6
    ): CaseInsensitiveMap {
        dispatchEvent(
            PurchaseEvent.GPayPurchaseStartLauncher(
                sku, skuType, productId
            )
        )
        val client = this.mBillingClient
        if (!client.isReady()) {
            dispatchEvent(
                PurchaseEvent.GPayPurchaseCallLauncherFinish(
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
                PurchaseEvent.GPayPurchaseCallLauncherFinish(
                    sku,
                    skuType,
                    null,
                    productId,
                    false
                )
            )
            return CaseInsensitiveMap(0)
        }
        // productDetails.productType, not the caller's skuType, decides between the one-time flow
        // and the subscription flow below.
        if (productDetails.productType != "subs") {
            val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            productParamsBuilder.setProductDetails(productDetails)
            val offerToken = productDetails.oneTimePurchaseOfferDetails?.offerToken
            if (offerToken != null) {
                productParamsBuilder.setOfferToken(offerToken)
            }
            val productDetailsParamsList = listOf(productParamsBuilder.build())
            val builder = BillingFlowParams.newBuilder()
            builder.setProductDetailsParamsList(productDetailsParamsList)
            // A null or blank accountId leaves the account id unset instead of sending an empty value.
            if (!accountId.isNullOrBlank())
                builder.setObfuscatedAccountId(accountId)
            val billingFlowParams = builder.build()
            val launchResult = this.mBillingClient.launchBillingFlow(activity, billingFlowParams)
            dispatchEvent(
                PurchaseEvent.GPayPurchaseCallLauncherFinish(
                    sku,
                    skuType,
                    productDetails.productType,
                    productId,
                    launchResult.responseCode == 0
                )
            )
            if (launchResult.responseCode == 0) {
                // Pending fields are set only after a launch result of 0, so that
                // onPurchasesUpdated attributes the purchase result to this launch.
                this.pendingProductDetails = productDetails
                this.pendingSku = sku
                this.pendingSkuType = skuType
                dispatchEvent(
                    PurchaseEvent.GPayPurchasePayStart(
                        sku,
                        skuType,
                        productDetails.productType,
                        productId
                    )
                )
                return CaseInsensitiveMap(0)
            } else {
                dispatchEvent(
                    PurchaseEvent.GPayPurchasePayFailed(
                        sku,
                        skuType,
                        productDetails.productType,
                        productId,
                        launchResult.debugMessage,
                        null
                    )
                )
                return CaseInsensitiveMap(0)
            }
        } else {
            val offerDetails = productDetails.subscriptionOfferDetails
            // A null or empty offer list returns without dispatching a finish event or a failure
            // event.
            if (offerDetails == null || offerDetails.isEmpty()) {
                return CaseInsensitiveMap(0)
            }

            // This picks the offer with the most pricing phases, and ties keep the earlier one. For
            // example, sizes [1, 2, 2] choose index 1.
            var chosenOfferDetail = offerDetails[0]
            for (offerDetail in offerDetails) {
                if (chosenOfferDetail.pricingPhases.pricingPhaseList.size < offerDetail.pricingPhases.pricingPhaseList.size) {
                    chosenOfferDetail = offerDetail
                }
            }
            val chosenOfferToken = chosenOfferDetail.offerToken

            val productParamsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder()
            productParamsBuilder.setProductDetails(productDetails)
            // chosenOfferToken must be non-empty or this throws.
            productParamsBuilder.setOfferToken(chosenOfferToken)
            val productDetailsParamsList = listOf(productParamsBuilder.build())
            // If the client is not ready or the query fails, purchaseResult is null and the flow
            // goes on as a new purchase without update params.
            val purchaseResult = queryPurchases("subs")
            var existingPurchase: Purchase? = null
            if (purchaseResult != null && purchaseResult.isNotEmpty()) {
                for (purchase in purchaseResult) {
                    // Pending purchases are skipped. A missing acknowledged key counts as
                    // acknowledged, and when several purchases match, the last one wins.
                    if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
                        continue
                    }
                    if (purchase.isAcknowledged) {
                        existingPurchase = purchase
                    }
                }
            }
            // Only the first product id of the existing purchase is compared with productId.
            val purchasedProductId: String? = existingPurchase?.products?.let {
                if (it.isNotEmpty()) {
                    it[0]
                } else null
            }
            val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
            billingFlowParamsBuilder.setProductDetailsParamsList(productDetailsParamsList)
            if (!accountId.isNullOrBlank())
                billingFlowParamsBuilder.setObfuscatedAccountId(accountId)
            // The old subscription is replaced only when isUpdate is set, the old purchase still
            // auto-renews (a missing key reads as false) and it is a different product. Otherwise
            // no update params are set.
            if (isUpdate && existingPurchase != null && existingPurchase.isAutoRenewing
                && purchasedProductId != productId
            ) {
                // replaceSkuProrationMode is the replacement mode and defaults to 6 (DEFERRED).
                val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                    .setOldPurchaseToken(existingPurchase.purchaseToken)
                    .setSubscriptionReplacementMode(replaceSkuProrationMode)
                    .build()
                billingFlowParamsBuilder.setSubscriptionUpdateParams(subscriptionUpdateParams)
            }
            val billingFlowParams = billingFlowParamsBuilder.build()
            val launchResult = this.mBillingClient.launchBillingFlow(activity, billingFlowParams)
            dispatchEvent(
                PurchaseEvent.GPayPurchaseCallLauncherFinish(
                    sku,
                    skuType,
                    productDetails.productType,
                    productId,
                    launchResult.responseCode == 0
                )
            )
            if (launchResult.responseCode == 0) {
                this.pendingProductDetails = productDetails
                this.pendingSku = sku
                this.pendingSkuType = skuType
                dispatchEvent(
                    PurchaseEvent.GPayPurchasePayStart(
                        sku,
                        skuType,
                        productDetails.productType,
                        productId
                    )
                )
                return CaseInsensitiveMap(0)
            } else {
                dispatchEvent(
                    PurchaseEvent.GPayPurchasePayFailed(
                        sku,
                        skuType,
                        productDetails.productType,
                        productId,
                        launchResult.debugMessage,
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
    /**
     * Whether a purchase can be started now: the billing client has been built and is connected.
     * The pay config and product the payment dialogs pass do not change that.
     */
    @Suppress("UNUSED_PARAMETER")
    fun isInit(payConfig: Any?, product: Any?): Boolean =
        this::mBillingClient.isInitialized && mBillingClient.isReady()

    /**
     * launchBilling under the name the payment dialogs call: the launcher tag (sku), the product
     * type and the product; nothing is started without an activity.
     */
    suspend fun launchBillingFlow(activity: Activity?, sku: String?, skuType: String?, productId: String): CaseInsensitiveMap? =
        activity?.let { launchBilling(it, sku, skuType, productId) }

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
            // launches for a 0 result in onPurchasesUpdated.
            list.forEach {
                handlePurchaseUpdate(it, productType, productId)
            }
        }
    }

    /**
     * This matches when a history record lists productId under productIds, or under productId when
     * that array is absent. A client that is not ready gives an empty history and therefore
     * false.
     */
    suspend fun queryHasBuyRecord(productType: String, productId: String): Boolean {
        val purchaseHistoryRecordList = queryPurchaseHistory(productType)
        purchaseHistoryRecordList.forEach {
            if (it.products.contains(productId)) {
                return true
            }
        }
        return false
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // After ON_DESTROY has ended the connection, a new client is built before
                // startConnection is called on it. A client that is already ready is left alone.
                if (connectionEnded) {
                    initBillingClient()
                }
                if (!mBillingClient.isReady()) {
                    mBillingClient.startConnection(this)
                }
            }
            Lifecycle.Event.ON_START -> {
                // The restore runs again on every start while connected, so an unacknowledged
                // purchase is retried each time. Acknowledged ones are skipped in
                // handlePurchaseUpdate.
                if (mBillingClient.isReady() && restoreOnConnect) {
                    queryAndHandleAllPurchases(this.pendingSku, this.pendingSkuType)
                }
            }
            Lifecycle.Event.ON_DESTROY -> {
                val client = this.mBillingClient
                // Teardown runs only when the client is ready. connectionEnded is then set so that
                // the next ON_CREATE rebuilds the client.
                if (client.isReady()) {
                    client.endConnection()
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
     * which handlePurchaseUpdate reports as GPayPurchasePayFailed.
     */
    suspend fun queryProductByPurchase(purchase: Purchase): ProductDetails? {
        val productIds = purchase.products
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
    ): ProductDetails? {
        val client = this.mBillingClient
        if (!client.isReady()) {
            return null
        }
        // A "first_party" type throws IllegalArgumentException before any query is made.
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(productId)
            .setProductType(productType)
            .build()
        val productList = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
        val productDetailList = withContext(Dispatchers.IO) {
            // The client is read again inside the IO context, because mBillingClient may have
            // been replaced since the first check.
            val client = this@BillingFeature.mBillingClient
            val deferred = CompletableDeferred<List<ProductDetails>>()
            client.queryProductDetailsAsync(productList) { _, list -> deferred.complete(list) }
            deferred.await()
        }
        // Only the first returned entry is used. An empty list, including the one sent with a
        // not-ready or unsupported response, gives null.
        if (productDetailList.isNotEmpty()) {
            val productDetails = productDetailList[0]
            return productDetails
        }
        return null
    }

    /**
     * inapp is tried before subs, so an id that matches both resolves as inapp, and a subscription
     * costs two queries.
     */
    suspend fun queryProductDetails(productId: String): ProductDetails? {
        val queryInappDetails = queryProductDetailsOfType(productId, "inapp")
        if (queryInappDetails != null) {
            return queryInappDetails
        }
        return queryProductDetailsOfType(productId, "subs")
    }

    suspend fun queryProductPrice(productId: String): String? {
        val client = this.mBillingClient
        if (!client.isReady()) {
            return null
        }
        val productDetails = this.queryProductDetails(productId) ?: return null
        // For a subscription the price is the first pricing phase's formatted price of the offer,
        // chosen the same way as in launchBilling.
        if (productDetails.productType == "subs") {
            val offerDetails = productDetails.subscriptionOfferDetails
            if (offerDetails != null && offerDetails.isNotEmpty()) {

                var chosenOfferDetail = offerDetails[0]
                for (offerDetail in offerDetails) {
                    if (chosenOfferDetail.pricingPhases.pricingPhaseList.size < offerDetail.pricingPhases.pricingPhaseList.size) {
                        chosenOfferDetail = offerDetail
                    }
                }

                val phase = chosenOfferDetail.pricingPhases.pricingPhaseList[0]
                return phase.formattedPrice
            }
            return null
        } else if (productDetails.productType == "inapp") {
            // Types other than subs and inapp return null.
            return productDetails.oneTimePurchaseOfferDetails?.formattedPrice
        }
        return null
    }

    /**
     * A client that is not ready gives an empty list before the type check, so a null type
     * throws only when it is ready.
     */
    suspend fun queryPurchaseHistory(type: String?): List<PurchaseHistoryRecord> {
        val client = this.mBillingClient
        if (!client.isReady()) {
            return emptyList()
        }
        if (type == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val params = QueryPurchaseHistoryParams.newBuilder().setProductType(type).build()
        val deferred = CompletableDeferred<List<PurchaseHistoryRecord>?>()
        client.queryPurchaseHistoryAsync(params) { _, records -> deferred.complete(records) }
        val result = deferred.await()

        return result ?: emptyList()
    }

    /**
     * This returns null both when the client is not ready and on any non-zero response. An empty
     * list still means a successful query with no purchases.
     */
    suspend fun queryPurchases(type: String?): List<Purchase>? {
        val client = this.mBillingClient
        if (!client.isReady()) {
            return null
        }
        if (type == null) {
            throw IllegalArgumentException("Product type must be set")
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(type).build()
        val deferred = CompletableDeferred<Pair<BillingResult, List<Purchase>>>()
        client.queryPurchasesAsync(params) { billingResult, purchases -> deferred.complete(billingResult to purchases) }
        val result = deferred.await()
        return if (result.first.responseCode == 0) {
            result.second
        } else null
    }

    /**
     * This is called from init and again from ON_CREATE after a destroy. Each call replaces
     * mBillingClient and clears connectionEnded.
     */
    fun initBillingClient() {
        val pendingPurchasesParams = PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()
        this.mBillingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases(pendingPurchasesParams)
            .build()
        this.connectionEnded = false
    }

    suspend fun handlePurchaseUpdate(purchase: Purchase, sku: String?, skuType: String?) {
        // Pending purchases are skipped, and so are acknowledged ones. A missing acknowledged key
        // counts as acknowledged, so such a purchase is never verified.
        if (purchase.purchaseState == Purchase.PurchaseState.PENDING) {
            return
        }
        if (purchase.isAcknowledged) {
            return
        }
        val productId = purchase.products.let { if (it.isEmpty()) null else it[0] }
        val productDetail = queryProductByPurchase(purchase)
        if (productDetail == null) {
            dispatchEvent(
                PurchaseEvent.GPayPurchasePayFailed(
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
        val productType = productDetail.productType
        val productDocId = productDetail.productId
        // On success the events go in this order: GPayServiceVerifyPurchaseStart,
        // GPayServiceVerifyPurchaseSuccess, GPayServiceVerifyPurchaseEnd, GPayPurchasePaySuccess,
        // then the consume or acknowledge finish event.
        dispatchEvent(
            PurchaseEvent.GPayServiceVerifyPurchaseStart(
                sku,
                skuType,
                productType,
                productDocId
            )
        )
        val verifyResult: PurchaseVerifyResult =
            verifyPurchase.invoke(this, productType, purchase, sku, skuType)
        if (verifyResult.code == 0) {
            dispatchEvent(
                PurchaseEvent.GPayServiceVerifyPurchaseSuccess(
                    sku,
                    skuType,
                    productType,
                    productDocId,
                    verifyResult
                )
            )
            dispatchEvent(
                PurchaseEvent.GPayServiceVerifyPurchaseEnd(
                    sku,
                    skuType,
                    productType,
                    productDocId,
                    null,
                    verifyResult
                )
            )
            dispatchEvent(
                PurchaseEvent.GPayPurchasePaySuccess(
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
                    PurchaseEvent.GPConsumePurchaseFinish(
                        sku,
                        skuType,
                        productType,
                        productDocId,
                        res.responseCode == 0,
                        res.responseCode,
                        res.debugMessage,

                        )
                )
            } else { //inapp is consumable subs is ack.
                val res = acknowledgePurchase(purchase)
                dispatchEvent(
                    PurchaseEvent.GPAcknowledgePurchaseFinish(
                        sku,
                        skuType,
                        productType,
                        productDocId,
                        res.responseCode == 0,
                        res.responseCode,
                        res.debugMessage,
                    )
                )
            }
        } else {
            // On failure the three events all carry verifyResult.message, and the purchase is
            // neither consumed nor acknowledged.
            dispatchEvent(
                PurchaseEvent.GPayServiceVerifyPurchaseFailed(
                    sku,
                    skuType,
                    productType,
                    productDocId,
                    verifyResult.message,
                    verifyResult
                )
            )
            dispatchEvent(
                PurchaseEvent.GPayServiceVerifyPurchaseEnd(
                    sku,
                    skuType,
                    productType,
                    productDocId,
                    verifyResult.message,
                    verifyResult
                )
            )
            dispatchEvent(
                PurchaseEvent.GPayPurchasePayFailed(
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


    /** launchBilling with its defaults, under the name the purchase buttons call it by. */
    @JvmName("launchBillingFlowFor")
    suspend fun launchBillingFlow(activity: Activity, sku: String?, skuType: String?, productId: String): CaseInsensitiveMap =
        launchBilling(activity, sku, skuType, productId)

    companion object {
        /** The same, with the manager passed first. */
        suspend fun launchBillingFlow(
            manager: BillingFeature, activity: Activity, sku: String?, skuType: String?, productId: String
        ): CaseInsensitiveMap = manager.launchBillingFlow(activity, sku, skuType, productId)
    }
}
