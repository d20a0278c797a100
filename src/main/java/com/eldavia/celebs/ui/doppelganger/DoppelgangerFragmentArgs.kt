/*
 * Holds the one required navigation argument of the doppelganger screen, the match id, and moves
 * it to and from a Bundle or a SavedStateHandle under the key "matchId". Both readers throw
 * IllegalArgumentException when the key is absent or holds null, so any instance they return has a
 * non-null id. The writers and readers must agree on that key string for a round trip to work.
 */
package com.eldavia.celebs.ui.doppelganger

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DoppelgangerFragmentArgs(
  val matchId: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("matchId", this.matchId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("matchId", this.matchId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DoppelgangerFragmentArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.setClassLoader(DoppelgangerFragmentArgs::class.java.classLoader)
      // The key test and the null test are separate so a missing key and a key stored as null give
      // different error messages, though both fail.
      val __matchId : String?
      if (bundle.containsKey("matchId")) {
        __matchId = bundle.getString("matchId")
        if (__matchId == null) {
          throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
      }
      return DoppelgangerFragmentArgs(__matchId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        DoppelgangerFragmentArgs {
      val __matchId : String?
      if (savedStateHandle.contains("matchId")) {
        // The indexed read returns whatever is stored, typed as String?, and is null when null was
        // stored under the key.
        __matchId = savedStateHandle["matchId"]
        if (__matchId == null) {
          throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
      }
      return DoppelgangerFragmentArgs(__matchId)
    }
  }
}
