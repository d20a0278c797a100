/*
 * Builds the navigation action from the subscription screen to the web view, carrying the page URL
 * under the "url" argument key. Equality and hashing depend only on the URL, so two actions with
 * the same URL compare equal.
 */
package com.eldavia.celebs.ui.subscription

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldavia.celebs.R

class SubscriptionFragmentDirections private constructor() {

    companion object {

        fun toWebView(url: String): NavDirections = ToWebView(url)

    }

    private class ToWebView(private val url: String) : NavDirections {

        override val actionId: Int = R.id.to_web_view

        /**
         * A fresh Bundle is built on each read.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("url", this.url)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is ToWebView) return false

            if (this.url != other.url) return false

            return true
        }

        override fun hashCode(): Int = this.url.hashCode()

        override fun toString(): String = "ToWebView(url=$url)"

    }
}
