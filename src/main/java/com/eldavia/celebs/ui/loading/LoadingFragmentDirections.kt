/*
 * Builds the two navigation actions that leave the loading screen, one to the share screen and one
 * to the doppelganger screen. Each action carries a matchId string in its Bundle under "matchId".
 * The constructor and both action classes are private, so callers can only get these as
 * NavDirections through the companion factories.
 */
package com.eldavia.celebs.ui.loading

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eldavia.celebs.R

class LoadingFragmentDirections private constructor() {
  private data class LoadingToShare(
    val matchId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_loadingFragment_to_shareFragment

    /**
     * A new Bundle is built on each read, so changing a returned Bundle never affects the action.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("matchId", this.matchId)
        return result
      }

    override fun toString(): String = "ActionLoadingFragmentToShareFragment(matchId=${this.matchId})"
  }

  private data class LoadingToDoppelganger(
    val matchId: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_loadingFragment_to_doppelgangerFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("matchId", this.matchId)
        return result
      }

    override fun toString(): String = "ActionLoadingFragmentToDoppelgangerFragment(matchId=${this.matchId})"
  }

  companion object {
    fun actionLoadingFragmentToShareFragment(matchId: String): NavDirections =
        LoadingToShare(matchId)

    fun actionLoadingFragmentToDoppelgangerFragment(matchId: String): NavDirections =
        LoadingToDoppelganger(matchId)
  }
}
