/*
 * Carries the one required category string for the upsell essentials category details screen. It
 * converts that string to and from a Bundle and a SavedStateHandle, both under the key "category".
 * Reading from either container throws IllegalArgumentException when the key is absent or its
 * value is null, so every instance built this way holds a non-null category.
 */
package com.rennolin.capsule.ui.checkout.upsellessentials.v3.categorydetails

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class UpsellEssentialsCategoryDetailsFragmentArgs(
  public val category: String
) : NavArgs {
  @Suppress("CanBeVal", "LocalVariableName", "RemoveRedundantQualifierName")
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("category", this.category)
    return __result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    __result.set("category", this.category)
    return __result
  }

  public companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    public fun fromBundle(bundle: Bundle): UpsellEssentialsCategoryDetailsFragmentArgs {
      // The bundle's class loader is set before any read, so values are unmarshalled with the
      // loader that loaded this class.
      bundle.classLoader = UpsellEssentialsCategoryDetailsFragmentArgs::class.java.classLoader
      val __category : String?
      if (bundle.containsKey("category")) {
        __category = bundle.getString("category")
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      return UpsellEssentialsCategoryDetailsFragmentArgs(__category)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): UpsellEssentialsCategoryDetailsFragmentArgs {
      val __category : String?
      if (savedStateHandle.contains("category")) {
        // The read value is typed as String?, so a stored null gets through this line and is
        // rejected just below.
        __category = savedStateHandle["category"]
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      return UpsellEssentialsCategoryDetailsFragmentArgs(__category)
    }
  }
}
