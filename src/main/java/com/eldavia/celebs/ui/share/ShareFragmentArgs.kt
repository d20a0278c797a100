/*
 * Carries the single required matchId navigation argument and converts it to and from a Bundle or
 * a SavedStateHandle, both keyed by the string "matchId". Reading from either source throws
 * IllegalArgumentException when the key is absent or holds null, so every instance built here has
 * a non-null id.
 */
package com.eldavia.celebs.ui.share

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ShareFragmentArgs(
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
        fun fromBundle(bundle: Bundle): ShareFragmentArgs {
            // Assigns this class's loader before any value is read, so unparcelling uses it.
            bundle.classLoader = ShareFragmentArgs::class.java.classLoader
            val __matchId : String?
            if (bundle.containsKey("matchId")) {
                // A present key can still map to null, for example after putString("matchId",
                // null); that case is rejected below rather than reaching the non-null
                // constructor.
                __matchId = bundle.getString("matchId")
                if (__matchId == null) {
                    throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
            }
            return ShareFragmentArgs(__matchId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ShareFragmentArgs {
            val __matchId : String?
            if (savedStateHandle.contains("matchId")) {
                // Same two-step check as fromBundle: a missing key and a null value each throw.
                __matchId = savedStateHandle["matchId"]
                if (__matchId == null) {
                    throw IllegalArgumentException("Argument \"matchId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matchId\" is missing and does not have an android:defaultValue")
            }
            return ShareFragmentArgs(__matchId)
        }
    }
}
