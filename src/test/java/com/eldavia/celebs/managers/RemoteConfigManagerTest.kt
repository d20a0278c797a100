/*
 * Checks how RemoteConfigManager parses text values. Each number field has its own fallback, and
 * the social-link list keeps only usable entries.
 */
package com.eldavia.celebs.managers

import com.eldavia.celebs.testing.withRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {

    @Test
    fun numbersThatAreNotWholeFallBackAndSocialLinksKeepUsableEntriesInOrder() {
        val links = """{"socialLinks":[{"type":"tiktok","username":"a"},{"type":"instagram","username":" "},""" +
            """{"type":"myspace","username":"b"},{"type":"snapchat","username":"c"}]}"""
        // The values are traced through: "7" gives 7, "two" falls back to 2, "1.5" gives 1, ""
        // gives 5, "x" gives 2, and "soon" gives 0.
        withRemoteConfig(mapOf(
            "free_unlocked_items" to "7",
            "doppelganger" to "two",
            "subscription_screen" to "1.5",
            "interstitial_close_btn_appearing_delay" to "",
            "free_doppelganger_generation_count" to "x",
            "hours_to_enable_ads" to "soon",
            "social_links_for_interstitial" to links
        )) {
            assertEquals(7, RemoteConfigManager.freeUnlockedItems())
            assertEquals(2, RemoteConfigManager.doppelganger())
            assertEquals(1, RemoteConfigManager.subscriptionScreen())
            assertEquals(5, RemoteConfigManager.interstitialCloseDelay())
            assertEquals(2, RemoteConfigManager.freeDoppelgangerGenerationCount())
            assertEquals(0, RemoteConfigManager.hoursToEnableAds())
            // The instagram entry is dropped for its blank username and myspace for its unknown
            // type. TikTok and Snapchat stay in their original order.
            assertEquals(
                listOf(FollowUsSocial.TikTok(SocialLink("tiktok", "a")), FollowUsSocial.Snapchat(SocialLink("snapchat", "c"))),
                RemoteConfigManager.socialLinksForInterstitial()
            )
        }
    }

    @Test
    fun malformedSocialLinksGiveNone() {
        // withRemoteConfig returns the block's result. A truncated JSON string gives an empty list
        // instead of throwing.
        val none = withRemoteConfig(mapOf("social_links_for_interstitial" to "{\"socialLinks\":")) {
            RemoteConfigManager.socialLinksForInterstitial()
        }
        assertEquals(emptyList<FollowUsSocial>(), none)
    }
}
