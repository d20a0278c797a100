/*
 * Wraps a list of SocialLink entries read from a JSON socialLinks field.
 */
package com.eldavia.celebs.managers

import com.google.gson.annotations.SerializedName

data class SocialLinks(@SerializedName("socialLinks")
                       val socialLinks: List<SocialLink>)
