/*
 * Describes each supported social network as a sealed subtype that pairs a caller-supplied link
 * with fixed text, logo and background resource IDs, so a `when` over them must cover all four.
 */
package com.eldavia.celebs.managers

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.eldavia.celebs.R

/**
 * Only the link varies per instance; each subtype fixes the three resource IDs in its constructor
 * call.
 */
sealed class FollowUsSocial(
    open val link: SocialLink,
    @StringRes val text: Int,
    @DrawableRes val logo: Int,
    @DrawableRes val background: Int,
) {

    data class Instagram(
        override val link: SocialLink,
    ) : FollowUsSocial(link, R.string.fragment_follow_us_insta, R.drawable.ic_insta, R.drawable.ic_insta_pattern)

    data class Snapchat(
        override val link: SocialLink,
    ) : FollowUsSocial(link, R.string.fragment_follow_us_snap, R.drawable.ic_snap, R.drawable.ic_snap_pattern)

    data class Twitter(
        override val link: SocialLink,
    ) : FollowUsSocial(link, R.string.fragment_follow_us_twitter, R.drawable.ic_twitter, R.drawable.ic_twitter_pattern)

    data class TikTok(
        override val link: SocialLink,
    ) : FollowUsSocial(link, R.string.fragment_follow_us_tiktok, R.drawable.ic_tiktok, R.drawable.ic_tiktok_pattern)

}
