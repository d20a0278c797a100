/*
 * Builds the navigation actions that leave the login screen: a plain action to home, and a web
 * view action that carries one url argument.
 */
package com.eldavia.celebs.ui.login

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldavia.celebs.R

class LoginFragmentDirections private constructor() {
  private class ToWebViewDirections(
    private val url: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_web_view

    /**
     * A new Bundle is built on every read, so a caller can change it without affecting this
     * object.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }

    /**
     * Two directions are equal when they have the same class and url. This matches hashCode, which
     * hashes only the url.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (javaClass != other?.javaClass) return false

      other as ToWebViewDirections

      if (url != other.url) return false

      return true
    }

    override fun hashCode(): Int {
      return url.hashCode()
    }

    override fun toString(): String {
      return "ToWebView(url=$url)"
    }
  }

  companion object {
    fun actionLoginFragmentToHomeFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_loginFragment_to_homeFragment)

    fun toWebView(url: String):
        NavDirections = ToWebViewDirections(url)
  }
}
