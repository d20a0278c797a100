/*
 * Returns the shared Purchases instance, or null if reading it throws any exception.
 */
package com.eldavia.celebs.extension

import com.revenuecat.purchases.Purchases

@Suppress("TooGenericExceptionCaught")
fun Purchases.Companion.safeSharedInstance(): Purchases? {
    return try {
        sharedInstance
    } catch (exception: Exception) {
        null
    }
}
