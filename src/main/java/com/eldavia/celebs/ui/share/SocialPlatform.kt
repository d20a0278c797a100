package com.eldavia.celebs.ui.share

enum class SocialPlatform {
    SNAPCHAT,

    INSTAGRAM_STORY;

    companion object {
        /**
         * Parse a string to a [SocialPlatform], null if it fails.
         */
        fun parse(name: String?): SocialPlatform? {
            return try {
                // Matching ignores case, so "snapchat" gives SNAPCHAT. A null name gives null, and
                // an unknown name makes valueOf throw, which is caught and turned into null.
                name?.uppercase()?.let { valueOf(it) }
            } catch (e: Throwable) {
                null
            }
        }
    }
}
