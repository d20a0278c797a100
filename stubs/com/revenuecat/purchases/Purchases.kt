// Stand-in for RevenueCat purchases (a billing service that can't be had here): answers unpaid.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct

/**
 * Callbacks run at once on the caller's thread. No purchase can be made here, so the customer
 * has what activeSubscriptions holds: nothing, unless a test sets it.
 */
class Purchases private constructor() {

    /** The customer's active subscription ids; empty, and written only by tests. */
    @Volatile
    var activeSubscriptions: Set<String> = emptySet()

    internal fun customerInfo() = CustomerInfo(activeSubscriptions, activeSubscriptions)

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    /**
     * Always fails: ProductAlreadyPurchasedError if the product is already active, otherwise
     * PurchaseNotAllowedError (no payment is made); never cancelled by the user.
     */
    @Suppress("UNUSED_PARAMETER")
    fun purchaseProduct(activity: Activity, storeProduct: StoreProduct, callback: PurchaseCallback) {
        val error = if (storeProduct.id in activeSubscriptions) {
            PurchasesError(PurchasesErrorCode.ProductAlreadyPurchasedError, "This product is already active.")
        } else {
            PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError, "Payment was not made: purchases are not available.")
        }
        callback.onError(error, false)
    }

    fun collectDeviceIdentifiers() {}

    fun setAdjustID(@Suppress("UNUSED_PARAMETER") adjustID: String?) {}

    companion object {
        private var instance: Purchases? = null

        /** Throws UninitializedPropertyAccessException before configure. */
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException("Purchases.configure was not called")

        /** Makes a new shared instance, with no active subscription. */
        @Suppress("UNUSED_PARAMETER")
        fun configure(context: Context, apiKey: String): Purchases = Purchases().also { instance = it }
    }
}

/** Gives one weekly StoreProduct at $4.99 per asked id. */
@Suppress("UNUSED_PARAMETER")
fun Purchases.getSubscriptionSkusWith(
    skus: List<String>,
    onError: (PurchasesError) -> Unit,
    onReceiveSkus: (List<StoreProduct>) -> Unit
) {
    onReceiveSkus(skus.map { StoreProduct(it, Price("\$4.99"), Period("P1W")) })
}

/** Finds only what activeSubscriptions holds. */
@Suppress("UNUSED_PARAMETER")
fun Purchases.restorePurchasesWith(
    onError: (PurchasesError) -> Unit,
    onSuccess: (CustomerInfo) -> Unit
) {
    onSuccess(customerInfo())
}

class CustomerInfo(val activeSubscriptions: Set<String>, val allPurchasedSkus: Set<String>)

class PurchasesError(val code: PurchasesErrorCode, val message: String) {
    override fun toString() = "PurchasesError(code=$code, message=$message)"
}

enum class PurchasesErrorCode {
    PurchaseNotAllowedError,
    ProductAlreadyPurchasedError
}
