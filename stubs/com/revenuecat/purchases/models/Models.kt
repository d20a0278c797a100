// Stand-in for RevenueCat purchases' models (a billing service that can't be had here).
package com.revenuecat.purchases.models

class StoreProduct(val id: String, val price: Price, val period: Period?)

/** formatted is the price as shown, e.g. "$4.99". */
class Price(val formatted: String)

/** iso8601 is the ISO 8601 period, e.g. "P1W" for a week. */
class Period(val iso8601: String)

class StoreTransaction
