/*
 * Builds the navigation action from the share screen to the loading screen, carrying a picture Uri
 * under the key "picUri". The private constructor and private action class mean callers get it
 * only through the companion factory, typed as NavDirections.
 */
package com.eldavia.celebs.ui.share

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eldavia.celebs.R
import java.io.Serializable

class ShareFragmentDirections private constructor() {
    private class ActionSharefragmentToLoadingFragment(
        private val picUri: Uri
    ) : NavDirections {
        override val actionId: Int = R.id.action_sharefragment_to_loadingFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // android.net.Uri implements Parcelable, so the first branch is the one taken; the
            // Serializable and exception branches apply only to argument types that are not
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putParcelable("picUri", this.picUri as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
                result.putSerializable("picUri", this.picUri as Serializable)
            } else {
                throw UnsupportedOperationException(Uri::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        /**
         * Equality and hash depend only on picUri, so two actions for the same Uri compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionSharefragmentToLoadingFragment) return false
            if (picUri != other.picUri) return false
            return true
        }

        override fun hashCode(): Int {
            var result = picUri.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionSharefragmentToLoadingFragment(picUri=$picUri)"
        }
    }

    companion object {
        fun actionSharefragmentToLoadingFragment(picUri: Uri): NavDirections =
            ActionSharefragmentToLoadingFragment(picUri)
    }
}
