/*
 * Wraps the RevenueCat Purchases SDK for the one subscription plan named by RemoteConfigManager.
 * getProduct fetches and caches the store product, purchaseProduct buys it and restoreTransaction
 * restores earlier purchases, each handing its result to a callback. Purchase and restore outcomes
 * are also reported to AdjustManager and AnalyticsManager, and successes refresh PremiumManager.
 * After a purchase the callback waits for that refresh; after a restore it does not. The products
 * and trialExpired fields are shared state written by getProduct.
 */
package com.eldavia.celebs.managers

import android.app.Activity
import android.content.Context
import android.util.Log
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.PurchasesErrorCode
import com.revenuecat.purchases.getSubscriptionSkusWith
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.restorePurchasesWith
import com.eldavia.celebs.extension.safeSharedInstance

object SubscriptionManager {
    /**
     * Written only by getProduct: true when the plan ID is among the customer's purchased SKUs,
     * meaning the plan was bought at some point.
     */
    var trialExpired = false
    /**
     * Cache of the last fetched product list. Null means not fetched yet; once set, getProduct
     * answers from it without SDK calls, even if the remote plan later changes.
     */
    var products: List<StoreProduct>? = null

    // Reports whether the given plan has already been purchased by the customer
    private fun checkIfTrialExpired(remotePlan: String, completion: (Boolean) -> Unit) {
        Purchases.safeSharedInstance()?.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                Log.e("PremiumManager", "error $error")
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                // An exact string match of the plan ID against every SKU the customer ever bought,
                // whether active or not.
                completion(customerInfo.allPurchasedSkus.contains(remotePlan))
            }
        })
    }

    fun getProduct(completion: (product: StoreProduct?) -> Unit) {
        val plan = RemoteConfigManager.subscriptionPlan()
        // The list is cached only after a successful fetch, so a failed fetch leaves it null and
        // the next call fetches again.
        if (products == null) {
            // The purchase check runs first, so trialExpired is already set when the product fetch
            // starts and when completion is called.
            SubscriptionManager.checkIfTrialExpired(plan) {
                trialExpired = it
                // The fetch error callback passes null to completion, the same value an empty
                // product list gives at the next step.
                Purchases.safeSharedInstance()?.getSubscriptionSkusWith(
                    listOf(plan),
                    { completion(null) },
                    { products ->
                        SubscriptionManager.products = products
                        completion(products.firstOrNull())
                    }
                )
            }
        } else {
            // An empty cached list also yields null here.
            completion(products?.firstOrNull())
        }
    }

    fun purchaseProduct(
        activity: Activity,
        product: StoreProduct,
        completion: (Boolean, error: PurchasesError?) -> Unit
    ) {
        Purchases.safeSharedInstance()?.purchaseProduct(
            activity,
            product,
            object : PurchaseCallback {

                override fun onCompleted(
                    storeTransaction: StoreTransaction,
                    customerInfo: CustomerInfo
                ) {
                    // Success is judged by the customer having any active subscription, not by
                    // which product was bought.
                    if (customerInfo.activeSubscriptions.isNotEmpty()) {
                        AdjustManager.sendEvent(activity, AdjustEventToken.UniqueFreeTrial)
                        AnalyticsManager.send(activity, "subscriptionProcess_success")
                        PremiumManager.getInstance(activity).refresh {
                            completion(true, null)
                        }
                    }
                }

                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    if (userCancelled) {
                        AnalyticsManager.send(
                            activity,
                            "subscriptionProcess_cancelled"
                        )
                        completion(false, null)
                    } else if (error.code == PurchasesErrorCode.ProductAlreadyPurchasedError) {
                        PremiumManager.getInstance(activity).refresh {
                            completion(true, null)
                        }
                    } else {
                        AdjustManager.sendEvent(activity, AdjustEventToken.PaywallFailed)
                        AnalyticsManager.send(activity, "subscriptionProcess_failed")
                        completion(false, error)
                    }
                }
            }
        )
    }

    fun restoreTransaction(context: Context, completion: (Boolean, error: PurchasesError?) -> Unit) {
        Purchases.safeSharedInstance()?.restorePurchasesWith(
            { error ->
                AdjustManager.sendEvent(context, AdjustEventToken.PaywallFailed)
                AnalyticsManager.send(context, "subscriptionRestore_failed")
                completion(false, error)
            },
            { customerInfo ->
                if (customerInfo.activeSubscriptions.isNotEmpty()) {
                    AdjustManager.sendEvent(context, AdjustEventToken.UniqueFreeTrial)
                    AnalyticsManager.send(context, "subscriptionRestore_succeed")
                    // Unlike purchaseProduct, completion here runs immediately without waiting for
                    // the refresh to finish.
                    PremiumManager.getInstance(context).refresh()
                    completion(true, null)
                } else {
                    AnalyticsManager.send(context, "subscriptionRestore_empty")
                    completion(false, null)
                }
            }
        )
    }
}
