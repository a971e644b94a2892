/*
 * Models each stage of a purchase flow as an immutable data class: launcher start and finish,
 * payment start, cancel, failure and success, verification start, success, failure and end, and
 * acknowledge and consume results. Every event carries launcherTag from the sealed interface plus
 * source and product details. Because the interface is sealed, a `when` over PurchaseEvent can be
 * checked for exhaustiveness.
 */
package app.billing

sealed interface PurchaseEvent {
    /**
     * Nullable, so any consumer keyed on the tag must handle events that carry none.
     */
    val launcherTag: String?

    data class GPayPurchasePayStart(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String,
        val productId: String,
    ) : PurchaseEvent

    /**
     * Unlike the start and success events, the product fields are nullable here, so a cancel can
     * be built without a known product.
     */
    data class GPayPurchasePayCancel(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String?,
        val productId: String?,
    ) : PurchaseEvent

    /**
     * errorMessage is required, while data is untyped Any?, so consumers must cast it themselves.
     */
    data class GPayPurchasePayFailed(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String?,
        val productId: String?,
        val errorMessage: String,
        val data: Any?,
    ) : PurchaseEvent

    data class GPayPurchasePaySuccess(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String,
        val productId: String,
        val data: Any?,
    ) : PurchaseEvent

    data class GPayPurchaseCallLauncherFinish(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String?,
        val productId: String,
        val success: Boolean,
    ) : PurchaseEvent

    /**
     * The primary constructor is private, so outside code builds this event through the secondary
     * constructor, which passes null for productType.
     */
    data class GPayPurchaseStartLauncher private constructor(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String?,
        val productId: String,
    ) : PurchaseEvent {
        // The product type is never known when the launcher starts.
        constructor(
            launcherTag: String?,
            eventFrom: String?,
            productId: String,
        ) : this(launcherTag, eventFrom, null, productId)
    }

    data class GPayServiceVerifyPurchaseStart(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String?,
        val productId: String?,
    ) : PurchaseEvent

    data class GPayServiceVerifyPurchaseSuccess(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String,
        val productId: String,
        val data: Any?,
    ) : PurchaseEvent

    data class GPayServiceVerifyPurchaseFailed(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String?,
        val productId: String?,
        val errorMessage: String,
        val data: Any?,
    ) : PurchaseEvent

    /**
     * errorMessage is nullable here, unlike in the Failed variant, so this event can be built with
     * or without an error.
     */
    data class GPayServiceVerifyPurchaseEnd(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String?,
        val productId: String?,
        val errorMessage: String?,
        val data: Any?,
    ) : PurchaseEvent

    /**
     * errorCode is a non-null Int, so a value must be given even when success is true.
     */
    data class GPAcknowledgePurchaseFinish(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String?,
        val productId: String?,
        val success: Boolean,
        val errorCode: Int,
        val errorMessage: String?,
    ) : PurchaseEvent

    /**
     * Same fields as the acknowledge event, as a separate type so the two results can be told
     * apart.
     */
    data class GPConsumePurchaseFinish(
        override val launcherTag: String?,
        val eventFrom: String?,
        val productType: String?,
        val productId: String?,
        val success: Boolean,
        val errorCode: Int,
        val errorMessage: String?,
    ) : PurchaseEvent
}
