/*
 * Sends app events and the user id to Firebase Analytics, turning an optional property map into a
 * Bundle.
 */
package com.eldavia.celebs.managers

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsManager {

    fun send(context: Context, eventName: String, properties: HashMap<String, Any>? = null) {
        Log.v("AnalyticsManager", "Sending - $eventName: ${properties ?: "[:]"}")

        var params : Bundle? = null
        // With no properties the Bundle stays null and logEvent receives no parameters.
        properties?.let {
            params = Bundle()
            properties.forEach {
                // Strings and primitive wrappers keep their type; any other value, such as an
                // Adjust result object, is stored as a null string under its key.
                when (val value = it.value) {
                    is String -> params?.putString(it.key, value)
                    is Int -> params?.putInt(it.key, value)
                    is Boolean -> params?.putBoolean(it.key, value)
                    is Double -> params?.putDouble(it.key, value)
                    is Float -> params?.putFloat(it.key, value)
                    is Long -> params?.putLong(it.key, value)
                    else -> params?.putString(it.key, null)
                }
            }
        }

        FirebaseAnalytics.getInstance(context).logEvent(eventName, params)
    }

    /**
     * Sets the Firebase user id so later events are tied to userId.
     */
    fun unifyIdentity(context: Context, userId: String) {
        Log.d("AnalyticsManager", "Unifying identity for ROI with id: $userId")

        FirebaseAnalytics.getInstance(context).setUserId(userId)
    }
}
