/*
 * Builds the navigation actions that leave the doppelganger screen: one to home with no arguments
 * and one to share that carries the match id.
 */
package com.eldavia.celebs.ui.doppelganger

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eldavia.celebs.R

class DoppelgangerFragmentDirections private constructor() {
  private data class DoppelgangerToShare(
    val matchId: String
  ) : NavDirections {
    override val actionId: Int = R.id.doppelganger_to_share

    /**
     * The bundle is rebuilt on every read; its "matchId" key must match the one the share
     * destination reads.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("matchId", this.matchId)
      return result
    }
  }

  companion object {
    fun doppelgangerToHome(): NavDirections = ActionOnlyNavDirections(R.id.doppelganger_to_home)

    fun doppelgangerToShare(matchId: String): NavDirections = DoppelgangerToShare(matchId)
  }
}
