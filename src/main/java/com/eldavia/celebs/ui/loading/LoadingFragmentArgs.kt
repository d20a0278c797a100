/*
 * Carries the one required picture Uri for the loading screen between a navigation Bundle or
 * SavedStateHandle and a typed object. toBundle and toSavedStateHandle write it under the key
 * "picUri", and fromBundle and fromSavedStateHandle read that same key back, so the key string
 * must match in all four places. On Android, Uri implements Parcelable, so the Parcelable branch
 * is the one taken. Reading throws IllegalArgumentException when the key is absent or holds null.
 */
package com.eldavia.celebs.ui.loading

import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class LoadingFragmentArgs(
  val picUri: Uri
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check is tested first, so a Uri is stored with putParcelable. The
    // Serializable branch and the throw are reached only if that check fails.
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

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Uri::class.java)) {
      result.set("picUri", this.picUri as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Uri::class.java)) {
      result.set("picUri", this.picUri as Serializable)
    } else {
      throw UnsupportedOperationException(Uri::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  override fun toString(): String = "LoadingFragmentArgs(picUri=${this.picUri})"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoadingFragmentArgs {
      // The class loader is set before any value is read so the Bundle can unmarshal the parcelled
      // Uri with this app's loader.
      bundle.classLoader = LoadingFragmentArgs::class.java.classLoader
      val __picUri : Uri?
      if (bundle.containsKey("picUri")) {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          // A value of another type stored under "picUri" fails this cast with ClassCastException
          // rather than one of the IllegalArgumentExceptions below.
          __picUri = bundle.get("picUri") as Uri?
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is rejected here. A missing key is rejected in
        // the else branch.
        if (__picUri == null) {
          throw IllegalArgumentException("Argument \"picUri\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"picUri\" is missing and does not have an android:defaultValue")
      }
      return LoadingFragmentArgs(__picUri)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoadingFragmentArgs {
      val __picUri : Uri?
      if (savedStateHandle.contains("picUri")) {
        if (Parcelable::class.java.isAssignableFrom(Uri::class.java) ||
            Serializable::class.java.isAssignableFrom(Uri::class.java)) {
          __picUri = savedStateHandle.get<Uri?>("picUri")
        } else {
          throw UnsupportedOperationException(Uri::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__picUri == null) {
          throw IllegalArgumentException("Argument \"picUri\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"picUri\" is missing and does not have an android:defaultValue")
      }
      return LoadingFragmentArgs(__picUri)
    }
  }
}
