// Stand-in for AppLovin MAX ads (an ad service that can't be had here): the ad, error, reward and listener types.
package com.applovin.mediation

/**
 * Unlike AppLovin's MaxAd interface, this stub is a class holding only these four values.
 */
class MaxAd(val adUnitId: String, val format: MaxAdFormat, val networkName: String, val revenue: Double)

class MaxAdFormat private constructor(val label: String) {
    companion object {
        @JvmField
        val INTERSTITIAL = MaxAdFormat("INTER")

        @JvmField
        val REWARDED = MaxAdFormat("REWARDED")
    }
}

class MaxError(val code: Int, val message: String)

class MaxReward(val label: String, val amount: Int)

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)

    fun onAdDisplayed(ad: MaxAd)

    fun onAdHidden(ad: MaxAd)

    fun onAdClicked(ad: MaxAd)

    fun onAdLoadFailed(adUnitId: String, error: MaxError)

    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

interface MaxRewardedAdListener : MaxAdListener {
    fun onUserRewarded(ad: MaxAd, reward: MaxReward)

    fun onRewardedVideoStarted(ad: MaxAd)

    fun onRewardedVideoCompleted(ad: MaxAd)
}

interface MaxAdRevenueListener {
    fun onAdRevenuePaid(ad: MaxAd)
}
