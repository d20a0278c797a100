package com.eldavia.celebs.managers

import android.content.Context
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.eldavia.celebs.extension.safeSharedInstance
import timber.log.Timber

class PremiumManager private constructor(context: Context) {

    //region Companion

    companion object {
        /**
         * Created on the first getInstance call; later calls return it and ignore their context.
         */
        private var instance: PremiumManager? = null
        fun getInstance(context: Context): PremiumManager {
            if (instance == null) instance = PremiumManager(context)
            return instance!!
        }
    }

    //endregion Companion

    //region Private vars

    private val sharedPrefs = SharedPrefsManager.getInstance(context)

    /**
     * False until refresh receives customer info; an error leaves the previous value unchanged.
     */
    private var subscriptionActive = false

    //endregion Private vars

    //region Promo Codes

    /**
     * app stores promo codes and checks whether any stored promo code is still valid
     **/
    private fun hasStoredPromoCode(): Boolean =
        sharedPrefs.stringSet("promoCodes")?.any {
            // Checked against remote config on every read, so a code removed remotely stops
            // granting premium.
            RemoteConfigManager.promoCodes().contains(it)
        } ?: false

    /**
     * Stores the code even when it is not currently valid; only the returned result reflects
     * validity.
     */
    fun checkPromoCodeIsValid(promoCode: String): Boolean {
        val result = RemoteConfigManager.promoCodes().contains(promoCode)
        val codes = sharedPrefs.stringSet("promoCodes") ?: setOf()
        val newCodes = codes.toMutableSet() // copy into a mutable set before adding the new code
        newCodes.add(promoCode)
        sharedPrefs.set(newCodes, "promoCodes")
        return result
    }

    //endregion Promo Codes

    //region Premium Status

    val isPremium get() = subscriptionActive || hasStoredPromoCode()

    /**
     * completion runs after both success and error, so callers always get to continue.
     */
    fun refresh(completion: (() -> Unit)? = null) {
        Purchases.safeSharedInstance()?.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                Timber.e("error $error")
                completion?.invoke()
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                // Any active subscription counts; which product it is does not matter.
                subscriptionActive = customerInfo.activeSubscriptions.isNotEmpty()
                Timber.i("User is premium: $isPremium")
                completion?.invoke()
            }
        })
    }

    //endregion Premium Status
}
