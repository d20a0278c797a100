/*
 * Builds the navigation requests the home screen can fire, each a NavDirections that pairs a
 * navigation action id with an argument bundle. Targets without arguments reuse
 * ActionOnlyNavDirections. The four private classes each carry one argument and put it into a
 * fresh Bundle under a fixed key. The navigation graph has to declare matching action ids and
 * argument names, because the destination reads these plain string keys back. Value equality on
 * the argument makes two requests for the same target and value compare equal.
 */
package com.eldavia.celebs.ui.home

import android.net.Uri
import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldavia.celebs.R

/**
 * The private constructor leaves the companion factories as the only way in.
 */
class HomeFragmentDirections private constructor() {
  companion object {
    fun toOnboardingFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_onboarding_fragment)

    fun toSubscriptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.to_subscription_fragment)

    fun toClub(): NavDirections = ActionOnlyNavDirections(R.id.to_club)

    fun toFollowUs(): NavDirections = ActionOnlyNavDirections(R.id.to_follow_us)

    /**
     * The url travels under the key "url", as ToWebView below shows.
     */
    fun toWebView(url: String): NavDirections = ToWebView(url)

    fun toAppSuggestions(): NavDirections = ActionOnlyNavDirections(R.id.to_app_suggestions)

    /**
     * The Uri goes in as a Parcelable, so the loading screen must read it back with the "picUri"
     * key.
     */
    fun actionHomeFragmentToLoadingFragment(picUri: Uri): NavDirections =
        ActionHomeFragmentToLoadingFragment(picUri)

    fun actionHomeFragmentToShareFragment(matchId: String): NavDirections =
        ActionHomeFragmentToShareFragment(matchId)

    /**
     * Uses the same "matchId" key as the share direction, but a different action id.
     */
    fun actionHomeToDoppelganger(matchId: String): NavDirections =
        ActionHomeToDoppelganger(matchId)
  }

  private class ToWebView(private val url: String) : NavDirections {
    override val actionId: Int = R.id.to_web_view

    /**
     * A new Bundle is built on each read, so a caller that changes the returned one leaves this
     * object untouched.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("url", this.url)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Exact runtime classes are compared, so two direction types holding an equal string never
      // count as equal.
      if (other?.javaClass != javaClass) return false

      other as ToWebView

      if (url != other.url) return false

      return true
    }

    /**
     * Hashes only the url, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "ToWebView(url=$url)"
  }

  private class ActionHomeFragmentToLoadingFragment(private val picUri: Uri) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_loadingFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putParcelable("picUri", this.picUri)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionHomeFragmentToLoadingFragment

      if (picUri != other.picUri) return false

      return true
    }

    override fun hashCode(): Int = picUri.hashCode()

    override fun toString(): String = "ActionHomeFragmentToLoadingFragment(picUri=$picUri)"
  }

  private class ActionHomeFragmentToShareFragment(private val matchId: String) : NavDirections {
    override val actionId: Int = R.id.action_homeFragment_to_shareFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("matchId", this.matchId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionHomeFragmentToShareFragment

      if (matchId != other.matchId) return false

      return true
    }

    override fun hashCode(): Int = matchId.hashCode()

    override fun toString(): String = "ActionHomeFragmentToShareFragment(matchId=$matchId)"
  }

  private class ActionHomeToDoppelganger(private val matchId: String) : NavDirections {
    override val actionId: Int = R.id.action_home_to_doppelganger

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("matchId", this.matchId)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other?.javaClass != javaClass) return false

      other as ActionHomeToDoppelganger

      if (matchId != other.matchId) return false

      return true
    }

    override fun hashCode(): Int = matchId.hashCode()

    override fun toString(): String = "ActionHomeToDoppelganger(matchId=$matchId)"
  }
}
