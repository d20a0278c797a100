/*
 * Reads app settings from Firebase Remote Config and turns each key into a typed value for
 * callers. Startup code calls initialize, which fetches values and then activates them, reporting
 * the outcome to a listener. Every getter then reads from the same shared Remote Config instance
 * through getRemoteConfig. Numeric keys are stored as strings and parsed, falling back to a fixed
 * default on bad input. JSON keys are parsed with Gson and fall back to null or an empty list on
 * any exception.
 */
package com.eldavia.celebs.managers

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.eldavia.celebs.R

object RemoteConfigManager {

    /**
     * Callback for initialize; each initialize call ends in one of these two methods, either after
     * activation succeeds or after the fetch or the activation fails.
     */
    interface RemoteConfigListener {
        fun initializeSuccess()

        fun initializeFailed(exception: Exception)
    }

    /**
     * Activation runs only after a successful fetch, so fetched values are not applied when the
     * fetch fails.
     */
    fun initialize(listener: RemoteConfigListener) {
        getRemoteConfig().fetch()
                .addOnSuccessListener { activateRemoteConfig(listener) }
                .addOnFailureListener { listener.initializeFailed(it) }
    }

    private fun activateRemoteConfig(listener: RemoteConfigListener) {
        getRemoteConfig().activate()
                .addOnSuccessListener { listener.initializeSuccess() }
                .addOnFailureListener { listener.initializeFailed(it) }
    }

    /**
     * Every getter and both setup steps call this, so the one-hour (3600 seconds) minimum fetch
     * interval and the defaults from R.xml.remote_config_defaults are applied to the shared
     * instance again on each call.
     */
    private fun getRemoteConfig(): FirebaseRemoteConfig {
        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build()
        firebaseRemoteConfig.setConfigSettingsAsync(configSettings)
        firebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
        return firebaseRemoteConfig
    }

    /**
     * Parses the string value as an Int; a value such as "3" gives 3, while "3.5" or any text that
     * is not a whole number throws NumberFormatException and yields 0. The other Int getters
     * follow the same pattern, each with its own fallback.
     */
    fun freeUnlockedItems(): Int {
        return try {
            getRemoteConfig().getString("free_unlocked_items").toInt()
        } catch (ex: NumberFormatException) {
            0
        }
    }

    fun freeDailyItem(): Int {
        return try {
            getRemoteConfig().getString("daily_free_items_count_android").toInt()
        } catch (ex: NumberFormatException) {
            0
        }
    }

    fun rewardedVersion(): String {
        return getRemoteConfig().getString("rewarded_version")
    }

    fun subscriptionPlan(): String {
        return getRemoteConfig().getString("subscription_plan_android")
    }

    fun subscribeHeadPrefixCartouched(): String {
        return getRemoteConfig().getString("subscribe_head_prefix_cartouched")
    }

    fun subscribePricePosition(): String {
        return getRemoteConfig().getString("subscribe_price_position")
    }

    /**
     * Falls back to 2 rather than 0 when the stored string does not parse as a whole number.
     */
    fun doppelganger(): Int {
        return try {
            getRemoteConfig().getString("doppelganger").toInt()
        } catch (ex: NumberFormatException) {
            2
        }
    }

    fun subscriptionScreen(): Int {
        return try {
            getRemoteConfig().getString("subscription_screen").toInt()
        } catch (ex: NumberFormatException) {
            1
        }
    }

    /**
     * Expects a JSON array of strings, such as ["A","B"]; malformed JSON or any other exception
     * raised while parsing gives an empty list.
     */
    fun promoCodes(): List<String> {
        val gson = GsonBuilder().create()
        val listType = object : TypeToken<List<String>>() {}.type
        return try {
            gson.fromJson(getRemoteConfig().getString("promo_codes"), listType)
        } catch (ex: Exception) {
            emptyList()
        }
    }

    fun clubCrossPromoLink(): String {
        return getRemoteConfig().getString("club_cross_promo_link")
    }

    /**
     * Parses a JSON object into SocialEvent through the serialized names declared on it, and any
     * parse exception gives null. followSocialEvent reads a different key the same way.
     */
    fun clubCrossPromoEvent(): SocialEvent? {
        val gson = GsonBuilder().create()
        val socialEventType = object : TypeToken<SocialEvent>() {}.type
        return try {
            gson.fromJson(getRemoteConfig().getString("club_cross_promo_event"), socialEventType)
        } catch (ex: Exception) {
            null
        }
    }

    fun followSocialEvent(): SocialEvent? {
        val gson = GsonBuilder().create()
        val socialEventType = object : TypeToken<SocialEvent>() {}.type
        return try {
            gson.fromJson(getRemoteConfig().getString("follow_social_event"), socialEventType)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Gson maps the JSON keys event_name and n_time onto these fields.
     */
    data class SocialEvent (
            @SerializedName("event_name")
            val eventName: String,
            @SerializedName("n_time")
            val nTime: Int
    )

    /**
     * Parses a SocialLinks object and keeps only links whose username is not blank and whose type
     * is one of four known names, wrapping each in the matching FollowUsSocial subtype. For
     * example, an instagram link with username "a" and a youtube link with username "b" give a
     * one-item list holding the Instagram entry.
     */
    fun socialLinksForInterstitial(): List<FollowUsSocial> {
        val gson = GsonBuilder().create()
        val socialLinksType = object : TypeToken<SocialLinks>() {}.type
        return try {
            val linksData = gson.fromJson<Any>(getRemoteConfig().getString("social_links_for_interstitial"), socialLinksType)
            (linksData as? SocialLinks)?.let {
                it.socialLinks
                        .mapNotNull { link ->
                            if (link.username.isNotBlank()) {
                                when (link.type) {
                                    "instagram" -> FollowUsSocial.Instagram(link)
                                    "tiktok" -> FollowUsSocial.TikTok(link)
                                    "twitter" -> FollowUsSocial.Twitter(link)
                                    "snapchat" -> FollowUsSocial.Snapchat(link)
                                    else -> null
                                }
                            } else {
                                null
                            }
                        }
            }.orEmpty()
        } catch (ex: Exception) {
            emptyList()
        }
    }

    /**
     * Read with getBoolean, so no fallback is applied here beyond what Remote Config itself
     * returns.
     */
    fun showInterstitialVideo(): Boolean {
        return getRemoteConfig().getBoolean("show_interstitial_video")
    }

    /**
     * Falls back to 5 when the value is not a whole number.
     */
    fun interstitialCloseDelay(): Int {
        return try {
            getRemoteConfig().getString("interstitial_close_btn_appearing_delay").toInt()
        } catch (ex: NumberFormatException) {
            5
        }
    }

    fun hoursToEnableAds(): Int {
        return try {
            getRemoteConfig().getString("hours_to_enable_ads").toInt()
        } catch (ex: NumberFormatException) {
            0
        }
    }

    fun freeDoppelgangerGenerationCount(): Int {
        return try {
            getRemoteConfig().getString("free_doppelganger_generation_count").toInt()
        } catch (ex: NumberFormatException) {
            2
        }
    }
}
