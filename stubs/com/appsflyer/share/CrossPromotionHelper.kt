// Stand-in for AppsFlyer's cross-promotion helper: the served SDK throws unless AppsFlyerLib is started
// with the maker's dev key, which the app neither ships nor starts.
package com.appsflyer.share

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Nothing is reported; opening the store starts the Play Store page of the promoted app.
 */
object CrossPromotionHelper {

    @Suppress("UNUSED_PARAMETER")
    fun logCrossPromoteImpression(context: Context, promotedAppId: String, campaign: String) {}

    @Suppress("UNUSED_PARAMETER")
    fun logAndOpenStore(context: Context, promotedAppId: String, campaign: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$promotedAppId"))
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
