/*
 * Holds the arguments for the search screen, which is a single nullable initial query stored under
 * "initial_query". It turns them into a Bundle or SavedStateHandle and reads them back. The key is
 * required, but its value may be null.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.search

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class UpsellEssentialsSearchFragmentArgs(
  val initialQuery: String?,
) : NavArgs {
  fun toBundle(): Bundle = Bundle().apply {
    putString("initial_query", this@UpsellEssentialsSearchFragmentArgs.initialQuery)
  }

  fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
    set("initial_query", this@UpsellEssentialsSearchFragmentArgs.initialQuery)
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpsellEssentialsSearchFragmentArgs {
      // The class loader is set before any read so that values in the bundle unparcel with the
      // app's classes.
      bundle.classLoader = UpsellEssentialsSearchFragmentArgs::class.java.classLoader
      val __initialQuery : String?
      if (bundle.containsKey("initial_query")) {
        // A key that is present with a null value gives a null query. Only a key that is missing
        // altogether throws.
        __initialQuery = bundle.getString("initial_query")
      } else {
        throw IllegalArgumentException("Required argument \"initial_query\" is missing and does not have an android:defaultValue")
      }
      return UpsellEssentialsSearchFragmentArgs(__initialQuery)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        UpsellEssentialsSearchFragmentArgs {
      val __initialQuery : String?
      if (savedStateHandle.contains("initial_query")) {
        // The same rule applies here: a stored null is accepted, and only a missing key fails.
        __initialQuery = savedStateHandle["initial_query"]
      } else {
        throw IllegalArgumentException("Required argument \"initial_query\" is missing and does not have an android:defaultValue")
      }
      return UpsellEssentialsSearchFragmentArgs(__initialQuery)
    }
  }
}
